/*
 * Static helper that reads this device's Wi-Fi hardware address. It first formats the wlan0
 * interface's bytes as lower-case hex pairs joined by colons, then falls back to the address
 * WifiManager reports.
 */
package com.zenvivo.bsitpiggy.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtils {

    /**
     * 本机 Wi-Fi 网卡的 MAC 地址，如 "a0:b1:c2:d3:e4:f5"。先读 wlan0 网卡，读不到再问 WifiManager，
     * 都没有时返回空串（请求头里不能放 null）。
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is considered; every other interface is skipped.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    // A missing or empty address on wlan0 ends the search and falls through to
                    // WifiManager.
                    break;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // %02x formats a negative byte as its unsigned value: -96 becomes "a0".
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // Returned exactly as WifiManager reports it, with no reformatting.
            if (info != null && info.getMacAddress() != null) {
                return info.getMacAddress();
            }
        }
        return "";
    }
}
