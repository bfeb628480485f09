// Stand-in for the dorvalor plugin SDK's DeviceUtils: never intercepts.
package com.dorvalor.plugin.ads.util;

import android.content.Context;

public class DeviceUtils {
    public static boolean shouldIntercept(Context context) {
        return false;
    }
}
