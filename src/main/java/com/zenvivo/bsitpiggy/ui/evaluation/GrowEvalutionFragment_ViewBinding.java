/*
 * Generated ButterKnife binding that copies the seven views of the question layout into the
 * fragment's fields and clears them again. The constructor performs all the lookups, and unbind
 * nulls every field and may run only once.
 */
package com.zenvivo.bsitpiggy.ui.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvivo.bsitpiggy.R;

public class GrowEvalutionFragment_ViewBinding implements Unbinder {
  private GrowEvalutionFragment target;

  @UiThread
  public GrowEvalutionFragment_ViewBinding(GrowEvalutionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or has another type, and the
    // error names the field.
    target.question_type_iv = Utils.findRequiredViewAsType(source, R.id.question_type_iv, "field 'question_type_iv'", ImageView.class);
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.question_num_tv = Utils.findRequiredViewAsType(source, R.id.question_num_tv, "field 'question_num_tv'", TextView.class);
    target.question_pic_iv = Utils.findRequiredViewAsType(source, R.id.question_pic_iv, "field 'question_pic_iv'", ImageView.class);
    target.answer_rv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answer_rv'", RecyclerView.class);
    target.answer_tips_ll = Utils.findRequiredViewAsType(source, R.id.answer_tips_ll, "field 'answer_tips_ll'", LinearLayout.class);
    target.answer_tips_tv = Utils.findRequiredViewAsType(source, R.id.answer_tips_tv, "field 'answer_tips_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowEvalutionFragment target = this.target;
    // A second call to unbind fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_type_iv = null;
    target.question_title_tv = null;
    target.question_num_tv = null;
    target.question_pic_iv = null;
    target.answer_rv = null;
    target.answer_tips_ll = null;
    target.answer_tips_tv = null;
  }
}
