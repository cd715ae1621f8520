/*
 * Drives the device screens under Robolectric: a logged-in user with an opened account scans a
 * device code from the Mine tab, walks the Wi-Fi pager and setup screens, and manages the list of
 * bound devices. Helpers hand finished screens' results back by hand and fake the phone's Wi-Fi
 * through the WifiManager shadow plus a sticky broadcast. They also read the BindInfo rows stored
 * through GreenDaoManager, so the assertions cover both the UI and the local database. Every test
 * starts with accountReady(), which has to run before any screen is launched.
 */
package com.zenvivo.bsitpiggy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.account.ScanActivity;
import com.zenvivo.bsitpiggy.ui.personal.DeviceManageActivity;
import com.zenvivo.bsitpiggy.ui.set.GoWifiPagerActivity;
import com.zenvivo.bsitpiggy.ui.set.OpenWifiActivity;
import com.zenvivo.bsitpiggy.ui.set.SetWifiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30-J32: bind the piggy bank by scanning its code, give it Wi-Fi, manage the bound devices. */
public class DeviceJobsTest extends AppRun {

    /**
     * Login details and the device code used by the tests; the refusal test scans a second code
     * while this one is already bound.
     */
    private static final String PHONE = "13600136000";
    private static final String PSW = "abc12345";
    private static final String DEVICE = "PIG3001";

    // ---------------------------------------------------------------- helpers

    /** Hands the answer of a screen that has finished back to the screen that started it. */
    private void returned(Activity starter, Activity finished) {
        // Robolectric does not pass a finished activity's result to its starter, so the helper
        // first checks that finish() was called. It then delivers the starter's request intent,
        // result code and data. settle() afterwards runs whatever the starter queues in response.
        assertTrue(finished.isFinishing());
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    private boolean shown(Activity a, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private List<BindInfo> stored() {
        // Loads every BindInfo row in the table, not only those of the current account.
        return GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll();
    }

    /** The phone's Wi-Fi: off, on without a network (ssid null), or joined to ssid on that frequency; the system announces it. */
    private void wifi(boolean on, String ssid, int frequency) {
        WifiManager wm = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(on);
        // The WifiInfo starts empty, so with ssid null the phone reports Wi-Fi on but joined to no
        // network.
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
            // The BSSID and network id are fixed so the connection looks complete. Only the SSID
            // and the frequency vary between calls: 5180 MHz is a 5 GHz channel and 2437 MHz a 2.4
            // GHz one.
            shadowOf(info).setBSSID("a0:b1:c2:d3:e4:f5");
            shadowOf(info).setFrequency(frequency);
            shadowOf(info).setNetworkId(3);
        }
        shadowOf(wm).setConnectionInfo(info);
        // A sticky broadcast also reaches receivers that register after it is sent, so a screen
        // opened later still sees the latest Wi-Fi state.
        app().sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        settle();
    }

    private void clickRow(Activity a, int recyclerId, int row, int id) {
        // getChildAt counts laid-out child views, not adapter positions, so row must be one of the
        // rows currently laid out.
        click(((RecyclerView) a.findViewById(recyclerId)).getChildAt(row).findViewById(id));
    }

    private int rows(Activity a, int recyclerId) {
        // Counts adapter items, which can differ from the number of laid-out children that
        // clickRow can reach.
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** Scans the code from the Mine tab of a running main screen. */
    private void scanFromMine(MainActivity main, String code) {
        click(main, R.id.rb_mine);
        click(main, R.id.img_my_scan);
        Activity scan = follow();
        assertTrue(scan instanceof ScanActivity);
        // The code is typed into the scan screen's manual entry field, so no camera frame is
        // needed.
        type(scan, R.id.edt_device_code, code);
        click(scan, R.id.btn_confirm);
        // The main screen gets the scan result only through returned(), and the binding asserted
        // by the callers is only seen after this call.
        returned(main, scan);
    }

    /** A logged-in user whose account is opened and signed; returns the bindId. */
    private String accountReady() {
        // The started intents are drained before openedAccount runs, so later nextStarted() and
        // follow() calls only see screens the test itself starts.
        loggedIn(PHONE, PSW);
        while (nextStarted() != null) ; // what the login screen left started (its permission request)
        // Passing true asks for an account that is also signed; the returned bindId is what stored
        // rows are compared with.
        return openedAccount(PHONE, true);
    }

    // ---------------------------------------------------------------- J30

    @Test
    public void scanningTheCodeOnTheMineTabBindsTheDeviceAndOpensTheWifiPages() {
        String bindId = accountReady();
        // The camera permission is granted before the main screen launches, so the scan path runs
        // without a permission step.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class);

        scanFromMine(main, DEVICE);
        List<BindInfo> rows = stored();
        // Exactly one row is stored, holding this account's bindId and the scanned device code.
        assertEquals(1, rows.size());
        assertEquals(bindId, rows.get(0).getBindId());
        assertEquals(DEVICE, rows.get(0).getDeviceId());
        Activity pager = follow();
        assertTrue(pager instanceof GoWifiPagerActivity);
        // The pager receives the device code in the extra "id".
        assertEquals(DEVICE, pager.getIntent().getStringExtra("id"));
        // The first two presses page through the guide. On the last page the button label changes,
        // and a third press starts the open-Wi-Fi screen.
        click(pager, R.id.btn_next);
        click(pager, R.id.btn_next);
        assertEquals("去配网", text(pager, R.id.btn_next));
        click(pager, R.id.btn_next);
        assertTrue(follow() instanceof OpenWifiActivity);
    }

    @Test
    public void aCodeTheServerRefusesShowsItsMessageAndBindsNothing() {
        String bindId = accountReady();
        // DEVICE is bound before the scan, so scanning a second code is refused by the server.
        deviceBound(bindId, DEVICE);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class);

        scanFromMine(main, "PIG3002");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("已绑定存钱罐，请先解绑", ((android.widget.TextView) tip.findViewById(R.id.content_tv)).getText().toString());
        // Nothing was started and the stored row still holds the first device, so a refused code
        // changes neither the screens nor the database.
        assertNull(nextStarted());
        assertEquals(DEVICE, stored().get(0).getDeviceId());
    }

    // ---------------------------------------------------------------- J31

    @Test
    public void wifiSetupRefusesWifiOffAnd5GhzThenBringsTheDeviceOnline() {
        String bindId = accountReady();
        deviceBound(bindId, DEVICE);
        // Location permissions and an enabled GPS provider are set before any screen runs, so that
        // only the Wi-Fi state varies in this test.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        wifi(false, null, 0);
        MainActivity main = launch(MainActivity.class);
        // Before pairing, the main screen shows the wallet together with the Wi-Fi status view;
        // the last assertions check that the status view is gone once the device is online.
        assertTrue(shown(main, R.id.cl_wallet));
        assertTrue(shown(main, R.id.tv_wifi_status));

        // The pager is launched directly with the device extra, and three presses reach the
        // open-Wi-Fi screen. That screen is built through a controller so it can be paused and
        // resumed later.
        Activity pager = launch(GoWifiPagerActivity.class, new Intent(app(), GoWifiPagerActivity.class).putExtra("id", DEVICE));
        for (int i = 0; i < 3; i++) click(pager, R.id.btn_next);
        ActivityController<OpenWifiActivity> openWifi = Robolectric.buildActivity(OpenWifiActivity.class, nextStarted()).setup();
        OpenWifiActivity open = openWifi.get();
        assertTrue(text(open, R.id.tv_wifi_state).startsWith("手机Wi-Fi未打开"));
        // With Wi-Fi off, Next is refused with a toast, and the open button starts the system
        // Wi-Fi settings instead.
        click(open, R.id.btn_next);
        assertEquals("请先打开手机Wi-Fi", toast());
        click(open, R.id.btn_open_wifi);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());

        wifi(true, null, 0);
        // The pause and resume stand in for coming back from the settings screen; after it the
        // open button is hidden because Wi-Fi is now on.
        openWifi.pause().resume();
        assertFalse(shown(open, R.id.btn_open_wifi));
        click(open, R.id.btn_next);
        SetWifiActivity set = (SetWifiActivity) follow();
        // Three states in turn on the already open screen: on but not joined, joined at 5180 MHz,
        // then joined at 2437 MHz. Each wifi() call broadcasts, and only the 2.4 GHz network shows
        // its SSID and clears the message.
        assertEquals(app().getString(R.string.no_wifi_connection), text(set, R.id.tv_wifi_msg));
        wifi(true, "Home-5G", 5180);
        assertEquals(app().getString(R.string.wifi_5g_message), text(set, R.id.tv_wifi_msg));
        wifi(true, "Home", 2437);
        assertEquals("Home", text(set, R.id.tv_wifi_ssid));
        assertEquals("", text(set, R.id.tv_wifi_msg));

        type(set, R.id.edt_wifi_psw, "home-pass-1");
        click(set, R.id.btn_confirm);
        settle(); // the device answers, then the screen waits 3 s before it asks for the bound list
        // A second settle() lets the delayed bound-list request and its answer finish before the
        // toast and the stored status are checked.
        settle();
        assertEquals("配网成功", toast());
        assertTrue(set.isFinishing());
        // The refreshed bound list stored status "1" for the device, and a fresh main screen then
        // hides the Wi-Fi status view.
        assertEquals("1", stored().get(0).getDeviceStatus());
        main = launch(MainActivity.class);
        assertTrue(shown(main, R.id.cl_wallet));
        assertFalse(shown(main, R.id.tv_wifi_status));
    }

    @Test
    public void aCancelledPairingStartsAfreshAndOneLeftMidwayEndsWithTheScreen() throws Exception {
        String bindId = accountReady();
        deviceBound(bindId, DEVICE);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        wifi(true, "Home", 2437);
        // a backend that takes the device's report and never answers, so a pairing stays under way
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            // Port 0 lets the system choose a free loopback port. Pointing http.proxyPort at it
            // gives requests a peer that accepts connections but never replies, and
            // try-with-resources closes the socket at the end.
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            SetWifiActivity set = Robolectric.buildActivity(SetWifiActivity.class).setup().get();
            type(set, R.id.edt_wifi_psw, "home-pass-1");
            set.findViewById(R.id.btn_confirm).performClick();
            // A real sleep gives the background request wall-clock time to reach the silent socket
            // before the dialog is looked up.
            Thread.sleep(500);
            ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
            // The progress dialog's negative button cancels the pairing, and idling the main
            // looper runs that click's handling.
            first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5500); // the report times out and the cancelled pairing reports back
            settle();
            // Once the network is back, a new press has to open a fresh progress dialog rather
            // than reuse the cancelled one, and the pairing succeeds.
            networkBack();
            click(set, R.id.btn_confirm);
            assertNotSame(first, ShadowDialog.getLatestDialog());
            settle();
            assertEquals("配网成功", toast());

            // left while the report waits: the pairing ends with the screen, and nothing is retried
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            ActivityController<SetWifiActivity> screen = Robolectric.buildActivity(SetWifiActivity.class).setup();
            type(screen.get(), R.id.edt_wifi_psw, "home-pass-1");
            screen.get().findViewById(R.id.btn_confirm).performClick();
            Thread.sleep(500);
            // The screen is torn down while the report still waits. Only after the timeout has
            // passed does settle() run what was posted, and the test fails if any of that throws.
            screen.pause().stop().destroy();
            Thread.sleep(5500);
            settle();
        }
        networkBack();
    }

    // ---------------------------------------------------------------- J32

    @Test
    public void deviceManagementListsTheDeviceSetsItsWifiAgainAndUnbindsIt() {
        String bindId = accountReady();
        deviceBound(bindId, DEVICE);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.tv_my_device);
        // The device list is reached from the Mine tab and holds one row for the bound device. The
        // row reads as not connected because this test never brings the device online.
        Activity manage = follow();
        assertTrue(manage instanceof DeviceManageActivity);
        assertEquals(1, rows(manage, R.id.rv_device));
        View row = ((RecyclerView) manage.findViewById(R.id.rv_device)).getChildAt(0);
        assertEquals("设备号：" + DEVICE, ((android.widget.TextView) row.findViewById(R.id.tv_device_id)).getText().toString());
        assertEquals("网络未连接", ((android.widget.TextView) row.findViewById(R.id.tv_device_status)).getText().toString());

        // The row's Wi-Fi action starts the pager again with the boolean extra "isUpate" set to
        // true.
        clickRow(manage, R.id.rv_device, 0, R.id.tv_device_wifi);
        Intent again = nextStarted();
        assertEquals(GoWifiPagerActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("isUpate", false));

        // Unbinding goes through a confirm dialog. Afterwards the list is empty and the no-data
        // view shows.
        clickRow(manage, R.id.rv_device, 0, R.id.tv_device_unbind);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("解绑成功", toast());
        assertEquals(0, rows(manage, R.id.rv_device));
        assertTrue(shown(manage, R.id.tv_no_data));
        // The local BindInfo row survives the unbind with its device id set to null, so the table
        // still holds one row.
        assertEquals(1, stored().size());
        assertNull(stored().get(0).getDeviceId());
    }
}
