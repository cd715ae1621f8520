/*
 * Shows the splash layout and waits 500 ms. Then it opens LoginActivity, or shows a protocol
 * dialog when SharedUtils.isFrist returns true. The dialog text gets clickable spans on its first
 * and last 《…》 titles, and clickableSpan maps a tapped span to the user or privacy protocol page.
 * Confirming leads to the welcome guide; cancelling only closes this screen. onDestroy clears the
 * handler, so a pending delay cannot act after the screen is gone.
 */
package com.zenvivo.bsitpiggy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.zenvivo.bsitpiggy.R;
import com.zenvivo.bsitpiggy.base.BaseActivity;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.ui.account.UserProtocolActivity;
import com.zenvivo.bsitpiggy.ui.login.LoginActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;

public class SplashActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (SharedUtils.isFrist(SplashActivity.this)) {
					dialogTip();
				} else {
					Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			}
		}, 500);
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback, including the 500 ms runnable, so leaving
		// early opens neither the dialog nor the login screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 弹窗提示内容
	 */
	private void dialogTip() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View dialogView = View.inflate(this, R.layout.dialog_protocol_tip, null);
		TextView tvProtocol = dialogView.findViewById(R.id.tv2);
		tvProtocol.setText(getResources().getString(R.string.protocol_tips));
		setLink(tvProtocol);
		builder.setView(dialogView);
		final AlertDialog dialog = builder.create();
		// Outside taps cannot close the dialog, so the user has to pick a button to move on.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		dialogView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismiss before finish so the dialog window does not outlive the activity.
				dialog.dismiss();
				Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
				startActivity(intent);
				finish();
			}
		});
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
	}

	private void setLink(TextView textView) {
		String full = textView.getText().toString();
		int start1 = full.indexOf("《");
		int start2 = full.lastIndexOf("《");
		// The +1 puts each end just past the closing mark, so a span covers the whole 《…》 title.
		// With only one pair, both ranges are equal and both spans mark the same title.
		int end1 = full.indexOf("》") + 1;
		int end2 = full.lastIndexOf("》") + 1;
		// Starts and ends are paired by position: the first span uses start1/end1, the second
		// start2/end2.
		textView.setText(getClickableSpan(full, new int[]{start1, start2}, new int[]{end1, end2}, 0xffff6900));
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void clickableSpan(View v, int location) {
		String title = getResources().getString(R.string.protocol_tips);
		String requestUrl = "";
		// Location 1 is the first 《…》 title and 2 the last. For text like "read 《A》 and 《B》",
		// location 1 gives title "A" with the user protocol URL. Any other value keeps the whole
		// tip text as the title and an empty URL.
		if (location == 1) {
			title = title.substring(title.indexOf("《") + 1, title.indexOf("》"));
			requestUrl = Constant.USER_PROTOCOL_URL;
		} else if (location == 2) {
			title = title.substring(title.lastIndexOf("《") + 1, title.lastIndexOf("》"));
			requestUrl = Constant.PRIVACY_PROTOCOL_URL;
		}
		startActivity(new Intent(this, UserProtocolActivity.class)
				.putExtra("requestUrl", requestUrl)
				.putExtra("title", title));
	}
}
