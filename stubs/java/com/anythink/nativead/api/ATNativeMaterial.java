// Stand-in for TopOn's ATNativeMaterial (com.anythink.nativead.api): a title, a text and a call to action.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public class ATNativeMaterial {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;

    public ATNativeMaterial(String title, String descriptionText, String callToActionText) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
    }

    public interface AdvertiserInfoOperate {
        void showAdvertiserInfoDialog(View view, boolean showAll);
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    /**
     * These icon, media, logo and advertiser getters give null or 0 in this stub, whereas the real
     * material returns what the served ad supplies.
     */
    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public View getCallToActionButton() {
        return null;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public List<String> getImageUrlList() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdFrom() {
        return null;
    }

    public AdvertiserInfoOperate getAdvertiserInfoOperate() {
        return null;
    }

    public String getDomain() {
        return null;
    }
}
