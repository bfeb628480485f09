// Stand-in for TopOn's NativeAd (com.anythink.nativead.api).
package com.anythink.nativead.api;

/**
 * Unlike the real SDK, prepare and listeners do nothing.
 */
public class NativeAd {
    private final ATNativeMaterial material;

    NativeAd(ATNativeMaterial material) {
        this.material = material;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
    }
}
