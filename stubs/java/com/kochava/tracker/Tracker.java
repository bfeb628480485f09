// Stand-in for Kochava's Tracker (com.kochava.tracker): records that it was started.
package com.kochava.tracker;

import android.content.Context;

public class Tracker {
    private static final Tracker instance = new Tracker();
    public String appGuid;

    public static Tracker getInstance() {
        return instance;
    }

    /**
     * Only stores the GUID here, unlike Kochava's Tracker, which starts its SDK with it and begins
     * tracking.
     */
    public void startWithAppGuid(Context context, String appGuid) {
        this.appGuid = appGuid;
    }
}
