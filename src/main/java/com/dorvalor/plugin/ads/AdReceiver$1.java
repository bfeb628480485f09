/*
 * Carries the values handleAdIntent read from the intent into the ad-load callback, which passes
 * them with the loaded response to AdReceiver$1$1.
 */
package com.dorvalor.plugin.ads;

import com.dorvalor.plugin.settings.AdSettings;

final class AdReceiver$1 implements com.dorvalor.plugin.ads.util.AdLoader.Callback {
    final AdReceiver outer;
    final int eventType;
    final String responseJson;
    final AdSettings settings;
    final String extraInfo;
    final String adId;
    final String requestJson;

    AdReceiver$1(AdReceiver outer, int eventType, String responseJson, AdSettings settings, String extraInfo, String adId, String requestJson) {
        this.outer = outer;
        this.eventType = eventType;
        // Receives the same request data as requestJson; AdReceiver$1$1 uses it as the starting
        // response body.
        this.responseJson = responseJson;
        this.settings = settings;
        this.extraInfo = extraInfo;
        this.adId = adId;
        this.requestJson = requestJson;
    }

    public void onLoaded(com.dorvalor.plugin.ads.model.AdResponse response) {
        // Calls run directly, so the work happens on whichever thread AdLoader invokes the
        // callback on.
        new AdReceiver$1$1(this, response).run();
    }
}
