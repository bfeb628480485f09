// Stand-in for the dorvalor plugin SDK's AdResponse.
package com.dorvalor.plugin.ads.model;

import org.json.JSONObject;

public class AdResponse {
    public JSONObject data;
    public Info info;

    public static class Info {
        public String title;
        public String content;
    }
}
