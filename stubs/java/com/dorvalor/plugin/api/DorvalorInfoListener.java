// Stand-in for the dorvalor plugin SDK's DorvalorInfoListener.
package com.dorvalor.plugin.api;

public interface DorvalorInfoListener {
    void dorvalorInfoOnShow(String info);

    void dorvalorInfoOnClick(String info);
}
