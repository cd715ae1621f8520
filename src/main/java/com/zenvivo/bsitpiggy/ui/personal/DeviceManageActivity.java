/*
 * Lists the bound piggy-bank devices and lets the user unbind one or start Wi-Fi setup again.
 * getDevices fetches the bindings from the server, replaces the local BindInfo table and the
 * stored bindId with them, then calls loadDevices. loadDevices rebuilds the on-screen list from
 * that table, keeping only rows that have a device id. onResume also calls loadDevices, so
 * returning to the screen redraws from the table without a network request. Unbinding goes through
 * a confirmation dialog and then a POST whose returned list again replaces the table.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.adapter.CommonAdapter;
import com.zenvivo.bsitpiggy.adapter.ViewHolder;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.set.GoWifiPagerActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * 设备管理：已绑定的存钱罐列表，解绑设备，重新配置网络
 */
public class DeviceManageActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The filtered rows on screen; row click positions index into this list, so it is cleared and
     * refilled in place.
     */
    private List<BindInfo> devices = new ArrayList<>();
    private CommonAdapter<BindInfo> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manage);
        ButterKnife.bind(this);
        initView();
        // The request is asynchronous, so onResume's loadDevices first shows whatever the table
        // already holds, and the server reply redraws it later.
        getDevices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //配网返回后设备状态可能已变
        loadDevices();
    }

    private void initView() {
        tvToolbarTitle.setText("设备管理");
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BindInfo>(this, R.layout.item_device_manage, devices) {
            @Override
            public void convert(ViewHolder holder, int position, BindInfo bindInfo) {
                // An empty or null nickname shows the plain default label; otherwise the nickname
                // is prefixed, for example "A" becomes "A的存钱罐".
                holder.setText(R.id.tv_device_name, TextUtils.isEmpty(bindInfo.getNickname()) ? "存钱罐" : bindInfo.getNickname() + "的存钱罐");
                holder.setText(R.id.tv_device_id, "设备号：" + bindInfo.getDeviceId());
                // Only status "1" shows the connected text; any other value, including null, shows
                // not connected.
                holder.setText(R.id.tv_device_status, "1".equals(bindInfo.getDeviceStatus()) ? "网络正常" : "网络未连接");
                // Both buttons pass the row position to the one item listener, which tells them
                // apart by view id.
                holder.setOnClickListener(position, R.id.tv_device_wifi, onItemClickListener);
                holder.setOnClickListener(position, R.id.tv_device_unbind, onItemClickListener);
            }
        };
        adapter.setOnItemClickListen(new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The Wi-Fi screen is opened with isUpate set to true and carries no device data.
                if (view.getId() == R.id.tv_device_wifi) {
                    //重新配网：设备进入配网状态后再连接Wi-Fi
                    startActivity(new Intent(DeviceManageActivity.this, GoWifiPagerActivity.class).putExtra("isUpate", true));
                } else if (view.getId() == R.id.tv_device_unbind) {
                    dialogUnbind(devices.get(position));
                }
            }
        });
        rvDevice.setAdapter(adapter);
    }

    /**
     * 从数据库读取已绑定设备（有设备号的绑定记录）
     */
    private void loadDevices() {
        // Loads every stored binding; TextUtils.isEmpty drops rows whose device id is null or
        // empty.
        List<BindInfo> bindInfos = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll();
        devices.clear();
        for (BindInfo bindInfo : bindInfos) {
            if (!TextUtils.isEmpty(bindInfo.getDeviceId())) {
                devices.add(bindInfo);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty hint is shown when no row has a device id, even if the table has bindings.
        tvNoData.setVisibility(devices.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取绑定设备列表
     */
    private void getDevices() {
        showProgressDialog("");
        // The bind list is requested with no parameters.
        OkHttpUtil.getInstance().get(this, IP.BIND_LIST, null, new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(DeviceManageActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<List<BindInfo>> backJson) {
                hideProgressDialog();
                if ("1".equals(backJson.getCode())) {
                    // deleteAll followed by insertInTx makes the table an exact copy of the server
                    // list, so bindings removed on the server disappear locally.
                    GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                    if (backJson.getContent().size() > 0) {
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(backJson.getContent());
                        // With several bindings, the first returned record's bindId becomes the
                        // stored one; with none, an empty string is stored.
                        SharedUtils.setBindId(DeviceManageActivity.this, backJson.getContent().get(0).getBindId());
                    } else {
                        SharedUtils.setBindId(DeviceManageActivity.this, "");
                    }
                    // Redraws from the table just written rather than from the response, so
                    // filtering happens in one place.
                    loadDevices();
                } else {
                    // On a failure code the table and stored bindId are left unchanged.
                    ToastUtils.showToast(DeviceManageActivity.this, backJson.getMessage());
                }
            }
        });
    }

    private void dialogUnbind(final BindInfo bindInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog uses a custom layout, and its buttons are found in that inflated view rather
        // than through the dialog.
        View view = View.inflate(this, R.layout.dialog_unbind_device_tip, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the request keeps the dialog from lingering behind the
                // progress dialog.
                dialog.dismiss();
                unbindDevice(bindInfo);
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 解绑设备
     */
    private void unbindDevice(BindInfo bindInfo) {
        TreeMap<String, String> map = new TreeMap<>();
        // Both ids of the chosen binding are sent.
        map.put("bindId", bindInfo.getBindId());
        map.put("deviceId", bindInfo.getDeviceId());
        showProgressDialog("");
        OkHttpUtil.getInstance().post(this, IP.UNBIND_DEVICE, map, new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(DeviceManageActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<List<BindInfo>> response) {
                hideProgressDialog();
                if ("1".equals(response.getCode())) {
                    // The reply holds the bindings that remain, so the table is replaced again; a
                    // null or empty list leaves it empty and the screen shows the empty hint.
                    GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                    if (response.getContent() != null && response.getContent().size() > 0) {
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(response.getContent());
                    }
                    ToastUtils.showToast(DeviceManageActivity.this, "解绑成功");
                    loadDevices();
                } else {
                    // On failure, nothing local changes and the server message is shown.
                    ToastUtils.showToast(DeviceManageActivity.this, response.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.img_toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
