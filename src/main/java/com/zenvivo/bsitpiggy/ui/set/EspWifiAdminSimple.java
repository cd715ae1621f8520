/*
 * Reads the phone's current Wi-Fi connection for device network setup: the network name with its
 * surrounding quotes removed, and the BSSID. Both public methods go through getConnectionInfo.
 * That method returns null when Wi-Fi is disabled, when the phone is not on a network (network id
 * -1), or when the system hides the name as "<unknown ssid>". The caller passes a fallback name,
 * which is returned whenever no quoted name is available.
 */
package com.zenvivo.bsitpiggy.ui.set;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 当前连接的 Wi-Fi 信息（配网用）
 */
public class EspWifiAdminSimple {

    private final Context mContext;

    public EspWifiAdminSimple(Context context) {
        mContext = context;
    }

    /**
     * 发给设备的 Wi-Fi 名称：系统报告的当前连接名称（去掉引号）。
     * 未连接 Wi-Fi，或系统报告的不是带引号的文字名称（非 UTF-8 名称以十六进制报告）时，返回给定的名称。
     */
    public String getWifiConnectedSsidAscii(String ssid) {
        WifiInfo info = getConnectionInfo();
        if (info != null) {
            String connected = info.getSSID();
            // Example: the system reports "\"Home\"" and this returns Home. The length check keeps
            // a lone quote character from being cut into an invalid range.
            if (connected != null && connected.length() > 1
                    && connected.startsWith("\"") && connected.endsWith("\"")) {
                return connected.substring(1, connected.length() - 1);
            }
        }
        return ssid;
    }

    /**
     * 当前连接的 Wi-Fi 的 BSSID，未连接时为 null
     */
    public String getWifiConnectedBssid() {
        WifiInfo info = getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }

    /**
     * 已连接 Wi-Fi 时的连接信息，否则为 null
     */
    private WifiInfo getConnectionInfo() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // Any of these three cases counts as not connected, so both public methods fall back to
        // the given name or null.
        if (info == null || info.getNetworkId() == -1 || "<unknown ssid>".equals(info.getSSID())) {
            return null;
        }
        return info;
    }
}
