/*
 * Shows a one-button tips dialog whose title, body text and icon all come from the constructor.
 * initView fills nothing if any of the three is missing and shows a toast instead; otherwise it
 * sets the texts and the icon and gives the title a custom font loaded once into a static cache
 * shared by every instance. Clicking confirm dismisses the dialog and then reports an empty string
 * to the submit listener.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.utils.ToastUtils;

public class ExchangeTipsDialog extends BaseDialog {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tips_iv)
    ImageView tips_iv;
    private String title;
    private String content;
    private int resId;
    /**
     * Static, so after the first successful load every dialog reuses the same Typeface.
     */
    private static Typeface fontCache;

    public ExchangeTipsDialog(Context context, String title, String content,int resId, OnSubmitListener onSubmit) {
        super(context,title,content,resId, onSubmit);
        this.title = title;
        this.content = content;
        this.resId = resId;
    }

    @Override
    public void initView() {
        // The checks run in order and stop at the first failure, so only one toast shows and the
        // views keep whatever the layout gave them.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(context,"标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context,"内容不能为空");
            return;
        }
        // Resource id 0 is not a valid id, so it is treated as no icon.
        if (resId==0) {
            ToastUtils.showToast(context,"图标不能为空");
            return;
        }

        title_tv.setText(title);
        setTypeface();
        content_tv.setText(content);
        tips_iv.setImageResource(resId);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            this.dismiss();
            // The dialog is dismissed before the callback runs, and the callback always gets an
            // empty string.
            onSubmit.onSubmit("");
        }
    }

    /**
     * 设置字体
     */
    private void setTypeface() {
        Typeface fontType = getFontType(context);
        title_tv.setTypeface(fontType);
    }

    /**
     * 字体缓存
     */
    private static Typeface getFontType(Context context) {
        if (fontCache == null) {
            try {
                fontCache = Typeface.createFromAsset(context.getAssets(), "fonts/" + "HappyZcool-2016.ttf");
            } catch (Exception e) {
                // A failed load is not cached, so the next call tries again; meanwhile null is
                // handed to setTypeface.
                return null;
            }
        }
        return fontCache;
    }

    @Override
    public int getlayoutId() {
        return R.layout.dialog_exchange_tips;
    }
}
