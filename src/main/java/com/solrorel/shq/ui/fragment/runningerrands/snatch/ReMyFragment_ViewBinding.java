/*
 * Binds eight views of ReMyFragment and one click. iv_back is both a field and the only click
 * source, and its clicks go to the fragment's onViewClicked, which takes no argument. unbind nulls
 * the eight fields and clears that one listener.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ReMyFragment_ViewBinding implements Unbinder {
  private ReMyFragment target;

  /**
   * Holds the back view only so unbind can remove its listener.
   */
  private View ivBackView;

  public ReMyFragment_ViewBinding(final ReMyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. castView then checks that the view is an
    // ImageView and throws IllegalStateException if it is not.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed here, which is enough while iv_back is the only click source.
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_office = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tv_office'", TextView.class);
    target.rl_office = Utils.findRequiredViewAsType(source, R.id.rl_office, "field 'rl_office'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared, so a repeated unbind throws on the line above.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.recyclerview = null;
    target.imageView = null;
    target.tv_realname = null;
    target.tv_signature = null;
    target.tv_office = null;
    target.rl_office = null;

    // The back view keeps its listener until here, after the fields are nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
