/*
 * Routes taps on the fingerprint icon to FingerprintPasswordActivity.onViewClicked through a
 * debounced listener, and unbind removes that listener. The activity has no bound view fields.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class FingerprintPasswordActivity_ViewBinding implements Unbinder {
  private FingerprintPasswordActivity target;

  private View ivFingerprintView;

  @UiThread
  public FingerprintPasswordActivity_ViewBinding(FingerprintPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintPasswordActivity_ViewBinding(final FingerprintPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at once if the layout lacks iv_fingerprint.
    view = Utils.findRequiredView(source, R.id.iv_fingerprint, "method 'onViewClicked'");
    ivFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintPasswordActivity target = this.target;
    // target is cleared first, so a repeated unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    ivFingerprintView.setOnClickListener(null);
    ivFingerprintView = null;
  }
}
