// Stand-in for TopOn's ATNativePrepareExInfo (com.anythink.nativead.api).
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    /**
     * Ignored here, unlike the real SDK.
     */
    public void setCreativeClickViewList(List<View> views) {
    }
}
