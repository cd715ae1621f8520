/*
 * Stand-in for Espressif's EspTouch library (not served by any registry): a Wi-Fi configuration
 * run, as SetWifiActivity drives it.
 */
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {

    /** Stops the run; executeForResults then returns a cancelled result. */
    void interrupt();

    /**
     * Sends the Wi-Fi settings and waits for up to expectTaskResultCount devices to answer.
     * Blocks, so it runs off the main thread. Never returns an empty list.
     */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);

    void setEsptouchListener(IEsptouchListener esptouchListener);
}
