/*
 * Wires AdvertActivity's views by id. It assigns the advert image and the skip label to the
 * activity's fields, and routes taps on the skip area through a debouncing listener to
 * onViewClicked. unbind reverses this once; a second call throws because target is already null.
 */
package com.zenvivo.bsitpiggy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  private View jumpRlView;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    target.imgAdvert = Utils.findRequiredViewAsType(source, R.id.img_advert, "field 'imgAdvert'", ImageView.class);
    target.jump_tv = Utils.findRequiredViewAsType(source, R.id.jump_tv, "field 'jump_tv'", TextView.class);
    // Required lookups throw if the layout lacks the id, so a renamed view fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.jump_rl, "method 'onViewClicked'");
    jumpRlView = view;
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
    AdvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdvert = null;
    target.jump_tv = null;

    // Removing the listener drops the activity reference that the anonymous click listener holds.
    jumpRlView.setOnClickListener(null);
    jumpRlView = null;
  }
}
