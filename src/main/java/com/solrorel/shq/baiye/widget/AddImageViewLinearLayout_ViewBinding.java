/*
 * Binds the views of view_addimage to the fields of AddImageViewLinearLayout and routes their
 * clicks, in the form of a ButterKnife binder. The constructor looks up the eight required slot
 * views, casts each one to AddImageView and stores it on the target and on a private field. Each
 * slot also gets a debouncing click listener that calls target.onClick. The four row layouts are
 * then looked up. unbind undoes all of this: it nulls every target field, detaches each click
 * listener and clears its own references, and it can run only once.
 */
package com.solrorel.shq.baiye.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class AddImageViewLinearLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddImageViewLinearLayout target;

  /**
   * Kept so unbind can detach each slot's click listener after the target fields are cleared.
   */
  private View addImageView1View;
  private View addImageView2View;
  private View addImageView3View;
  private View addImageView4View;
  private View addImageView5View;
  private View addImageView6View;
  private View addImageView7View;
  private View addImageView8View;

  @UiThread
  public AddImageViewLinearLayout_ViewBinding(AddImageViewLinearLayout target) {
    // Uses the target itself as the root to search for views.
    this(target, target);
  }

  /**
   * Must run on the UI thread. findRequiredView throws if an id is missing from source, and
   * castView throws if the view has the wrong type; the description string names the field and
   * method in that error.
   */
  @UiThread
  public AddImageViewLinearLayout_ViewBinding(final AddImageViewLinearLayout target,
      View source) {
    this.target = target;

    View view;
    // Each of the eight slots is found, cast, stored and given a listener in the same sequence.
    view = Utils.findRequiredView(source, R.id.addImageView_1, "field 'addImageView_1' and method 'onClick'");
    target.addImageView_1 = Utils.castView(view, R.id.addImageView_1, "field 'addImageView_1'", AddImageView.class);
    addImageView1View = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession
    // before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImageView_2, "field 'addImageView_2' and method 'onClick'");
    target.addImageView_2 = Utils.castView(view, R.id.addImageView_2, "field 'addImageView_2'", AddImageView.class);
    addImageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImageView_3, "field 'addImageView_3' and method 'onClick'");
    target.addImageView_3 = Utils.castView(view, R.id.addImageView_3, "field 'addImageView_3'", AddImageView.class);
    addImageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImageView_4, "field 'addImageView_4' and method 'onClick'");
    target.addImageView_4 = Utils.castView(view, R.id.addImageView_4, "field 'addImageView_4'", AddImageView.class);
    addImageView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImageView_5, "field 'addImageView_5' and method 'onClick'");
    target.addImageView_5 = Utils.castView(view, R.id.addImageView_5, "field 'addImageView_5'", AddImageView.class);
    addImageView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImageView_6, "field 'addImageView_6' and method 'onClick'");
    target.addImageView_6 = Utils.castView(view, R.id.addImageView_6, "field 'addImageView_6'", AddImageView.class);
    addImageView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImageView_7, "field 'addImageView_7' and method 'onClick'");
    target.addImageView_7 = Utils.castView(view, R.id.addImageView_7, "field 'addImageView_7'", AddImageView.class);
    addImageView7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImageView_8, "field 'addImageView_8' and method 'onClick'");
    target.addImageView_8 = Utils.castView(view, R.id.addImageView_8, "field 'addImageView_8'", AddImageView.class);
    addImageView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows need no listener, so each is found and cast in one call.
    target.addImage_ll_1 = Utils.findRequiredViewAsType(source, R.id.addImage_ll_1, "field 'addImage_ll_1'", LinearLayout.class);
    target.addImage_ll_2 = Utils.findRequiredViewAsType(source, R.id.addImage_ll_2, "field 'addImage_ll_2'", LinearLayout.class);
    target.addImage_ll_3 = Utils.findRequiredViewAsType(source, R.id.addImage_ll_3, "field 'addImage_ll_3'", LinearLayout.class);
    target.addImage_ll_4 = Utils.findRequiredViewAsType(source, R.id.addImage_ll_4, "field 'addImage_ll_4'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared. Otherwise it nulls its
   * target reference first, so a repeat call fails, then clears the target's twelve view fields
   * and detaches every slot listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddImageViewLinearLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImageView_1 = null;
    target.addImageView_2 = null;
    target.addImageView_3 = null;
    target.addImageView_4 = null;
    target.addImageView_5 = null;
    target.addImageView_6 = null;
    target.addImageView_7 = null;
    target.addImageView_8 = null;
    target.addImage_ll_1 = null;
    target.addImage_ll_2 = null;
    target.addImage_ll_3 = null;
    target.addImage_ll_4 = null;

    // Removing a listener releases the anonymous class that holds the target.
    addImageView1View.setOnClickListener(null);
    addImageView1View = null;
    addImageView2View.setOnClickListener(null);
    addImageView2View = null;
    addImageView3View.setOnClickListener(null);
    addImageView3View = null;
    addImageView4View.setOnClickListener(null);
    addImageView4View = null;
    addImageView5View.setOnClickListener(null);
    addImageView5View = null;
    addImageView6View.setOnClickListener(null);
    addImageView6View = null;
    addImageView7View.setOnClickListener(null);
    addImageView7View = null;
    addImageView8View.setOnClickListener(null);
    addImageView8View = null;
  }
}
