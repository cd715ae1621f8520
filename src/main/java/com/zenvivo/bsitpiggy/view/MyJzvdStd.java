/*
 * Subclass of the cn.jzvd standard player that adds no behaviour; its two constructors pass
 * straight through so it can be built in code or inflated from XML.
 */
package com.zenvivo.bsitpiggy.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 播放页用的标准播放器（JzvdStd），布局里按完整类名引用。
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
