// Stand-in for TopOn's ATSplashAd (com.anythink.splashad.api): loads end in no fill and no ad is ready,
// unless a test served one, which shows and then closes.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static boolean ready;
    private ATSplashAdEZListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdEZListener listener, int fetchAdTimeout) {
        this.listener = listener;
    }

    /** Test hook: a splash ad is ready until it is shown. */
    public static void serveNext() {
        ready = true;
    }

    public void setAdListener(ATSplashAdEZListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) listener.onAdLoaded();
            else listener.onNoAdError(new AdError("no fill"));
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container, Object skipInfo, ATShowConfig config) {
        if (!ready) return;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow(new ATAdInfo());
            listener.onAdDismiss(new ATAdInfo(), new ATSplashAdExtraInfo());
        });
    }
}
