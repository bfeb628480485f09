// Stand-in for the dorvalor plugin SDK's AdSettingsProvider: gives the settings handed to it (none by default).
package com.dorvalor.plugin.settings;

import android.content.Context;

public class AdSettingsProvider {
    private static final AdSettingsProvider instance = new AdSettingsProvider();
    private AdSettings settings;

    public static AdSettingsProvider getInstance(Context context) {
        return instance;
    }

    public void setSettings(AdSettings settings) {
        this.settings = settings;
    }

    public AdSettings getSettings() {
        return settings;
    }

    public boolean shouldRefresh() {
        return false;
    }
}
