/*
 * Lets the user spend stars on a wish. It shows the star balance passed in by the caller, checks
 * the typed wish text and star count, then posts the exchange. On success it shows a confirmation
 * dialog whose button returns RESULT_OK to the caller. onViewClicked validates input before
 * exchangeIntegral sends the request, and only the server's success reply leads to showTipsDialog,
 * which alone sets the result and closes the screen. starNum is read once in onCreate and reused
 * by the balance check on every confirm tap.
 */
package com.zenvivo.bsitpiggy.ui.growplan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.dialog.BaseDialog;
import com.zenvivo.bsitpiggy.dialog.ExchangeTipsDialog;
import com.zenvivo.bsitpiggy.model.CommonBackJson;
import com.zenvivo.bsitpiggy.net.OkHttpUtil;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

import java.util.TreeMap;

import okhttp3.Request;

/**
 * 添加宝贝心愿：用星星兑换心愿，成功后回到奖励页的兑换记录
 */
public class AddBabyWishActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_wish_star_num)
    TextView tvWishStarNum;
    @BindView(R.id.edt_wish_name)
    EditText edtWishName;
    @BindView(R.id.edt_wish_star)
    EditText edtWishStar;

    /**
     * 奖励页传来的当前星星总数
     */
    private String starNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baby_wish);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("添加宝贝心愿");
        // May be null or empty when the caller passes no extra. The label then shows 0 and the
        // balance check in onViewClicked is skipped.
        starNum = getIntent().getStringExtra("starNum");
        tvWishStarNum.setText("当前星星：" + (TextUtils.isEmpty(starNum) ? "0" : starNum) + "枚");
    }

    @OnClick({R.id.img_toolbar_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.btn_confirm:
                String purpose = edtWishName.getText().toString().trim();
                String amt = edtWishStar.getText().toString().trim();
                if (TextUtils.isEmpty(purpose)) {
                    ToastUtils.showToast(this, "请输入宝贝心愿");
                    return;
                }
                // An empty field and a value of zero or less get the same prompt, so "0" and ""
                // both stop here.
                if (TextUtils.isEmpty(amt) || Integer.parseInt(amt) <= 0) {
                    ToastUtils.showToast(this, "请输入兑换的星星数");
                    return;
                }
                // The balance check runs only when starNum is a plain digit string. For example,
                // starNum "10" with amt "12" stops here. A missing starNum lets the request go and
                // leaves the limit to the server.
                if (!TextUtils.isEmpty(starNum) && TextUtils.isDigitsOnly(starNum)
                        && Integer.parseInt(amt) > Integer.parseInt(starNum)) {
                    ToastUtils.showToast(this, "星星数量不足");
                    return;
                }
                exchangeIntegral(purpose, Integer.parseInt(amt));
                break;
        }
    }

    /**
     * 星星兑换心愿
     */
    private void exchangeIntegral(final String purpose, final int integralAmt) {
        // TreeMap keeps the request parameters ordered by key: bindId, integralAmt, purpose.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bindId", SharedUtils.getBindId(this));
        map.put("purpose", purpose);
        map.put("integralAmt", integralAmt + "");
        showProgressDialog("");
        OkHttpUtil.getInstance().post(this, IP.EXCHANGE_INTEGRAL, map, new OkHttpUtil.ResultCallback<CommonBackJson<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                hideProgressDialog();
                ToastUtils.showToast(AddBabyWishActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(CommonBackJson<String> response) {
                hideProgressDialog();
                // A code of "1" marks success. Any other code shows the server's message and keeps
                // the form filled in for another try.
                if ("1".equals(response.getCode())) {
                    showTipsDialog(purpose, integralAmt);
                } else {
                    ToastUtils.showToast(AddBabyWishActivity.this, response.getMessage());
                }
            }
        });
    }

    //兑换成功提示，确认后回到奖励页的兑换记录（第二个标签）
    private void showTipsDialog(String purpose, int integralAmt) {
        ExchangeTipsDialog dialog = new ExchangeTipsDialog(this, "兑换成功",
                "已用" + integralAmt + "枚星星兑换宝贝心愿：" + purpose, R.drawable.act2_wish_success,
                new BaseDialog.OnSubmitListener<String>() {
                    @Override
                    public void onSubmit(String s) {
                        // RESULT_OK is set before finish so the caller sees it in its result
                        // callback.
                        setResult(RESULT_OK, new Intent().putExtra("tag", 1));
                        finish();
                    }
                });
        // Back presses and outside taps do not dismiss the dialog, so its button, the one path
        // that sets the result, is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }
}
