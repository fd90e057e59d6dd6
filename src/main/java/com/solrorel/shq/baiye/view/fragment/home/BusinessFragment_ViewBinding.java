/*
 * Butter Knife binding for BusinessFragment. The constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's fields, failing at once if an id is missing or
 * has the wrong type. The six clickable rows also get a debouncing listener that forwards to the
 * fragment's onClick, and each row is kept in a field. unbind uses those fields to detach the
 * listeners, clears every fragment field, and refuses a second call.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.CircleImageView;

public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks the bindings as already cleared.
   */
  private BusinessFragment target;

  /**
   * One field per click-bound row, kept only so unbind can remove its listener.
   */
  private View view2131296610;

  private View view2131296605;

  private View view2131296607;

  private View view2131296606;

  private View view2131296611;

  private View view2131296612;

  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    target.llBasetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'llBasetitle'", LinearLayout.class);
    target.heatBacke = Utils.findRequiredViewAsType(source, R.id.heat_backe, "field 'heatBacke'", ImageView.class);
    target.basetitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'basetitleTitle'", TextView.class);
    target.businessHead = Utils.findRequiredViewAsType(source, R.id.business_head, "field 'businessHead'", CircleImageView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'businessName'", TextView.class);
    target.businessCategory = Utils.findRequiredViewAsType(source, R.id.business_category, "field 'businessCategory'", TextView.class);
    target.businessAdress = Utils.findRequiredViewAsType(source, R.id.business_adress, "field 'businessAdress'", TextView.class);
    // findRequiredView throws IllegalStateException, naming the field and method in this text, if
    // the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.business_rl_message, "field 'businessRlMessage' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so a layout change of view type
    // fails here at bind time.
    target.businessRlMessage = Utils.castView(view, R.id.business_rl_message, "field 'businessRlMessage'", LinearLayout.class);
    view2131296607 = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_rl_goods, "field 'businessRlYulan' and method 'onClick'");
    target.businessRlYulan = Utils.castView(view, R.id.business_rl_goods, "field 'businessRlYulan'", LinearLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_rl_youhui, "field 'businessRlYouhui' and method 'onClick'");
    target.businessRlYouhui = Utils.castView(view, R.id.business_rl_youhui, "field 'businessRlYouhui'", LinearLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_rl_scan, "field 'business_rl_scan' and method 'onClick'");
    target.business_rl_scan = Utils.castView(view, R.id.business_rl_scan, "field 'business_rl_scan'", LinearLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_rl_detailed, "field 'business_rl_detailed0' and method 'onClick'");
    target.business_rl_detailed0 = Utils.castView(view, R.id.business_rl_detailed, "field 'business_rl_detailed0'", LinearLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_rl_query, "field 'business_rl_query' and method 'onClick'");
    target.business_rl_query = Utils.castView(view, R.id.business_rl_query, "field 'business_rl_query'", LinearLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    // A second unbind throws instead of detaching listeners from views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is torn down.
    target.llBasetitle = null;
    target.heatBacke = null;
    target.basetitleTitle = null;
    target.businessHead = null;
    target.businessName = null;
    target.businessCategory = null;
    target.businessAdress = null;
    target.businessRlMessage = null;
    target.businessRlYulan = null;
    target.businessRlYouhui = null;
    target.business_rl_scan = null;
    target.business_rl_detailed0 = null;
    target.business_rl_query = null;

    // Removing each listener breaks the path from the view through the anonymous listener back to
    // the fragment.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
