/*
 * Wires WithdrawActivity's bound fields and its click handler to views under a layout root. The
 * constructor finds each required view by id and assigns it to the activity field. It routes
 * clicks on the back icon, the withdraw-all text and the confirm button to onViewClicked through
 * debouncing listeners, and unbind reverses all of this. The three click views are kept here so
 * unbind can detach their listeners.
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

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View imgToolbarLeftView;

  private View tvWithdrawAllView;

  private View btnConfirmWithdrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.edtWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.edt_withdraw_money, "field 'edtWithdrawMoney'", EditText.class);
    target.tvWithdrawTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total, "field 'tvWithdrawTotal'", TextView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    // DebouncingOnClickListener filters out clicks that come in quick succession before calling
    // doClick, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_withdraw, "method 'onViewClicked'");
    btnConfirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws, because the first call sets target to null and this check catches
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvCardNo = null;
    target.edtWithdrawMoney = null;
    target.tvWithdrawTotal = null;
    target.edtNote = null;

    // Removing the listeners drops their references to target, which lets the activity be
    // collected.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    btnConfirmWithdrawView.setOnClickListener(null);
    btnConfirmWithdrawView = null;
  }
}
