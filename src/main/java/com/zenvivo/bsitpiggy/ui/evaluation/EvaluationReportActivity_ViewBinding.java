/*
 * Looks up the title TextView and the report WebView from the layout into
 * EvaluationReportActivity's fields. Debounced taps on the toolbar back icon are forwarded to
 * onViewClicked(). unbind clears both fields and the listener, and throws if the bindings were
 * already cleared.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class EvaluationReportActivity_ViewBinding implements Unbinder {
  private EvaluationReportActivity target;

  private View imgToolbarLeftView;

  @UiThread
  public EvaluationReportActivity_ViewBinding(EvaluationReportActivity target) {
    // The single-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationReportActivity_ViewBinding(final EvaluationReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Throws if report_wv is missing or is not a WebView, so a layout mismatch shows up as soon as
    // the activity opens.
    target.report_wv = Utils.findRequiredViewAsType(source, R.id.report_wv, "field 'report_wv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.report_wv = null;

    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
