// Stand-in for the dorvalor plugin SDK's AdSettings: the actions to handle and fixed extra keys.
package com.dorvalor.plugin.settings;

import java.util.List;

public class AdSettings {
    private final List<String> actions;

    public AdSettings(List<String> actions) {
        this.actions = actions;
    }

    public int getInterceptMode() {
        return 0;
    }

    public List<String> getActions() {
        return actions;
    }

    public String getAdIdKey() {
        return "ad_id";
    }

    public String getRequestIdKey() {
        return "request_id";
    }

    public String getFingerprintKey() {
        return "fingerprint";
    }

    public String getAdExtraIdKey() {
        return "ad_extra_id";
    }

    public String getAdChannelKey() {
        return "ad_channel";
    }

    public String getRequestDataKey() {
        return "request_data";
    }

    public String getEventTypeKey() {
        return "event_type";
    }

    public Object getSettingId() {
        return 1;
    }
}
