/*
 * Groups static one-line helpers that reach Android framework APIs: an activity's display, the
 * cutout mode on window layout params, and builders for audio focus requests, media capabilities
 * and playback error events. None of them keeps state, so they can be called in any order.
 */
package com.applovin.impl;

import android.media.ApplicationMediaCapabilities;
import android.media.AudioFocusRequest;
import android.media.metrics.PlaybackErrorEvent;
import android.view.Display;
import android.view.WindowManager;

import com.anythink.expressad.activity.ATBaseActivity;

public final /* synthetic */ class r$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void doNothing() {
    }

    public static /* synthetic */ Display getActivityDisplay(ATBaseActivity activity) {
        return activity.getDisplay();
    }

    /**
     * Writes the field directly, passing mode through unchanged, so it must be one of the
     * framework's layout-in-display-cutout mode constants.
     */
    public static /* synthetic */ void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    /**
     * Seeds the builder with the existing request's settings, so a changed copy can be built while
     * the original stays as it is.
     */
    public static /* synthetic */ AudioFocusRequest.Builder newAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    /**
     * focusGain must be one of the AudioManager focus-gain constants, or the builder throws
     * IllegalArgumentException.
     */
    public static /* synthetic */ AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static /* synthetic */ ApplicationMediaCapabilities.Builder newApplicationMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static /* synthetic */ void doNothingExtra() {
    }

    public static /* synthetic */ PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
