/*
 * Fills QueryBankInfoActivity's toolbar, title, search box and bank list fields from the view
 * tree, and sends clicks on the toolbar back icon to the no-argument onViewClicked. unbind clears
 * the four fields and the back icon's listener, and throws on a second call.
 */
package com.zenvivo.bsitpiggy.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class QueryBankInfoActivity_ViewBinding implements Unbinder {
  private QueryBankInfoActivity target;

  private View imgToolbarLeftView;

  @UiThread
  public QueryBankInfoActivity_ViewBinding(QueryBankInfoActivity target) {
    // Binding starts from the decor view, so the activity's layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryBankInfoActivity_ViewBinding(final QueryBankInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    // The back icon gets only a click listener and has no field on the target.
    view = Utils.findRequiredView(source, R.id.img_toolbar_left, "method 'onViewClicked'");
    imgToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked without an argument, matching the handler's signature, so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryBankInfoActivity target = this.target;
    // A repeated unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.edtSearch = null;
    target.rvBank = null;

    // The listener is removed before the reference is dropped, so the icon no longer holds the
    // unbound activity.
    imgToolbarLeftView.setOnClickListener(null);
    imgToolbarLeftView = null;
  }
}
