/*
 * Stand-in for Espressif's EspTouch library (not served by any registry), which broadcasts the
 * Wi-Fi SSID/BSSID/password to a device waiting for them and collects the devices' answers.
 * Here it plays the piggy-bank device itself: the stand-in device takes the settings, joins the
 * network and reports itself online to the backend (the backend stand-in, stubs/server), then
 * answers as a configured device does. The report is an HTTP POST to
 * http://device.example/device/online with the form fields bssid and ssid; HttpURLConnection
 * sends it through the JVM's http.proxyHost/http.proxyPort like the app's own requests.
 * If the backend cannot be reached the device has not come online, and the run fails.
 */
package com.espressif.iot.esptouch;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {

    private static final String TAG = "EsptouchTask";

    /** Where the stand-in device reports that it is online. */
    static final String DEVICE_ONLINE_URL = "http://device.example/device/online";

    /** The stand-in device's own MAC address and its address on the Wi-Fi network. */
    private static final String DEVICE_BSSID = "18fe34a1b2c3";
    private static final byte[] DEVICE_ADDRESS = {(byte) 192, (byte) 168, 1, 88};

    private final String apSsid;
    private final String apBssid;
    // The device keeps the key to join with; there is no access point here to check it against.
    private final String apPassword;
    private IEsptouchListener listener;
    private volatile boolean interrupted;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword;
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener esptouchListener) {
        listener = esptouchListener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        if (interrupted) {
            results.add(Result.cancelled());
            return results;
        }
        // There is one device; it answers once, however many answers are expected.
        boolean online = reportOnline();
        if (interrupted) {
            results.add(Result.cancelled());
            return results;
        }
        if (!online) {
            results.add(Result.failed());
            return results;
        }
        Result result;
        try {
            result = new Result(true, false, DEVICE_BSSID, InetAddress.getByAddress(DEVICE_ADDRESS));
        } catch (IOException e) {
            // a 4-byte address is always accepted
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            listener.onEsptouchResultAdded(result);
        }
        results.add(result);
        return results;
    }

    /** The device, now on the network, tells the backend it is online. */
    private boolean reportOnline() {
        HttpURLConnection connection = null;
        try {
            byte[] body = ("bssid=" + encode(apBssid) + "&ssid=" + encode(apSsid))
                    .getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(DEVICE_ONLINE_URL).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                in.close();
            }
            Log.i(TAG, "device online report: HTTP " + code);
            return code >= 200 && code < 300;
        } catch (IOException e) {
            Log.w(TAG, "device could not reach the backend: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;
        private final String bssid;
        private final InetAddress inetAddress;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress inetAddress) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.inetAddress = inetAddress;
        }

        static Result cancelled() {
            return new Result(false, true, null, null);
        }

        static Result failed() {
            return new Result(false, false, null, null);
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return inetAddress;
        }
    }
}
