// Stand-in for TopOn's ATInterstitialAutoAd (com.anythink.interstitial.api): auto-loads end in no fill
// and no ad is ready, unless a test served one, which shows and then closes.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitialAutoAd {
    private static boolean ready;

    /** Test hook: an interstitial is ready until it is shown. */
    public static void serveNext() {
        ready = true;
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            for (String id : placementIds) {
                if (ready) listener.onInterstitialAutoLoaded(id);
                else listener.onInterstitialAutoLoadFail(id, new AdError("no fill"));
            }
        });
    }

    public static boolean isAdReady(String placementId) {
        return ready;
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!ready) return;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onInterstitialAdShow(new ATAdInfo());
            listener.onInterstitialAdClose(new ATAdInfo());
        });
    }
}
