/*
 * Shows the bank card bound under the stored bindId and leads to the card-change flow. The bindId
 * is read once in initView, and onResume then reloads the BindInfo row from the greenDAO session
 * on every resume, so returning from BankCardGetCodeActivity shows current data. Card number, bank
 * name and round icon appear only when the row exists with a non-empty account number, and the
 * same check gates the change button.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.gen.BindInfoDao;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.utils.CommUtils;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

public class BankCardActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bank_card_no)
    TextView bank_card_no;
    @BindView(R.id.bank_icon)
    ImageView bank_icon;

    /**
     * Set in initView, which runs before the first onResume query.
     */
    String bindId;
    private BindInfo bindInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // unique() yields null when no row matches, which the next check handles, and throws if
        // several rows share the bindId.
        bindInfo = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().queryBuilder().where(BindInfoDao.Properties.BindId.eq(bindId)).unique();
        if (null!=bindInfo&&!TextUtils.isEmpty(bindInfo.getAcctNo())){
            bank_card_no.setText(CommUtils.formatBankCard(bindInfo.getAcctNo()));
            bank_name.setText(bindInfo.getBankName());
            // Memory and disk caching are both off, so the icon is fetched again each time. A
            // failed load shows bankcard_image_logo, and the result is cropped to a circle.
            Glide.with(this).load(bindInfo.getBankIconUrl()).error(R.mipmap.bankcard_image_logo).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(bank_icon);
        }
    }

    private void initView() {
        tvToolbarTitle.setText("银行卡管理");
        bindId = SharedUtils.getBindId(this);
    }

    @OnClick({R.id.img_toolbar_left, R.id.change_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_left:
                finish();
                break;
            case R.id.change_bank:
                // Uses the bindInfo loaded on the last resume, and without a card number a toast
                // is shown instead of opening the change flow.
                if (null!=bindInfo&&!TextUtils.isEmpty(bindInfo.getAcctNo())) {
                    startActivity(new Intent(this, BankCardGetCodeActivity.class));
                }else {
                    ToastUtils.showToast(this,"未绑定银行卡");
                }
                break;
        }
    }

}
