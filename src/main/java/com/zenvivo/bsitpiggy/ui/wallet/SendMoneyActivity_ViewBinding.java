/*
 * Fills SendMoneyActivity's annotated view fields by id from a root view and sends clicks on the
 * toolbar back button to onViewClicked. unbind() reverses this by clearing every field, detaching
 * the click listener and dropping the activity reference.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class SendMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is detected.
   */
  private SendMoneyActivity target;

  /**
   * Keeps the back button view so unbind() can remove its click listener.
   */
  private View view7f09014b;

  @UiThread
  public SendMoneyActivity_ViewBinding(SendMoneyActivity target) {
    // Searches for views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMoneyActivity_ViewBinding(final SendMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent from the layout or the view is not of the stated type;
    // the text names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tv_money_5 = Utils.findRequiredViewAsType(source, R.id.tv_money_5, "field 'tv_money_5'", ImageView.class);
    target.tv_money_50 = Utils.findRequiredViewAsType(source, R.id.tv_money_50, "field 'tv_money_50'", ImageView.class);
    target.tv_money_20 = Utils.findRequiredViewAsType(source, R.id.tv_money_20, "field 'tv_money_20'", ImageView.class);
    target.tv_money_100 = Utils.findRequiredViewAsType(source, R.id.tv_money_100, "field 'tv_money_100'", ImageView.class);
    target.tv_money_10 = Utils.findRequiredViewAsType(source, R.id.tv_money_10, "field 'tv_money_10'", ImageView.class);
    target.tv_money_custom = Utils.findRequiredViewAsType(source, R.id.tv_money_custom, "field 'tv_money_custom'", ImageView.class);
    target.imgDolphin = Utils.findRequiredViewAsType(source, R.id.img_dolphin, "field 'imgDolphin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    view7f09014b = view;
    // Back-button clicks go through a debouncing listener before reaching onViewClicked.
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
    SendMoneyActivity target = this.target;
    // Unbinding twice throws instead of clearing fields on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tv_money_5 = null;
    target.tv_money_50 = null;
    target.tv_money_20 = null;
    target.tv_money_100 = null;
    target.tv_money_10 = null;
    target.tv_money_custom = null;
    target.imgDolphin = null;

    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
  }
}
