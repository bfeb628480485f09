// Stand-in for TopOn's ATSplashAdEZListener (com.anythink.splashad.api).
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATSplashAdEZListener {
    public abstract void onAdLoaded();

    public abstract void onNoAdError(AdError adError);

    public abstract void onAdShow(ATAdInfo atAdInfo);

    public abstract void onAdClick(ATAdInfo atAdInfo);

    public abstract void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo splashAdExtraInfo);
}
