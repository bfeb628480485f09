/*
 * Runs once an ad load finishes. It builds a response JSON from the request data captured by
 * AdReceiver$1, then adds either the loaded ad fields or the info fields. It notifies the listener
 * through AdReceiver.reportAdEvent and hands request and response to EventReporter. Without usable
 * response data, only event types 18, 19 and 20 still reach EventReporter, carrying the request
 * copy alone.
 */
package com.dorvalor.plugin.ads;

import android.text.TextUtils;

import com.dorvalor.plugin.ads.model.AdResponse;
import com.dorvalor.plugin.ads.report.EventReporter;
import com.dorvalor.plugin.ads.util.ByteUtils;

import java.util.Iterator;

import org.json.JSONObject;

final class AdReceiver$1$1 implements Runnable {
    final AdReceiver$1 outer;
    final AdResponse response;

    AdReceiver$1$1(AdReceiver$1 outer, AdResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            // outer.responseJson holds the same request string as outer.requestJson, so the
            // response begins as a copy of the request before any ad fields are layered on.
            JSONObject responseJson = new JSONObject(outer.responseJson);
            if (response != null && response.data != null) {
                JSONObject sourceData = response.data;
                Iterator<String> iterator = sourceData.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // optString turns every value into text, so numbers and nested objects arrive
                    // as strings.
                    responseJson.put(key, sourceData.optString(key));
                }
                // Written after the copy loop, so it replaces any setting_id key that came in with
                // the ad data.
                responseJson.put("setting_id", outer.settings.getSettingId());

                AdReceiver.reportAdEvent(outer.eventType, outer.extraInfo, sourceData);
            } else if (response != null && response.info != null) {
                // Passing null makes the listener payload carry info_result false and no ad
                // fields.
                AdReceiver.reportAdEvent(outer.eventType, outer.extraInfo, null);
                responseJson.put("type", 10001);
                responseJson.put("i_t", response.info.title);
                if (!TextUtils.isEmpty(response.info.content)) {
                    responseJson.put("i_al", ByteUtils.encode(response.info.content.getBytes()));
                }
            } else if (outer.eventType != 18 && outer.eventType != 19 && outer.eventType != 20) {
                // Without a response only event types 18 to 20 are still reported
                return;
            }

            EventReporter.getInstance().report(outer.adId, new JSONObject(outer.requestJson), responseJson);
        } catch (Throwable e) {
            // A malformed request string or any other failure ends here; if it happens before the
            // last step, nothing reaches EventReporter.
            e.printStackTrace();
        }

    }
}
