/*
 * Connects the views of SearchClassActivity's layout to its fields with Butter Knife. Clicks on
 * the back icon, the delete-text icon and the search label go to its onViewClicked(View), which
 * tells them apart by the view passed. unbind undoes this once: it clears the six fields and
 * detaches the three listeners.
 */
package com.solrorel.shq.ui.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class SearchClassActivity_ViewBinding implements Unbinder {
  private SearchClassActivity target;

  /**
   * Held only so unbind can detach the click listener; the same holds for the two View fields
   * below.
   */
  private View ivTitleBackView;

  private View ivDeleteTextView;

  private View tvTitleSearchView;

  public SearchClassActivity_ViewBinding(SearchClassActivity target) {
    // With no view given, lookups start from the window's decor view, so the whole window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public SearchClassActivity_ViewBinding(final SearchClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // Butter Knife's debouncing listener ignores any further click, on this or another such
    // listener, until the main thread re-enables clicks after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one step, for views that get a field but no listener.
    target.ivTitleSearchDimgray = Utils.findRequiredViewAsType(source, R.id.iv_title_search_dimgray, "field 'ivTitleSearchDimgray'", ImageView.class);
    target.edtSearchInfo = Utils.findRequiredViewAsType(source, R.id.edt_search_info, "field 'edtSearchInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'ivDeleteText' and method 'onViewClicked'");
    target.ivDeleteText = Utils.castView(view, R.id.iv_delete_text, "field 'ivDeleteText'", ImageView.class);
    ivDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchClassActivity target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.ivTitleSearchDimgray = null;
    target.edtSearchInfo = null;
    target.ivDeleteText = null;
    target.tvTitleSearch = null;
    target.recyclerview = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivDeleteTextView.setOnClickListener(null);
    ivDeleteTextView = null;
    tvTitleSearchView.setOnClickListener(null);
    tvTitleSearchView = null;
  }
}
