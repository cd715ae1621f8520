/*
 * Adds no members; all behavior is inherited from Umeng's WXCallbackActivity.
 */
package com.zenvivo.bsitpiggy.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {}
