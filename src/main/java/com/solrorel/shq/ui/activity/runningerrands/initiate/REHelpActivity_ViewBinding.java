package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class REHelpActivity_ViewBinding implements Unbinder {
  private REHelpActivity target;

  private View ivBackView;

  public REHelpActivity_ViewBinding(REHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public REHelpActivity_ViewBinding(final REHelpActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    target.mEtReSeach = Utils.findRequiredViewAsType(source, R.id.et_re_seach, "field 'mEtReSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    REHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mExpandableListView = null;
    target.mEtReSeach = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
