/*
 * View binding for the medium native ad layout, whose root is itself the ad view. bind finds no
 * children and exposes the root twice, as getRoot and as adNative.
 */
package com.sample.alarmio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.sample.alarmio.R;

public final class AtxNativeMediumAdBinding implements ViewBinding {
  @NonNull
  private final ATNativeAdView rootView;

  /**
   * The same object as rootView, so callers can treat it as the ad container.
   */
  @NonNull
  public final ATNativeAdView adNative;

  private AtxNativeMediumAdBinding(@NonNull ATNativeAdView rootView,
      @NonNull ATNativeAdView adNative) {
    this.rootView = rootView;
    this.adNative = adNative;
  }

  @Override
  @NonNull
  public ATNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AtxNativeMediumAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtxNativeMediumAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.atx_native_medium_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtxNativeMediumAdBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the layout's root is not an ATNativeAdView; nothing is
    // looked up by id.
    ATNativeAdView adNative = (ATNativeAdView) rootView;

    return new AtxNativeMediumAdBinding((ATNativeAdView) rootView, adNative);
  }
}
