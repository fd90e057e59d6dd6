/*
 * Fills two TextView fields of JobAllJobCompanyIntroduceFragment from its layout, textView from
 * jobcompanyintroduce_textview and textView2 from none_message, and nulls both on unbind; no click
 * listeners are set.
 */
package com.solrorel.shq.ui.fragment.job;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobAllJobCompanyIntroduceFragment_ViewBinding implements Unbinder {
  private JobAllJobCompanyIntroduceFragment target;

  public JobAllJobCompanyIntroduceFragment_ViewBinding(JobAllJobCompanyIntroduceFragment target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.jobcompanyintroduce_textview, "field 'textView'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.none_message, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    JobAllJobCompanyIntroduceFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textView2 = null;
  }
}
