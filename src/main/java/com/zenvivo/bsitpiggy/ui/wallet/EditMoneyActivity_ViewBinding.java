/*
 * Connects EditMoneyActivity's title, toolbar, amount and note fields to views looked up by id
 * under a root view, and routes clicks on the back image and the confirm button to onViewClicked.
 * The one-argument constructor takes the window's decor view as that root. Neither clickable view
 * has a field on the activity, so both are kept here only so unbind can clear their listeners.
 * unbind nulls the four fields and the target, and a second call throws.
 */
package com.zenvivo.bsitpiggy.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class EditMoneyActivity_ViewBinding implements Unbinder {
  private EditMoneyActivity target;

  private View imgToolbarLeftView;
  private View btnConfirmView;

  @UiThread
  public EditMoneyActivity_ViewBinding(EditMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMoneyActivity_ViewBinding(final EditMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description when the id is missing, so a layout without
    // one of these views breaks binding right away.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // Both click targets share one debounced handler pattern, and onViewClicked tells them apart
    // by view id.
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
    EditMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.edtMoney = null;
    target.edtNote = null;

    // Clearing the listeners removes the views' references back to the activity.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
