/*
 * Passes a RemoteViews through as it is: m returns the same instance it is given.
 */
package com.sample.alarmio.util;

import android.widget.RemoteViews;

/** The API 31 step of the vertical clock widget; the views need no change here. */
public final class SecureKt$$ExternalSyntheticApiModelOutline0 {
    public static RemoteViews m(RemoteViews views) {
        return views;
    }
}
