/*
 * Shows one citizen card's service page and lets the user turn two server-side services on or off:
 * balance lookup and top-up recording. The card info extra supplies the header image, the title
 * and the city code, and the city code drives a first status request whose result is kept in
 * citizenCardStatus. Each toggle tap checks that stored status, asks for confirmation in a dialog,
 * and sends the opposite value to the matching endpoint. Each successful response replaces the
 * status, and updateUi redraws both buttons from it. Top-up can be opened only while balance
 * lookup is on, and balance lookup cannot be closed while top-up is on.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.ConfrimDialog;
import com.zenvivo.bsitpiggy.model.CitizenCardInfo;
import com.zenvivo.bsitpiggy.model.CitizenCardStatus;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.TreeMap;

import okhttp3.Request;

/**
 * 市民卡服务页面
 */
public class CitizenCardActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.top_header_iamge)
    ImageView topHeaderIamge;
    @BindView(R.id.card_tv_a)
    TextView card_tv_a;
    @BindView(R.id.card_tv_b)
    TextView card_tv_b;
    @BindView(R.id.open_and_close_balance_tv)
    TextView openAndCloseBalanceTv;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.open_and_close_recharge_tv)
    TextView openAndCloseRechargeTv;
    @BindView(R.id.call_phone_tv)
    TextView call_phone_tv;
    /**
     * Last status returned by the server, where a flag of 0 means off. It stays null until a
     * request succeeds, and while it is null both toggle taps and dialog confirmations do nothing.
     */
    private CitizenCardStatus citizenCardStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citizen_card);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Colours the label part of each card line, from the start through the full-width colon;
        // e.g. a colon at index 2 gives the range 0 to 3. When there is no such colon, indexOf
        // gives -1 and the range is empty.
        String string = card_tv_a.getText().toString().trim();
        int indexOf = string.indexOf("：");
        card_tv_a.setText(getColorSpan(string, 0, indexOf + 1, 0xFF333333));

        string = card_tv_b.getText().toString().trim();
        indexOf = string.indexOf("：");
        card_tv_b.setText(getColorSpan(string, 0, indexOf + 1, 0xFF333333));

        // Without the card info extra, no image, title or status request is made, so
        // citizenCardStatus stays null.
        CitizenCardInfo citizenCardInfo = (CitizenCardInfo) this.getIntent().getSerializableExtra("cardInfo");
        if (citizenCardInfo != null) {
            // Falls back to a bundled card image if the URL fails to load.
            Glide.with(this).load(citizenCardInfo.getContentImagePathUrl())
                    .error(R.mipmap.citizencard_image_card).into(topHeaderIamge);
            getCitizenServiceStatus(citizenCardInfo.getCityCode());
            tvToolbarTitle.setText(citizenCardInfo.getCitizenName());
        }
    }

    @OnClick({R.id.call_phone_tv, R.id.img_toolbar_left, R.id.open_and_close_balance_tv, R.id.open_and_close_recharge_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_phone_tv:
                callPhone();
                break;
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.open_and_close_balance_tv:    //开通关闭余额功能
                if (citizenCardStatus != null) {
                    String msg = "确定开通查询余额功能吗？";
                    // Closing balance lookup is refused while top-up is on, which keeps top-up
                    // dependent on balance lookup.
                    if (citizenCardStatus.getReadBalStatus() == 1) {
                        if (citizenCardStatus.getCardRechrgeStatus() == 1) {
                            ToastUtils.showToast(this, "需先关闭补登充值功能");
                            return;
                        }
                        msg = "确定关闭查询余额功能吗？";
                    }
                    showConfrimDialog("提示", msg, 1);

                }
                break;
            case R.id.open_and_close_recharge_tv: //开通关闭 补登充值功能
                if (citizenCardStatus != null) {
                    String msg = "";
                    // Closing top-up is always allowed, but opening it needs balance lookup to be
                    // on already.
                    if (citizenCardStatus.getCardRechrgeStatus() == 1) {
                        msg = "确定关闭补登充值功能吗？";
                    } else {
                        if (citizenCardStatus.getReadBalStatus() == 0) {
                            ToastUtils.showToast(this, "需先开通查询余额功能");
                            return;
                        }
                        msg = "确定开通补登充值功能吗？";
                    }
                    showConfrimDialog("提示", msg, 2);

                }
                break;
        }
    }

    //拨打电话
    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; the
        // number is taken from the text view as it is displayed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + call_phone_tv.getText().toString());
        intent.setData(data);
        startActivity(intent);
    }


    private void showConfrimDialog(String title, String msg, final int type) {

        // The direction is decided from the status when the user confirms, not when the dialog
        // opened, so a response that arrives in between changes what is sent.
        new ConfrimDialog(this, title, msg, true, new ConfrimDialog.OnMySubmitListener<String>() {
            @Override
            public void onSubmit(String data) {
                if (citizenCardStatus == null) {
                    return;
                }
                if (type == 1) {    //  type   1 操作余额        2 操作充值
                    if (citizenCardStatus.getReadBalStatus() == 0) {
                        updateCitizenBalStatus(1, citizenCardStatus.getCityCode());
                    } else {
                        updateCitizenBalStatus(0, citizenCardStatus.getCityCode());
                    }

                } else {
                    // Sends 1 when top-up is off and 0 otherwise, in the same way as the balance
                    // branch above.
                    updateCitizenRechargeStatus(citizenCardStatus.getCardRechrgeStatus() == 0 ? 1 : 0,
                            citizenCardStatus.getCityCode());
                }

            }

            @Override
            public void onClose() {

            }
        }).show();
    }


    /**
     * 开通关闭余额功能
     */
    private void updateCitizenBalStatus(int status, String cityCode) {
        // Both callbacks hide the progress dialog. A failed request shows its message.
        showProgressDialog("");
        // The request carries the stored bind id, the target status as text (0 or 1) and the city
        // code.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("bindId", SharedUtils.getBindId(this));
        treeMap.put("status", status + "");
        treeMap.put("cityCode", cityCode);
        OkHttpUtil.getInstance().get(this, IP.UPDATE_CUTIZENBAL, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<CitizenCardStatus>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(CitizenCardActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<CitizenCardStatus> response) {
                hideProgressDialog();
                if (response.getCode().equals("1")) {
                    // The server returns the full updated status, which replaces the local copy
                    // instead of one flag being flipped locally. A null content leaves the buttons
                    // as they were drawn, and after that taps do nothing.
                    citizenCardStatus = response.getContent();
                    updateUi();
                } else {
                    ToastUtils.showToast(CitizenCardActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * 开通关闭补登充值功能
     */
    private void updateCitizenRechargeStatus(int status, String cityCode) {
        // Follows the same flow as the balance update, but uses the top-up endpoint.
        showProgressDialog("");
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("bindId", SharedUtils.getBindId(this));
        treeMap.put("status", status + "");
        treeMap.put("cityCode", cityCode);
        OkHttpUtil.getInstance().get(this, IP.UPDATE_CUTIZEN_RECHARGE, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<CitizenCardStatus>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(CitizenCardActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<CitizenCardStatus> response) {
                hideProgressDialog();
                if (response.getCode().equals("1")) {
                    citizenCardStatus = response.getContent();
                    updateUi();
                } else {
                    ToastUtils.showToast(CitizenCardActivity.this, response.getMessage());
                }
            }
        });
    }


    //获取余额查询 补登充值 服务开通状态
    private void getCitizenServiceStatus(String cityCode) {
        // Loads both service flags for this card; on success it fills citizenCardStatus and
        // redraws the buttons, in the same way as the updates.
        showProgressDialog("");
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("bindId", SharedUtils.getBindId(this));
        treeMap.put("cityCode", cityCode);
        OkHttpUtil.getInstance().get(this, IP.GET_CITIZEN_SERVICE_STATUS, treeMap, new OkHttpUtil.ResultCallback<CommonBackJson<CitizenCardStatus>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(CitizenCardActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<CitizenCardStatus> response) {
                hideProgressDialog();
                if (response.getCode().equals("1")) {
                    citizenCardStatus = response.getContent();
                    updateUi();
                } else {
                    ToastUtils.showToast(CitizenCardActivity.this, response.getMessage());
                }
            }


        });
    }

    private void updateUi() {
        // Nothing is drawn until a status has been loaded.
        if (citizenCardStatus == null) {
            return;
        }
        if (citizenCardStatus.getReadBalStatus() == 0) {    //未开通 余额查询
            openAndCloseBalanceTv.setText(R.string.open);
            openAndCloseBalanceTv.setBackgroundResource(R.drawable.color_1bc6da_button);
            openAndCloseBalanceTv.setTextColor(ContextCompat.getColor(this, R.color.white));

        } else {    //已开通 余额查询
            openAndCloseBalanceTv.setText(R.string.close);
            openAndCloseBalanceTv.setTextColor(ContextCompat.getColor(this, R.color.color_1BC6DA));
            openAndCloseBalanceTv.setBackgroundResource(R.drawable.color_1bc6da_no_fill);
        }

        if (citizenCardStatus.getCardRechrgeStatus() == 0) {   //未开通 补登充值
            openAndCloseRechargeTv.setText(R.string.open);

            // While balance lookup is off, the top-up open button uses a light yellow background,
            // which marks the state in which opening top-up is refused.
            if (citizenCardStatus.getReadBalStatus() == 0) {
                openAndCloseRechargeTv.setBackgroundResource(R.drawable.light_yellow_button);

            } else {
                openAndCloseRechargeTv.setBackgroundResource(R.drawable.color_1bc6da_button);
            }
            openAndCloseRechargeTv.setTextColor(ContextCompat.getColor(this, R.color.white));


        } else {    //已开通 补登充值
            // An open service shows the close label as an outlined button with coloured text, the
            // reverse of the filled open button.
            openAndCloseRechargeTv.setText(R.string.close);
            openAndCloseRechargeTv.setBackgroundResource(R.drawable.color_1bc6da_no_fill);
            openAndCloseRechargeTv.setTextColor(ContextCompat.getColor(this, R.color.color_1BC6DA));
        }

    }



}
