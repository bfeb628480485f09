// Stand-in for the dorvalor plugin SDK's AdDispatcher.
package com.dorvalor.plugin.ads.util;

import com.dorvalor.plugin.settings.AdSettings;

public class AdDispatcher {
    private static final AdDispatcher instance = new AdDispatcher();

    public static AdDispatcher getInstance() {
        return instance;
    }

    public void applySettings(AdSettings settings) {
    }
}
