/*
 * Connects a ShenghuoFragment to the views of its inflated layout through Butter Knife's Unbinder
 * contract, and later disconnects them. The constructor finds fifteen views under source and
 * writes them into the fragment's fields. For twelve of those views it also installs a click
 * listener that forwards to target.onViewClicked, and it keeps those twelve in this object's own
 * fields. unbind uses those fields to detach the listeners after it nulls the fragment's fields,
 * and it may run only once.
 */
package com.solrorel.shq.ui.fragment.classify;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class ShenghuoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is non-null from construction until unbind, and a null value is how
   * unbind detects a second call.
   */
  private ShenghuoFragment target;

  /**
   * Holds the view bound as llMeirong. This field and the eleven below exist only so unbind can
   * remove the click listeners, which is why the three views without listeners have no such field.
   */
  private View view2131297930;

  private View view2131298089;

  private View view2131298066;

  private View view2131297902;

  private View view2131297921;

  private View view2131298021;

  private View view2131297901;

  private View view2131297828;

  private View view2131297974;

  private View view2131297831;

  private View view2131297823;

  private View view2131297874;

  /**
   * Each lookup throws IllegalStateException if source has no view with that id or the view is not
   * of the requested class, so a layout that drops or retypes one of these ids fails here instead
   * of leaving a null field. target is final because every anonymous listener below captures it.
   */
  public ShenghuoFragment_ViewBinding(final ShenghuoFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the exception message when the lookup fails.
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    // Finding the untyped View first and casting it separately keeps a plain View reference for
    // view2131297930 and for the listener. The description names both the field and the method
    // because the view serves both.
    view = Utils.findRequiredView(source, R.id.ll_meirong, "field 'llMeirong' and method 'onViewClicked'");
    target.llMeirong = Utils.castView(view, R.id.ll_meirong, "field 'llMeirong'", RelativeLayout.class);
    view2131297930 = view;
    // All twelve listeners call the same target.onViewClicked(v), so the fragment has only the
    // clicked view v to tell them apart. DebouncingOnClickListener shares one enabled flag across
    // its instances and re-enables it in a runnable posted to the view, so a tap on any bound view
    // before that runnable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhufang, "field 'llZhufang' and method 'onViewClicked'");
    target.llZhufang = Utils.castView(view, R.id.ll_zhufang, "field 'llZhufang'", RelativeLayout.class);
    view2131298089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixiu, "field 'llWeixiu' and method 'onViewClicked'");
    target.llWeixiu = Utils.castView(view, R.id.ll_weixiu, "field 'llWeixiu'", RelativeLayout.class);
    view2131298066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiazheng, "field 'llJiazheng' and method 'onViewClicked'");
    target.llJiazheng = Utils.castView(view, R.id.ll_jiazheng, "field 'llJiazheng'", RelativeLayout.class);
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kuaidi, "field 'llKuaidi' and method 'onViewClicked'");
    target.llKuaidi = Utils.castView(view, R.id.ll_kuaidi, "field 'llKuaidi'", RelativeLayout.class);
    view2131297921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangye, "field 'llShangye' and method 'onViewClicked'");
    target.llShangye = Utils.castView(view, R.id.ll_shangye, "field 'llShangye'", RelativeLayout.class);
    view2131298021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaoyu, "field 'llJiaoyu' and method 'onViewClicked'");
    target.llJiaoyu = Utils.castView(view, R.id.ll_jiaoyu, "field 'llJiaoyu'", RelativeLayout.class);
    view2131297901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dache, "field 'llDache' and method 'onViewClicked'");
    target.llDache = Utils.castView(view, R.id.ll_dache, "field 'llDache'", RelativeLayout.class);
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiche, "field 'llQiche' and method 'onViewClicked'");
    target.llQiche = Utils.castView(view, R.id.ll_qiche, "field 'llQiche'", RelativeLayout.class);
    view2131297974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dazi, "field 'llDazi' and method 'onViewClicked'");
    target.llDazi = Utils.castView(view, R.id.ll_dazi, "field 'llDazi'", RelativeLayout.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_congwu, "field 'llCongwu' and method 'onViewClicked'");
    target.llCongwu = Utils.castView(view, R.id.ll_congwu, "field 'llCongwu'", RelativeLayout.class);
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuwu, "field 'llFuwu' and method 'onViewClicked'");
    target.llFuwu = Utils.castView(view, R.id.ll_fuwu, "field 'llFuwu'", RelativeLayout.class);
    view2131297874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and given no listener, so no field here is needed for unbind.
    target.boyShenghuo = Utils.findRequiredViewAsType(source, R.id.boy_shenghuo, "field 'boyShenghuo'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the rest of the method still reach the
    // fragment, while a second unbind call finds null and throws.
    ShenghuoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields no longer hold views from the old layout; fragment code
    // that touches them before a new binding gets a NullPointerException.
    target.errorloadingview = null;
    target.ProgressBar = null;
    target.llMeirong = null;
    target.llZhufang = null;
    target.llWeixiu = null;
    target.llJiazheng = null;
    target.llKuaidi = null;
    target.llShangye = null;
    target.llJiaoyu = null;
    target.llDache = null;
    target.llQiche = null;
    target.llDazi = null;
    target.llCongwu = null;
    target.llFuwu = null;
    target.boyShenghuo = null;

    // Each listener holds target, so a view that outlives this binding would otherwise keep the
    // fragment reachable and could still deliver clicks to a fragment whose view fields are now
    // null.
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131298089.setOnClickListener(null);
    view2131298089 = null;
    view2131298066.setOnClickListener(null);
    view2131298066 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
    view2131298021.setOnClickListener(null);
    view2131298021 = null;
    view2131297901.setOnClickListener(null);
    view2131297901 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297974.setOnClickListener(null);
    view2131297974 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
  }
}
