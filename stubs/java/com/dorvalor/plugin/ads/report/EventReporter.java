// Stand-in for the dorvalor plugin SDK's EventReporter: keeps the last report it was given.
package com.dorvalor.plugin.ads.report;

import org.json.JSONObject;

public class EventReporter {
    private static final EventReporter instance = new EventReporter();
    public String adId;
    public JSONObject request;
    public JSONObject response;

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(String adId, JSONObject request, JSONObject response) {
        this.adId = adId;
        this.request = request;
        this.response = response;
    }
}
