/*
 * Hosts the main screen. On create it logs an open action, fetches the bound device list behind a
 * progress dialog, and refreshes the cached advert for the next run of the advert screen. Only
 * when the device request returns, by success or error, does initData show the first tab and
 * attach the radio group listener, so tabs stay empty until then. Each tab change posts an action
 * code and replaces the container with a new fragment. The device list is mirrored into the local
 * BindInfo table and its first entry's bind id becomes the current one. A "login" intent tag
 * clears login data and returns to the login screen.
 */
package com.zenvivo.bsitpiggy.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.AdvertInfo;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.fragment.GrowFragment;
import com.zenvivo.bsitpiggy.ui.fragment.MainFragment;
import com.zenvivo.bsitpiggy.ui.fragment.MineFragment;
import com.zenvivo.bsitpiggy.ui.login.LoginActivity;
import com.zenvivo.bsitpiggy.utils.CommUtils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {


    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    private FragmentManager fragmentManager;
    MainFragment mainFragment;
    GrowFragment growFragment;
    MineFragment mineFragment;

    private static final String TAG = MainActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Device loading is the step that eventually calls initData. The advert and action calls
        // do not affect the tabs.
        initDevices();
        // Code "0" marks opening this screen; the tab listener sends "1" to "3".
        action("0");
        //广告获取
        advert();
        // Skipped only when the starter put fromLogin true. An absent extra defaults to false, so
        // every other launch calls openLock.
        if (!getIntent().getBooleanExtra("fromLogin", false)) {//非登录

            CommUtils.openLock(this);
        }
    }

    private void initDevices() {
        showProgressDialog("获取绑定设备...");
        getDevices();
    }


    private void initData() {

        // Set here rather than in onCreate, so setTabSelection must not run before initData.
        fragmentManager = getSupportFragmentManager();

        // Shows the main tab directly, because the listener only reacts to later checked changes.
        setTabSelection(0);

        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_main:
                        action("1");
                        setTabSelection(0);
                        break;
                    case R.id.rb_grow:
                        action("2");
                        setTabSelection(1);
                        break;
                    case R.id.rb_mine:
                        action("3");
                        setTabSelection(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            case 0:
                // Each switch creates a new fragment and replace drops the old one, so tab state
                // is not kept across switches.
                transaction.replace(R.id.fl_main, new MainFragment());
                break;
            case 1:
                transaction.replace(R.id.fl_main, new GrowFragment());
                break;
            case 2:
                transaction.replace(R.id.fl_main, new MineFragment());
                break;
            // An index outside 0..2 commits an empty transaction and leaves the container as it
            // is.
            default:
                break;
        }
        transaction.commit();
    }


    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (growFragment != null) {
            transaction.hide(growFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * 行为记录
     *
     * @param type 行为类型，同时用作日志标签
     */
    private void action(String type) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("actionType", type);
        // Failures are ignored, so logging never blocks or alerts the user. On success the server
        // message is logged with the type as tag, e.g. tag "2" after picking the grow tab.
        OkHttpUtil.getInstance().post(this, IP.ACTION_LOG, params, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(CommonBackJson<String> backJson) {
                Log.e(type, backJson.getMessage());
            }
        });
    }

    /**
     * 获取当前最新广告
     */
    private void advert() {
        OkHttpUtil.getInstance().get(this, IP.ADVERT, null, new OkHttpUtil.ResultCallback<CommonBackJson<AdvertInfo>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(CommonBackJson<AdvertInfo> backJson) {
                // Only code "1" changes the cache. Any other code or a network error keeps the
                // previous advert time and URL.
                if (backJson.getCode().equals("1")) {//请求成功
                    if (backJson.getContent() != null) {//有广告
                        SharedUtils.setAdvertTime(MainActivity.this, backJson.getContent().getDelay());//广告时间
                        SharedUtils.setAdvertUrl(MainActivity.this, backJson.getContent().getFileUrl());
                        // Preloading puts the image in Glide's cache, so the advert screen can
                        // show it quickly on its next start.
                        Glide.with(MainActivity.this).load(backJson.getContent().getFileUrl()).preload();
                    } else {//无广告
                        // Zero time and an empty URL record that there is currently no advert.
                        SharedUtils.setAdvertTime(MainActivity.this, 0);//广告时间
                        SharedUtils.setAdvertUrl(MainActivity.this, "");
                    }
                }
            }
        });
    }

    /**
     * 设备绑定  以第一条数据为主
     */
    private void getDevices() {
        OkHttpUtil.getInstance().get(this, IP.BIND_LIST, null, new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(MainActivity.this, e.getMessage());
                // The dialog is hidden and the tabs are still set up on failure, so the screen is
                // usable without devices.
                hideProgressDialog();
                initData();
            }

            @Override
            public void onResponse(CommonBackJson<List<BindInfo>> backJson) {
                hideProgressDialog();
                if ("1".equals(backJson.getCode())) {
                    if (backJson.getContent().size() > 0) {
                        //加入数据库
                        //清空绑定数据
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                        // deleteAll runs first so the table holds exactly this response, with no
                        // rows left from an earlier list.
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(backJson.getContent());

                        // Only the first device becomes current. With three devices, all three go
                        // into the table but only the first one's id is stored.
                        SharedUtils.setBindId(MainActivity.this, backJson.getContent().get(0).getBindId());
                    } else {
                        // An empty list clears both the bind id and the table, so no stale device
                        // stays selected.
                        SharedUtils.setBindId(MainActivity.this, "");
                        //清除绑定数据
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                    }

                } else {
                    // A code other than "1" shows the server message and leaves stored bindings
                    // unchanged.
                    ToastUtils.showToast(MainActivity.this, backJson.getMessage());
                }
                initData();
            }
        });
    }

    /**
     * Saves nothing and skips the super call, so no fragment state goes into the bundle. A
     * recreated screen builds its tab again through the device request.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent gives "", which passes the null check but never equals "login".
        String tag = intent != null ? intent.getStringExtra("tag") : "";
        // Acts only while a user phone is stored.
        if (tag != null && !TextUtils.isEmpty(SharedUtils.getUserInfo(this).getPhone())) {
            Log.d(TAG, "tag " + tag);
            if ("login".equals(tag)) {//登陆过期
                SharedUtils.clearTokenInfo(MainActivity.this);
                GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                // Passes the message and the isTokenFailed flag on to the login screen; the flag
                // is false when the extra is absent.
                startActivity(new Intent(this, LoginActivity.class).putExtra("msg", intent.getStringExtra("msg")).putExtra("isTokenFailed",intent.getBooleanExtra("isTokenFailed",false)));
                finish();
            }
        }
    }


}
