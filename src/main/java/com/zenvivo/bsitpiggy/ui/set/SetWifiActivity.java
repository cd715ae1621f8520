/*
 * Sends the phone's current Wi-Fi name and a typed password to a nearby device through an Esptouch
 * pairing task, then checks the result with the server and stores the device list locally. A
 * broadcast receiver keeps the shown SSID and warnings in step with Wi-Fi and location changes.
 * The confirm button unlocks at eight password characters and, after location and permission
 * checks, runs the pairing on a single background thread. The result returns to the UI thread
 * through a handler, which retries once on failure and then asks the server for the device status.
 * Success ends in a bind-list request that replaces the local bind table, selects the first device
 * and closes the screen, while mLock guards the running task against cancel and destroy.
 */
package com.zenvivo.bsitpiggy.ui.set;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.location.LocationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.base.BaseApplication;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BabyDeviceInfo;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.LogUtils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;

/**
 * 配置网络页面
 */
public class SetWifiActivity extends BaseActivity {

    private static final String TAG = "SetWifiTAG";

    /**
     * Request code sent with the location request in onCreate; onRequestPermissionsResult handles
     * only this code and hands any other to the superclass.
     */
    private static final int REQUEST_PERMISSION = 0x01;

    /**
     * Supplies the connected BSSID and the SSID form passed to EsptouchTask; it is assigned at the
     * end of onCreate, so it is null before then.
     */
    private EspWifiAdminSimple mWifiAdmin;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_wifi_ssid)
    TextView tvWifiSsid;
    @BindView(R.id.edt_wifi_psw)
    EditText edtWifiPsw;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_wifi_msg)
    TextView tvWifiMsg;
    @BindView(R.id.img_wifi_eye)
    ImageView imgWifiEye;

    /**
     * Inputs captured by disposeNet just before each run and read by the background runnable;
     * taskResultCountStr is the number of device results the task is asked for, parsed at run
     * time.
     */
    private String apSsid;
    private String apPassword;
    private String apBssid;
    private String taskResultCountStr;
    /**
     * Current pairing task; it is written on the executor thread and interrupted from the UI
     * thread, so every access goes through mLock.
     */
    private IEsptouchTask mEsptouchTask;
    private LocationManager lm;
    /**
     * Pairing attempts in the current round: 0 means no dialog has been built yet, and
     * updateDialog resets it to 0 after a cancel or after the second failure.
     */
    private int count;
    private ProgressDialog mProgressDialog;
    /**
     * False while the password is masked; flipped on each eye tap.
     */
    private boolean showPwd;

    private final Object mLock = new Object();

    /**
     * Set in onDestroy and read by the permission callback and the result handler, so neither acts
     * on a finished screen.
     */
    private boolean mDestroyed = false;

    /**
     * Lets onDestroy unregister only a receiver that was registered, since unregistering one that
     * was not throws IllegalArgumentException.
     */
    private boolean mReceiverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wifi);

        ButterKnife.bind(this);

        initView();
        // On Android 9 and later the receiver is registered here only if location access is
        // already held; otherwise onRequestPermissionsResult registers it after the grant.
        if (isSDKAtLeastP()) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                //android 9.0权限适配
                String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                //动态权限申请
                requestPermissions(permissions, REQUEST_PERMISSION);
            } else {
                // 有权限则动态注册广播
                registerBroadcastReceiver();
            }
        } else {
            // android 9.0 以下 直接动态注册wifi监听广播
            registerBroadcastReceiver();
        }

        Intent intentUpateNet =  getIntent();
        // An absent extra reads as false; disposeNet sets the app-wide flag to true again once
        // pairing starts.
        boolean isUpate = intentUpateNet.getBooleanExtra("isUpate",false);
        BaseApplication.getmAppContext().setNet(isUpate);
        // A single worker means pairing runs queue one after another rather than overlap.
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        mWifiAdmin = new EspWifiAdminSimple(this);
    }

    private void initView() {
        tvToolbarTitle.setText("配置网络");
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        edtWifiPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every edit, including the reset to empty in onWifiChanged, so a
                // 7-character password keeps the button disabled and the 8th character enables it.
                if (charSequence.length() >= 8) { //密码至少8位才可确认
                    btnConfirm.setEnabled(true);
                    btnConfirm.setBackgroundResource(R.drawable.color_1bc6da_button);
                } else {
                    btnConfirm.setEnabled(false);
                    btnConfirm.setBackgroundResource(R.drawable.light_yellow_button);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as a denial, and
            // no receiver is registered.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 防止页面销毁之后才授权导致的崩溃
                if (!mDestroyed) {
                    registerBroadcastReceiver();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        if (mReceiverRegistered) {
            unregisterReceiver(mReceiver);
        }
        // A pairing still running stops with the screen, and its thread goes with the executor.
        synchronized (mLock) {
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
            }
        }
        singleThreadExecutor.shutdownNow();
        singleThreadExecutor= null;
    }

    private boolean isSDKAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    private void registerBroadcastReceiver() {
        // 注册广播监听wifi状态和位置信息状态
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Location on/off changes are watched only on Android 9 and later, where the SSID depends
        // on them; Wi-Fi state changes are watched on every version.
        if (isSDKAtLeastP()) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        // NETWORK_STATE_CHANGED_ACTION is sticky, so the current connection is delivered right
        // after registering and fills in the SSID without waiting for a change.
        registerReceiver(mReceiver, filter);
        mReceiverRegistered = true;
    }

    // 创建广播接收器
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Either action re-reads the current connection from WifiManager instead of using the
            // intent's extras.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    // 开启定位权限之后才能获取当前连接WiFi名称
                    onWifiChanged(wm.getConnectionInfo());
                    break;
                default:
                    break;
            }
        }
    };

    private void onWifiChanged(WifiInfo info) {
        // Treated as not connected when there is no info, the network id is -1, or the SSID reads
        // as "<unknown ssid>", which is what Android reports without location access.
        boolean isConnectedWifi = !(info == null || info.getNetworkId() == -1 || "<unknown ssid>".equals(info.getSSID()));
        // Any change, even to the same network, disables confirm and clears the password, so the
        // password must be typed again.
        btnConfirm.setEnabled(false);
        edtWifiPsw.setText("");
        if (isConnectedWifi) {
            String ssid = info.getSSID();
            // Android reports UTF-8 names wrapped in double quotes; for example, a reported "Home"
            // in quotes is shown as Home, and disposeNet later sends this unquoted label.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            tvWifiSsid.setText(ssid);
            tvWifiMsg.setText("");
            //根据频率简单判断是否为5G wifi
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int frequency = info.getFrequency();
                // This range roughly covers the 5 GHz band: 5180 MHz shows the warning and 2437
                // MHz does not. The warning does not block confirming.
                if (frequency > 4900 && frequency < 5900) {
                    // Connected 5G wifi. Device does not support 5G
                    tvWifiMsg.setText(R.string.wifi_5g_message);
                }
            }

        } else {
            tvWifiSsid.setText("");
            tvWifiSsid.setTag(null);
            tvWifiMsg.setText(R.string.no_wifi_connection);

            // On Android 9 and later the missing SSID may come from location being off, so when
            // the service is disabled that message replaces the no-connection one.
            if (isSDKAtLeastP()) {
                checkLocation();
            }
        }
    }

    /**
     * 检测定位服务是否开启，未开启时提示
     */
    private void checkLocation() {
        // Uses its own LocationManager instead of the lm field, and treats a null service as
        // disabled.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean locationServiceEnable = lm != null && LocationManagerCompat.isLocationEnabled(lm);
        if (!locationServiceEnable) {
            tvWifiMsg.setText(R.string.location_disable_message);
        }
    }

    @OnClick({R.id.img_toolbar_left, R.id.tv_wifi_ssid, R.id.img_wifi_eye,
            R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.tv_wifi_ssid:
                Intent intent = new Intent();
                // Opens the system Wi-Fi picker; switching networks there fires the receiver,
                // which refreshes the SSID.
                intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                startActivity(intent);
                break;
            //密码明文与密文
            case R.id.img_wifi_eye:
                if (showPwd) {
                    edtWifiPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgWifiEye.setImageResource(R.mipmap.ic_close_eye);
                } else {
                    edtWifiPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgWifiEye.setImageResource(R.mipmap.ic_open_eye);
                }
                // Changing the transformation moves the cursor, so the cursor is put back at the
                // end of the text.
                edtWifiPsw.setSelection(edtWifiPsw.length());
                showPwd = !showPwd;
                break;
            //确认配网
            case R.id.btn_confirm:
                // Checks only the GPS provider. When it is off, the system location settings open
                // and nothing is sent, so the user must tap confirm again after enabling it.
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {    //检测位置信息是否开启
                    // 转到系统设置界面，位置信息需要在系统设置中开启
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 101);
                } else {
                    //判断有没有定位权限
                    RxPermissions rxPermissions = new RxPermissions(this);
                    // RxPermissions emits true only when both permissions are granted; on false
                    // nothing happens and no message is shown.
                    rxPermissions
                            .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(granted -> {
                                if (granted) { //申请成功
                                    disposeNet();
                                }
                            });
                }
                break;
        }
    }

    /**
     * 配置网络
     */
    private void disposeNet() {
        // The SSID comes from the label that onWifiChanged has already unquoted, not from a fresh
        // WifiInfo read.
        apSsid = tvWifiSsid.getText().toString();
        apPassword = edtWifiPsw.getText().toString();
        apBssid = mWifiAdmin.getWifiConnectedBssid();
        // The task is asked for a single device result.
        taskResultCountStr = "1";
        LogUtils.debug(TAG, "apSsid = " + apSsid +
                " apBssid = " + apBssid
        );
        executeTask();
        // executeTask only queues work, so this flag is set before any pairing result arrives.
        BaseApplication.getmAppContext().setNet(true);
    }

    private void createDialog() {
        // Only the first try of a round builds and shows the dialog; a retry, with count at 1,
        // reuses it and just updates its message.
        if (count == 0) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("向设备传输配网信息");
            mProgressDialog.setCanceledOnTouchOutside(false);
            // The button press closes the dialog and interrupts the task; updateDialog then resets
            // count when the cancelled result comes back.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            synchronized (mLock) {
                                Log.i(TAG, "progress dialog is canceled");
                                if (mEsptouchTask != null) {
                                    mEsptouchTask.interrupt();
                                }
                            }
                        }
                    }
            );
            mProgressDialog.show();
        }
    }

    private static ExecutorService singleThreadExecutor;

    private void executeTask() {
        createDialog(); //创建dialog
        // Incremented before the work is queued, so updateDialog sees 1 after the first try and 2
        // after the retry.
        count++;
        singleThreadExecutor.execute( new Runnable() {
            @Override
            public void run() {
                int taskResultCount;
                // The task is created under mLock, so a cancel or onDestroy on the UI thread sees
                // either no task or a complete one it can interrupt.
                synchronized (mLock) {
                    taskResultCount = Integer.parseInt( taskResultCountStr );
                    mEsptouchTask = new EsptouchTask( mWifiAdmin.getWifiConnectedSsidAscii(apSsid), apBssid, apPassword, SetWifiActivity .this);
                    mEsptouchTask.setEsptouchListener( new IEsptouchListener() {
                        @Override
                        public void onEsptouchResultAdded (final IEsptouchResult result) {
                        }});
                }
                // Blocking call made outside the lock, so cancel can take mLock and interrupt the
                // task while it waits.
                List<IEsptouchResult> resultList = mEsptouchTask.executeForResults( taskResultCount);
                // mHandler acts only on what 100; the list travels in obj back to the UI thread.
                Message message = mHandler.obtainMessage();
                message.obj = resultList;
                message.what = 100;
                mHandler.sendMessage(message);
            }
        });
    }


    /**
     * Created on the UI thread while the activity is constructed, so its messages and delayed
     * runnables run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A result that comes after the screen is gone is not retried.
            if(msg.what == 100 && !mDestroyed){
                List<IEsptouchResult> result = (List<IEsptouchResult>) msg.obj;
                updateDialog(result);
            }
        }
    };

    private void updateDialog(List<IEsptouchResult> result) {
        // Only the first result is examined, matching the single device result that disposeNet
        // asks for.
        IEsptouchResult firstResult = result.get(0);
        if (firstResult.isCancelled()) {
            // The next confirm starts afresh, with its own dialog and both tries.
            count = 0;
            mProgressDialog.dismiss();
            return;
        }
        // The 3000 ms pause, with the message shown, gives the device time to join the network
        // before the bind list is fetched.
        if (firstResult.isSuc()) {               //连接成功
            mProgressDialog.setMessage("设备正在连接网络");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.dismiss();
                    //重新请求接口
                    getDevices();
                }
            }, 3000);
        } else {
            // 失败两次后改为查询设备状态
            if (count == 2) {
                count = 0;
                mProgressDialog.dismiss();
                againRequestService();
                return;
            }
            mProgressDialog.setMessage("设备正在连接网络");
            // The dialog stays open, and executeTask does not build another one because count is
            // already 1.
            executeTask();
        }
    }
    /**
     * 第二次请求设备接口
     */
    private void againRequestService() {
        // The only parameter is the bindId saved for the selected device.
        TreeMap params = new TreeMap<>();
        params.put("bindId",SharedUtils.getBindId(this));

        showProgressDialog("");
        OkHttpUtil.getInstance().get(this, IP.DEVICE_INFO, params, new OkHttpUtil.ResultCallback<CommonBackJson<BabyDeviceInfo>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                //接口请求失败，提示配网失败
                showToastDialog();
            }

            @Override
            public void onResponse(CommonBackJson<BabyDeviceInfo> response) {
                String code = response.getCode();
                if (code.equals("1")) {
                    BabyDeviceInfo info = response.getContent();
                    BindInfo deviceInfo = info.getDeviceInfo();
                    // A device status of "1" is taken as online, so pairing counts as done and the
                    // bind list is loaded; the progress dialog stays up until getDevices finishes.
                    if (deviceInfo != null && "1".equals(deviceInfo.getDeviceStatus())) {
                        getDevices();
                    } else {
                        hideProgressDialog();
                        showToastDialog();
                    }
                } else {
                    hideProgressDialog();
                    showToastDialog();
                }
            }
        });
    }

    /**
     * 配网失败
     */
    private void showToastDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(R.string.configure_result_failed)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Touching outside the dialog does not close it; the OK button closes it and does nothing
        // more.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 获取设备接口
     */
    private void getDevices() {
        OkHttpUtil.getInstance().get(this, IP.BIND_LIST, null, new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                showToastDialog();
            }

            @Override
            public void onResponse(CommonBackJson<List<BindInfo>> response) {
                hideProgressDialog();
                // An empty list counts as a failure even when the code is "1".
                if ("1".equals(response.getCode()) && response.getContent().size() > 0) {
                    //清空数据库，添加当前设备
                    GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                    GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(response.getContent());
                    //设置选中设备
                    SharedUtils.setBindId(SetWifiActivity.this, response.getContent().get(0).getBindId());

                    ToastUtils.showToast(SetWifiActivity.this, "配网成功");
                    finish();
                } else {
                    showToastDialog();
                }
            }
        });
    }
}
