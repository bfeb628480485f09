// Stand-in for the dorvalor plugin SDK's AdLoader: answers with no ad unless a test handed it a response.
package com.dorvalor.plugin.ads.util;

import android.os.Handler;
import android.os.Looper;

import com.dorvalor.plugin.ads.model.AdResponse;
import com.dorvalor.plugin.settings.AdSettings;

public class AdLoader {
    private static AdResponse next;

    public interface Callback {
        void onLoaded(AdResponse response);
    }

    /** Test hook: the next load answers with this response. */
    public static void serveNext(AdResponse response) {
        next = response;
    }

    public static void load(AdSettings settings, String adExtraId, String requestData, String adChannel, Callback callback) {
        AdResponse response = next;
        next = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(response));
    }
}
