/*
 * Stand-in for Espressif's EspTouch library (not served by any registry): one device's answer
 * to a Wi-Fi configuration run.
 */
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {

    /** Whether a device took the Wi-Fi settings and answered. */
    boolean isSuc();

    /** The answering device's BSSID (its MAC address). */
    String getBssid();

    /** Whether the run was interrupted before a device answered. */
    boolean isCancelled();

    /** The answering device's address on the Wi-Fi network. */
    InetAddress getInetAddress();
}
