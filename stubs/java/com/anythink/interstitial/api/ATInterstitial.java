// Stand-in for TopOn's ATInterstitial (com.anythink.interstitial.api).
package com.anythink.interstitial.api;

public class ATInterstitial {
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
