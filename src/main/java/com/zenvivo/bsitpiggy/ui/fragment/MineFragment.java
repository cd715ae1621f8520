/*
 * Shows the personal page. On every resume it reloads the user and the current binding from shared
 * storage and the local GreenDao table, shows the phone number and avatar, and asks the server for
 * the unread message count. Menu taps open other activities. The bank card, tv_my_bus_card,
 * evaluation and device entries first check the stored binding and show a prompt dialog when it
 * fails. A RESULT_OK from a child activity posts the returned id to the server to bind a device,
 * replaces the local binding table with the reply and opens the Wi-Fi setup page. bindId, userInfo
 * and bindInfo, set in initData, are shared by all of these paths.
 */
package com.zenvivo.bsitpiggy.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.LoadingDialog;
import com.zenvivo.bsitpiggy.gen.BindInfoDao;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.model.EvaluationModel;
import com.zenvivo.bsitpiggy.model.MessageNum;
import com.zenvivo.bsitpiggy.model.UserInfo;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.ui.account.OpenStepScanActivity;
import com.zenvivo.bsitpiggy.ui.account.ScanActivity;
import com.zenvivo.bsitpiggy.ui.account.SignProtocolActivity;
import com.zenvivo.bsitpiggy.ui.evaluation.FristGrowEvaluateionGuideActivity;
import com.zenvivo.bsitpiggy.ui.evaluation.SecondGrowEvaluateionGuideActivity;
import com.zenvivo.bsitpiggy.ui.face.FaceActivity;
import com.zenvivo.bsitpiggy.ui.personal.BankCardActivity;
import com.zenvivo.bsitpiggy.ui.personal.CitizenCardListActivity;
import com.zenvivo.bsitpiggy.ui.personal.DeviceManageActivity;
import com.zenvivo.bsitpiggy.ui.personal.MyMessageActivity;
import com.zenvivo.bsitpiggy.ui.personal.ServiceActivity;
import com.zenvivo.bsitpiggy.ui.personal.SetActivity;
import com.zenvivo.bsitpiggy.ui.set.GoWifiPagerActivity;
import com.zenvivo.bsitpiggy.ui.wallet.BabyInfoActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;
import com.megvii.livenesslib.LiveConfrimDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;

//"我的"页面
public class MineFragment extends Fragment {
    @BindView(R.id.mine_header_iv)
    ImageView mine_header_iv;//头像
    @BindView(R.id.tv_my_phone)
    TextView tvMyPhone;//电话号码
    @BindView(R.id.message_red_iv)
    ImageView message_red_iv;//消息
    /**
     * All three are reloaded on each resume. bindInfo is null when no stored row matches bindId,
     * and the click gates treat that the same as account status "0".
     */
    String bindId;
    UserInfo userInfo;
    BindInfo bindInfo;
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Fills the @BindView fields and attaches onViewClicked to the ids listed in its @OnClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made by the activities this page starts, such
        // as a new binding after a scan. initData must run first because initView reads userInfo.
        initData();
        initView();
    }

    private void initData() {
        userInfo = SharedUtils.getUserInfo(getContext());
        bindId = SharedUtils.getBindId(getContext());
        // unique() returns null when no row has this bindId.
        bindInfo = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.BindId.eq(bindId)).unique();

    }

    private void initView() {
        // 加载用户信息
        tvMyPhone.setText(userInfo.getPhone());//个人信息
        // Skipping both caches makes the avatar load from its source on every resume, so a changed
        // icon shows at once. On failure the default wallet photo is shown, and both are cropped
        // to a circle.
        Glide.with(getActivity())
                .load(userInfo.getIcon())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_wallet_default_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形头像
                .into(mine_header_iv);
        //消息红点
        getNewNum();
    }

    /**
     * Only btn_cancel moves on, to FaceActivity. btn_confirm just closes the dialog.
     */
    private void dialogAccountTip() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_no_account_tip, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), FaceActivity.class));
            }
        });
    }

    /**
     * Shown only from branches where bindInfo is non-null, which the mobile phone lookup on
     * btn_cancel depends on.
     */
    private void dialogSignTip() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_no_sign_tip, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), SignProtocolActivity.class);
                intent.putExtra("mobilePhone", bindInfo.getMobilePhone());
                startActivity(intent);
            }
        });
    }

    /**
     * As in the other prompts, btn_cancel is the button that continues, here to
     * OpenStepScanActivity.
     */
    private void dialogTip() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_unbind_tip, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), OpenStepScanActivity.class));
            }
        });
    }

    @OnClick({R.id.img_my_scan, R.id.ll_mine_header, R.id.img_my_message, R.id.tv_my_bus_card, R.id.tv_my_service, R.id.tv_my_set,R.id.tv_my_bank_card,R.id.tv_baby_files,R.id.tv_my_device,R.id.tv_baby_grow_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_my_scan://扫码
                requestCamera();
                break;
            case R.id.img_my_message://消息
                Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_baby_files://宝宝档案
                startActivity(new Intent(getActivity(), BabyInfoActivity.class));
                break;
            case R.id.tv_my_bank_card://我的绑定银行卡
                // Gates run in order. Null bindInfo or status "0" shows the account prompt. Status
                // "1" with inner flag "0" shows the signing prompt. For example, status "1" with
                // inner flag "1" opens BankCardActivity, because this entry skips the device
                // check.
                if (bindInfo == null || "0".equals(bindInfo.getAccountStatus())) {
                    dialogAccountTip();
                    break;
                } else if ("1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())) {
                    dialogSignTip();
                    break;
                }
                Intent bus = new Intent(getActivity(), BankCardActivity.class);
                startActivity(bus);
                break;
            case R.id.tv_my_bus_card:
                if (bindInfo == null || "0".equals(bindInfo.getAccountStatus())) {
                    dialogAccountTip();
                    break;
                } else if ("1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())) {
                    dialogSignTip();
                    break;
                }
                // Reached only with a non-null bindInfo. An empty bindId or device id shows the
                // device prompt. For example, status "1", flag "1" and device id "" lands here
                // instead of opening the card list.
                if (TextUtils.isEmpty(bindId) || TextUtils.isEmpty(bindInfo.getDeviceId())) {
                    dialogTip();
                    break;
                }
                Intent card = new Intent(getActivity(), CitizenCardListActivity.class);
                startActivity(card);
                break;
            case R.id.tv_my_service://服务中心
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
            case R.id.tv_my_set://设置
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.tv_baby_grow_evaluation://宝贝测评
                if (bindInfo == null || "0".equals(bindInfo.getAccountStatus())) {
                    dialogAccountTip();
                    break;
                } else if ("1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())) {
                    dialogSignTip();
                    break;
                }
                if (TextUtils.isEmpty(bindId) || TextUtils.isEmpty(bindInfo.getDeviceId())) {
                    dialogTip();
                    break;
                }
                // The next page depends on the server's evaluation status, so the decision is left
                // to getEvaluationStatus.
                getEvaluationStatus();
                break;
            case R.id.tv_my_device:
                if (bindInfo == null || "0".equals(bindInfo.getAccountStatus())) {
                    dialogAccountTip();
                    break;
                } else if ("1".equals(bindInfo.getAccountStatus()) && "0".equals(bindInfo.getInnerFlag())) {
                    dialogSignTip();
                    break;
                }
                if (TextUtils.isEmpty(bindId) || TextUtils.isEmpty(bindInfo.getDeviceId())) {
                    dialogTip();
                    break;
                }
                // Started for a result, so a RESULT_OK from the device page also goes through
                // onActivityResult.
                startActivityForResult(new Intent(getContext(), DeviceManageActivity.class), 100);
                break;
            default:
                break;
        }
    }

    //扫描二维码
    public void requestCamera() {
        // If the camera permission is denied, nothing happens and no message is shown.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        //权限允许
                        startActivityForResult(new Intent(getActivity(), ScanActivity.class), 100);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so a RESULT_OK from any activity started here with code 100
        // has its "result" extra passed to bindDevice.
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            bindDevice(result);
        }
    }

    private void bindDevice(String result) {
        // TreeMap keeps the request parameters ordered by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        map.put("deviceId", result);
        OkHttpUtil.getInstance().post(getActivity(), IP.BIND_DEVICE, map, new OkHttpUtil.ResultCallback<CommonBackJson<List<BindInfo>>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getActivity(), e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<List<BindInfo>> response) {
                // Only code "1" counts as success. Any other code shows the server's message in a
                // dialog.
                if (response.getCode().equals("1")) {
                    if (response.getContent().size() > 0) {
                        // The local table is replaced, not merged, so it holds only the server's
                        // latest list. An empty list leaves it empty, and the next initData then
                        // finds bindInfo null.
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().insertInTx(response.getContent());
                    } else {
                        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
                    }
                    // Opens Wi-Fi setup with the scanned id whether or not the returned list was
                    // empty.
                    startActivity(new Intent(getActivity(), GoWifiPagerActivity.class).putExtra("id", result));
                } else {
                    showConfrimDialog("提示", response.getMessage());
                }
            }
        });
    }


    /**
     * The first argument becomes the dialog title and the second its message. Both listener
     * methods are empty, so either button only closes it.
     */
    private void showConfrimDialog(String content, String tips) {
        new LiveConfrimDialog(getActivity(), content, tips, "我知道了", new LiveConfrimDialog.OnMySubmitListener<String>() {
            @Override
            public void onClose() {

            }

            @Override
            public void onSubmit(String string) {

            }
        }).show();
    }

    //获取消息红点：
    private void getNewNum() {
        // No loading dialog here, so the dot updates quietly in the background.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        OkHttpUtil.getInstance().get(getActivity(), IP.GET_MESSAGE_NO_READ_NUM, map, new OkHttpUtil.ResultCallback<CommonBackJson<MessageNum>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getActivity(), e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<MessageNum> response) {
                if (response.getCode().equals("1")) {
                    // INVISIBLE keeps the dot's space in the layout, so hiding it does not move
                    // nearby views.
                    message_red_iv.setVisibility(response.getContent().getNewNum() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    //获取测评状态
    private void getEvaluationStatus() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", bindId);
        // Shown before the request and hidden in both callbacks, so it closes on success and on
        // error alike.
        showLoadingDialog();
        OkHttpUtil.getInstance().get(getActivity(), IP.GET_REPORT_STATUS, map, new OkHttpUtil.ResultCallback<CommonBackJson<EvaluationModel>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideLoadingDialog();
                ToastUtils.showToast(getActivity(), e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<EvaluationModel> response) {
                hideLoadingDialog();
                if (response.getCode().equals("1")) {
                    String hasAssessed = response.getContent().getHasAssessed();//有没有测评过
                    String isAssessing = response.getContent().getIsAssessing();//是否在测评中
                    // Only when both flags are "0" does the first guide open. For example,
                    // hasAssessed "0" with isAssessing "1" goes to the second page.
                    if ("0".equals(hasAssessed) && "0".equals(isAssessing)) {//没有测评过和不在测评中进入向导页
                        Intent intent = new Intent(getActivity(), FristGrowEvaluateionGuideActivity.class);
                        intent.putExtra("evaluationModel", response.getContent());
                        startActivity(intent);
                    } else {//测评过或则在测评中进入第二个首页
                        Intent intent = new Intent(getActivity(), SecondGrowEvaluateionGuideActivity.class);
                        intent.putExtra("evaluationModel", response.getContent());
                        startActivity(intent);
                    }
                } else if (response.getCode().equals("2")) {
                    dialogTip("请先添加宝贝年龄信息再进行测评", "确定");
                } else {
                    ToastUtils.showToast(getActivity(), response.getMessage());
                }

            }
        });
    }


    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only its single button
     * closes it. tv_title holds the message and the button text comes from cancel.
     */
    private void dialogTip(String content, String cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_exit_tip, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_dialog_content = view.findViewById(R.id.tv_title);
        tv_dialog_content.setText(content);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setText(cancel);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 加载Dialog
     */
    public void showLoadingDialog() {
        // Created once on first use and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * 取消加载Dialog
     */
    public void hideLoadingDialog() {
        // Any exception from dismiss, for example when a late callback arrives after the window is
        // gone, is printed and not rethrown.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
