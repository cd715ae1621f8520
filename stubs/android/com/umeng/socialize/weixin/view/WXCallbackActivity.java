/*
 * Stand-in for the Umeng share SDK's WXCallbackActivity (not served by any registry): the page
 * WeChat opens to hand back a share/login answer. There is no WeChat here, so it is a plain
 * Activity that has nothing to hand on and closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
