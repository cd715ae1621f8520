/*
 * Binds ExchangeTipsDialog's two TextViews and its ImageView to their layout ids and sends
 * debounced clicks on the confirm button to its onClick. unbind clears those fields and the
 * listener, and only the first call to it succeeds.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class ExchangeTipsDialog_ViewBinding implements Unbinder {
  private ExchangeTipsDialog target;

  private View btnConfirm;

  @UiThread
  public ExchangeTipsDialog_ViewBinding(ExchangeTipsDialog target) {
    // Looks views up from the dialog window's decor view, so the dialog's layout must already be
    // on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeTipsDialog_ViewBinding(final ExchangeTipsDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, naming the field in the message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.tips_iv = Utils.findRequiredViewAsType(source, R.id.tips_iv, "field 'tips_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirm = view;
    // Repeated taps before the debounce resets call onClick only once, which keeps dismiss and
    // onSubmit from running twice.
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
    ExchangeTipsDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_tv = null;
    target.tips_iv = null;

    // Removing the listener stops a late click from reaching a dialog whose fields are now null.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
