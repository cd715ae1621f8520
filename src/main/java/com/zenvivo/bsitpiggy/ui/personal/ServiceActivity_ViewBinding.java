/*
 * Connects ServiceActivity's title and toolbar views to its fields and sends clicks on four views
 * to the activity's single onViewClicked(View). Each clickable view is looked up from one root,
 * kept in a private field and given a debouncing listener that forwards the clicked view. unbind()
 * clears the two activity fields and then removes all four listeners. A second unbind() throws.
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); the null check there relies on it.
   */
  private ServiceActivity target;

  /**
   * None of the four clickable views has an activity field, so these private fields are their only
   * references for unbind().
   */
  private View imgToolbarLeftView;

  private View tvServiceHelpView;

  private View tvServiceFeedbackView;

  private View tvServiceAccountQueryView;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Searching the decor view requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // A missing id throws here with this description in the message.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    // All four listeners forward the clicked view, and the activity switches on its id to choose
    // the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_help, "method 'onViewClicked'");
    tvServiceHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_feedback, "method 'onViewClicked'");
    tvServiceFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_account_query, "method 'onViewClicked'");
    tvServiceAccountQueryView = view;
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
    ServiceActivity target = this.target;
    // Stops a repeated unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;

    // The listeners captured the activity, so removing them lets it be released.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    tvServiceHelpView.setOnClickListener(null);
    tvServiceHelpView = null;
    tvServiceFeedbackView.setOnClickListener(null);
    tvServiceFeedbackView = null;
    tvServiceAccountQueryView.setOnClickListener(null);
    tvServiceAccountQueryView = null;
  }
}
