/*
 * Receives broadcasts and decides from AdSettings whether to act. It stops when settings are
 * absent, when interception applies, or when settings need a refresh; otherwise it handles only
 * the actions that the settings list. Handling reads configurable intent extras and then either
 * forwards an adx string straight to the DorvalorInfoListener or starts an AdLoader load whose
 * callback reports the event. Both paths map event type 4 to a show callback and every other type
 * to a click.
 */
package com.dorvalor.plugin.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dorvalor.plugin.ads.runtime.AdRuntime;
import com.dorvalor.plugin.ads.util.AdDispatcher;
import com.dorvalor.plugin.ads.util.AdLoader;
import com.dorvalor.plugin.ads.util.DeviceUtils;
import com.dorvalor.plugin.api.DorvalorConfig;
import com.dorvalor.plugin.api.DorvalorInfoListener;
import com.dorvalor.plugin.settings.AdSettings;
import com.dorvalor.plugin.settings.AdSettingsProvider;

import java.util.List;

import org.json.JSONObject;

public class AdReceiver extends BroadcastReceiver {
    public static final String logTag = "b";
    public static final String sdkName = "dorvalor";

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();

        AdSettings settings = AdSettingsProvider.getInstance(context).getSettings();
        if (settings == null) return;
        // Settings reach the dispatcher before any early exit, so intercepted or refreshing
        // broadcasts still update it.
        AdDispatcher.getInstance().applySettings(settings);

        // Both conditions must hold; with any other intercept mode the broadcast continues.
        if (DeviceUtils.shouldIntercept(context) && settings.getInterceptMode() == 0) {
            Log.d("Dorvalor", "onReceive: intercept");
            return;
        }

        // A pending refresh consumes this broadcast, and it is not handled afterwards; the check
        // and refresh use the runtime's context rather than the one passed in.
        if (AdSettingsProvider.getInstance(AdRuntime.getInstance().getContext()).shouldRefresh()) {
            AdRuntime.getInstance().refresh(AdRuntime.getInstance().getContext());
            return;
        }

        List<String> actions = settings.getActions();
        // A null or empty action list means no broadcast is handled at all.
        if (actions != null && actions.size() > 0) {
            if (!actions.contains(intent.getAction())) return;
            try {
                // Any exception from handling, including one thrown by the listener, is swallowed
                // here.
                handleAdIntent(intent, settings);
            } catch (Throwable e) {
            }
        }
    }

    private void handleAdIntent(Intent intent, AdSettings settings) {

        // The extra names are read from settings rather than fixed in code.
        String adId = intent.getStringExtra(settings.getAdIdKey());
        String requestId = intent.getStringExtra(settings.getRequestIdKey());
        intent.getStringExtra(settings.getFingerprintKey());
        String adExtraId = intent.getStringExtra(settings.getAdExtraIdKey());
        String adChannel = intent.getStringExtra(settings.getAdChannelKey());
        String requestData = intent.getStringExtra(settings.getRequestDataKey());
        // Defaults to 0 when the extra is absent, which later counts as a click.
        final int eventType = intent.getIntExtra(settings.getEventTypeKey(), 0);
        String extraInfo = intent.getStringExtra("extra_info");
        String adxExtraInfo = intent.getStringExtra("adx_extra_info");

        // An adx string skips loading and EventReporter entirely and reaches the listener
        // unchanged.
        if (!TextUtils.isEmpty(adxExtraInfo)) {
            notifyAdListener(eventType, adxExtraInfo);
            return;
        }

        // requestData fills both the response and the request slots of the callback.
        AdLoader.load(settings, adExtraId, requestData, adChannel,
                new AdReceiver$1(this, eventType, requestData, settings, extraInfo, adId, requestData));
    }

    /**
     * Builds the listener payload from ad data keys. Each missing field becomes an empty string,
     * and the title falls back from i_t to i_lt when i_t is empty. For example, adData
     * {"i_lt":"X"} with event type 19 gives ad_title X, info_result true and a click callback.
     */
    static void reportAdEvent(int eventType, String infoString, JSONObject adData) {
        DorvalorInfoListener adListener = DorvalorConfig.getDorvalorInfoListener();
        if (adListener == null) return;

        JSONObject result = new JSONObject();
        try {
            result.put("info_string", infoString);
            result.put("info_result", adData != null);
            if (adData != null) {
                String title = adData.optString("i_t", "");
                if (TextUtils.isEmpty(title)) {
                    title = adData.optString("i_lt", "");
                }

                result.put("ad_title", title);
                result.put("ad_desc", adData.optString("i_s", ""));
                result.put("ad_image_url", adData.optString("i_iml", ""));
                result.put("ad_video_url", adData.optString("i_vdl", ""));
                result.put("ad_click_url", adData.optString("i_lr", ""));
                result.put("ad_package_name", adData.optString("i_nm", ""));
            }

            // 4 is a show, any other type a click
            if (eventType == 4) {
                adListener.dorvalorInfoOnShow(result.toString());
            } else {
                adListener.dorvalorInfoOnClick(result.toString());
            }

        } catch (Throwable e) {
        }
    }

    /**
     * Unlike reportAdEvent, this does not catch listener exceptions; they propagate to the catch
     * in onReceive.
     */
    private static void notifyAdListener(int eventType, String adxInfo) {
        DorvalorInfoListener adListener = DorvalorConfig.getDorvalorInfoListener();
        if (adListener == null) return;
        if (eventType == 4) {
            adListener.dorvalorInfoOnShow(adxInfo);
        } else {
            adListener.dorvalorInfoOnClick(adxInfo);
        }

    }

}
