// Stand-in for TopOn's ATNative (com.anythink.nativead.api): records each request's placement; every
// request ends in no fill unless a test served a material.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ATNative {
    public static final List<String> requests = new ArrayList<>();
    private static ATNativeMaterial next;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATNativeMaterial material;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Test hook: the next request gets this material. */
    public static void serveNext(ATNativeMaterial material) {
        next = material;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /**
     * Local extras are dropped here, while the real SDK passes them on with the request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        requests.add(placementId);
        ATNativeMaterial served = next;
        next = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            material = served;
            if (served != null) listener.onNativeAdLoaded();
            else listener.onNativeAdLoadFail(new AdError("no fill"));
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(material != null);
    }

    public NativeAd getNativeAd(ATShowConfig config) {
        return material == null ? null : new NativeAd(material);
    }
}
