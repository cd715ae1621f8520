/*
 * Shows text in a bundled money font that is loaded from assets once per process and shared by
 * every instance, with double-checked locking guarding the first load.
 */
package com.zenvivo.bsitpiggy.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MoneyTextView extends AppCompatTextView {
    /**
     * volatile lets other threads see the fully built Typeface without taking the lock.
     */
    private static volatile Typeface moneyFont;

    public MoneyTextView(Context context) {
        this(context, null);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context);
    }

    private void setCustomFont(Context context) {
        // 字体只加载一次，所有实例共用
        if (moneyFont == null) {
            synchronized (MoneyTextView.class) {
                if (moneyFont == null) {
                    moneyFont = Typeface.createFromAsset(context.getAssets(), "fonts/money_normal.otf");
                }
            }
        }
        setTypeface(moneyFont);
    }
}
