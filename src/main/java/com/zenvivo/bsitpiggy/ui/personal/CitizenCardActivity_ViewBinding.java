/*
 * Connects CitizenCardActivity's layout views to the activity's fields and routes clicks on four
 * views to onViewClicked(View). The constructor resolves every view from one root. It stores each
 * view on the activity, and for the clickable ones it also keeps the view locally and attaches a
 * debouncing listener that forwards the clicked view. unbind() reverses both steps. It can run
 * only once, because it nulls target before doing anything else. Each lookup is independent of the
 * others, so their order carries no meaning beyond matching the fields cleared in unbind().
 */
package com.zenvivo.bsitpiggy.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class CitizenCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as already cleared.
   */
  private CitizenCardActivity target;

  private View openAndCloseBalanceTvView;

  private View openAndCloseRechargeTvView;

  /**
   * Kept only for detaching its listener in unbind(); the same holds for the other three View
   * fields.
   */
  private View callPhoneTvView;

  private View imgToolbarLeftView;

  @UiThread
  public CitizenCardActivity_ViewBinding(CitizenCardActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitizenCardActivity_ViewBinding(final CitizenCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.topHeaderIamge = Utils.findRequiredViewAsType(source, R.id.top_header_iamge, "field 'topHeaderIamge'", ImageView.class);
    target.card_tv_a = Utils.findRequiredViewAsType(source, R.id.card_tv_a, "field 'card_tv_a'", TextView.class);
    target.card_tv_b = Utils.findRequiredViewAsType(source, R.id.card_tv_b, "field 'card_tv_b'", TextView.class);
    // A missing id or wrong view type throws at bind time with this description in the message,
    // rather than failing later on a null field.
    view = Utils.findRequiredView(source, R.id.open_and_close_balance_tv, "field 'openAndCloseBalanceTv' and method 'onViewClicked'");
    target.openAndCloseBalanceTv = Utils.castView(view, R.id.open_and_close_balance_tv, "field 'openAndCloseBalanceTv'", TextView.class);
    openAndCloseBalanceTvView = view;
    // All four listeners call the same onViewClicked(View) with the clicked view, so the activity
    // must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.open_and_close_recharge_tv, "field 'openAndCloseRechargeTv' and method 'onViewClicked'");
    target.openAndCloseRechargeTv = Utils.castView(view, R.id.open_and_close_recharge_tv, "field 'openAndCloseRechargeTv'", TextView.class);
    openAndCloseRechargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "field 'call_phone_tv' and method 'onViewClicked'");
    target.call_phone_tv = Utils.castView(view, R.id.call_phone_tv, "field 'call_phone_tv'", TextView.class);
    callPhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_toolbar_left is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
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
    CitizenCardActivity target = this.target;
    // Guards against double unbind; the local copy lets the fields be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.topHeaderIamge = null;
    target.card_tv_a = null;
    target.card_tv_b = null;
    target.openAndCloseBalanceTv = null;
    target.toolbar = null;
    target.openAndCloseRechargeTv = null;
    target.call_phone_tv = null;

    // Each listener captured target, so removing it lets the activity be released even if a view
    // outlives it.
    openAndCloseBalanceTvView.setOnClickListener(null);
    openAndCloseBalanceTvView = null;
    openAndCloseRechargeTvView.setOnClickListener(null);
    openAndCloseRechargeTvView = null;
    callPhoneTvView.setOnClickListener(null);
    callPhoneTvView = null;
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
