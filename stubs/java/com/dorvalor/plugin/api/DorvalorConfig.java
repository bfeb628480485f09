// Stand-in for the dorvalor plugin SDK's DorvalorConfig: holds the listener set on it.
package com.dorvalor.plugin.api;

public class DorvalorConfig {
    private static DorvalorInfoListener listener;

    public static void setDorvalorInfoListener(DorvalorInfoListener listener) {
        DorvalorConfig.listener = listener;
    }

    public static DorvalorInfoListener getDorvalorInfoListener() {
        return listener;
    }
}
