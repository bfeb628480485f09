// Stand-in for the dorvalor plugin SDK's ByteUtils: Base64.
package com.dorvalor.plugin.ads.util;

import android.util.Base64;

public class ByteUtils {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
