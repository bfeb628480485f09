// Stand-in for the dorvalor plugin SDK's AdRuntime: never started, so it holds no context.
package com.dorvalor.plugin.ads.runtime;

import android.content.Context;

public class AdRuntime {
    private static final AdRuntime instance = new AdRuntime();

    public static AdRuntime getInstance() {
        return instance;
    }

    public Context getContext() {
        return null;
    }

    public void refresh(Context context) {
    }
}
