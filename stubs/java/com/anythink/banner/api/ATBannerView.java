// Stand-in for TopOn's ATBannerView (com.anythink.banner.api): every load ends in no fill unless a test served one.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private static boolean served;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    /** Test hook: the next loadAd gets a banner. */
    public static void serveNext() {
        served = true;
    }

    public void setPlacementId(String placementId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean loaded = served;
        served = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (loaded) listener.onBannerLoaded();
            else listener.onBannerFailed(new AdError("no fill"));
        });
    }

    public void destroy() {
        listener = null;
    }
}
