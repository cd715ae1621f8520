/*
 * Binds a CreateSuccessDialog: it finds title_tv and content_tv by id, routes the confirm button
 * to onClick through a debouncing listener, and undoes all of it once in unbind.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class CreateSuccessDialog_ViewBinding implements Unbinder {
  private CreateSuccessDialog target;

  private View btnConfirmView;

  @UiThread
  public CreateSuccessDialog_ViewBinding(CreateSuccessDialog target) {
    // The search root is the dialog window's decor view, so the content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSuccessDialog_ViewBinding(final CreateSuccessDialog target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    View view;
    // The button is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateSuccessDialog target = this.target;
    // A second unbind throws IllegalStateException because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_tv = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
