/*
 * Binds the views of a MyFragment layout to the fragment's fields and routes taps on its clickable
 * views to the fragment's onViewClicked. The constructor looks up each view by id under the given
 * root, casts it to the field's type and stores it on the target; for clickable views it also
 * keeps its own reference and attaches a click listener. unbind reverses this once, nulling the
 * fragment's view fields and then detaching every listener it attached. The fragment's field set
 * and this class must stay in step: adding a field or handler there needs a matching lookup, a
 * listener reference and an unbind line here.
 */
package com.solrorel.shq.baiye.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released, so it doubles as the guard against a second unbind.
   */
  private MyFragment target;

  /**
   * Each view2131... field holds one view that got a click listener, so unbind can detach it after
   * the fragment's own field for that view has been nulled; there is one such field per
   * setOnClickListener call in the constructor.
   */
  private View view2131297249;

  private View view2131299810;

  private View view2131299439;

  private View view2131299278;

  private View view2131299621;

  private View view2131297973;

  private View view2131298084;

  private View view2131297900;

  private View view2131297972;

  private View view2131297820;

  private View view2131297789;

  private View view2131297971;

  private View view2131298057;

  private View view2131297785;

  private View view2131298085;

  private View view2131297970;

  private View view2131297922;

  private View view2131297776;

  private View view2131297849;

  private View view2131297944;

  private View view2131299371;

  private View view2131298072;

  private View view2131298049;

  private View view2131297903;

  /**
   * Runs every lookup in order against source, which must be the inflated root containing all
   * these ids; if any id is missing or its view has another type, the Butter Knife Utils calls
   * throw IllegalStateException mid-way, leaving the target only partly filled and no Unbinder
   * returned.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view; it is needed because the same found view
    // is both cast into a target field and given a listener.
    View view;
    // findRequiredViewAsType does lookup and cast in one call; the quoted text is only used to
    // build the error message if the view is absent or not a TextView.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    // Split into findRequiredView then castView because this view also gets a listener; the
    // message names both the field and the method so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'img_setting' and method 'onViewClicked'");
    target.img_setting = Utils.castView(view, R.id.img_setting, "field 'img_setting'", ImageView.class);
    // Kept here as well as on the target, since unbind clears target.img_setting before it
    // detaches this view's listener.
    view2131297249 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked with the tapped view, so
        // the fragment must tell the sources apart by v, typically its id.
        target.onViewClicked(v);
      }
    });
    // Views looked up without a listener are only stored on the target; the fragment is expected
    // to fill or show them itself.
    target.img_role = Utils.findRequiredViewAsType(source, R.id.img_role, "field 'img_role'", ImageView.class);
    target.img_headview = Utils.findRequiredViewAsType(source, R.id.img_headview, "field 'img_headview'", ImageView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
    target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tv_voucher'", TextView.class);
    // Same lookup, cast, store and listen sequence as img_setting; repeated below for each
    // clickable view.
    view = Utils.findRequiredView(source, R.id.tv_lijitixian, "field 'tv_lijitixian' and method 'onViewClicked'");
    target.tv_lijitixian = Utils.castView(view, R.id.tv_lijitixian, "field 'tv_lijitixian'", TextView.class);
    view2131299810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "field 'tv_duihuan' and method 'onViewClicked'");
    target.tv_duihuan = Utils.castView(view, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    view2131299439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Four benefit and fee TextViews are bound for display only; none of them forwards taps.
    target.tv_todayBenefit = Utils.findRequiredViewAsType(source, R.id.tv_todayBenefit, "field 'tv_todayBenefit'", TextView.class);
    target.tv_monthBenefit = Utils.findRequiredViewAsType(source, R.id.tv_monthBenefit, "field 'tv_monthBenefit'", TextView.class);
    target.tv_totalBenefit = Utils.findRequiredViewAsType(source, R.id.tv_totalBenefit, "field 'tv_totalBenefit'", TextView.class);
    target.tv_inviteFee = Utils.findRequiredViewAsType(source, R.id.tv_inviteFee, "field 'tv_inviteFee'", TextView.class);
    // tv_benefit is the one TextView in this benefit group that is clickable.
    view = Utils.findRequiredView(source, R.id.tv_benefit, "field 'tv_benefit' and method 'onViewClicked'");
    target.tv_benefit = Utils.castView(view, R.id.tv_benefit, "field 'tv_benefit'", TextView.class);
    view2131299278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getmoney_record, "field 'tv_getmoney_record' and method 'onViewClicked'");
    target.tv_getmoney_record = Utils.castView(view, R.id.tv_getmoney_record, "field 'tv_getmoney_record'", TextView.class);
    view2131299621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Row containers are cast to LinearLayout, so changing their layout tag to another ViewGroup
    // type makes castView throw at bind time.
    view = Utils.findRequiredView(source, R.id.ll_qianzairenmai, "field 'll_qianzairenmai' and method 'onViewClicked'");
    target.ll_qianzairenmai = Utils.castView(view, R.id.ll_qianzairenmai, "field 'll_qianzairenmai'", LinearLayout.class);
    view2131297973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhijierenmai, "field 'll_zhijierenmai' and method 'onViewClicked'");
    target.ll_zhijierenmai = Utils.castView(view, R.id.ll_zhijierenmai, "field 'll_zhijierenmai'", LinearLayout.class);
    view2131298084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jianjierenmai, "field 'll_jianjierenmai' and method 'onViewClicked'");
    target.ll_jianjierenmai = Utils.castView(view, R.id.ll_jianjierenmai, "field 'll_jianjierenmai'", LinearLayout.class);
    view2131297900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The province, city and area rows share the single onViewClicked handler like every other row
    // here.
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'll_province' and method 'onViewClicked'");
    target.ll_province = Utils.castView(view, R.id.ll_province, "field 'll_province'", LinearLayout.class);
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
    target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promoters, "field 'll_promoters' and method 'onViewClicked'");
    target.ll_promoters = Utils.castView(view, R.id.ll_promoters, "field 'll_promoters'", LinearLayout.class);
    view2131297971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'onViewClicked'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    view2131298057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aply_store, "field 'll_aply_store' and method 'onViewClicked'");
    target.ll_aply_store = Utils.castView(view, R.id.ll_aply_store, "field 'll_aply_store'", LinearLayout.class);
    view2131297785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhiyin, "field 'll_zhiyin' and method 'onViewClicked'");
    target.ll_zhiyin = Utils.castView(view, R.id.ll_zhiyin, "field 'll_zhiyin'", LinearLayout.class);
    view2131298085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem, "field 'll_problem' and method 'onViewClicked'");
    target.ll_problem = Utils.castView(view, R.id.ll_problem, "field 'll_problem'", LinearLayout.class);
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kufu, "field 'll_kufu' and method 'onViewClicked'");
    target.ll_kufu = Utils.castView(view, R.id.ll_kufu, "field 'll_kufu'", LinearLayout.class);
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onViewClicked'");
    target.ll_about = Utils.castView(view, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fankui, "field 'll_fankui' and method 'onViewClicked'");
    target.ll_fankui = Utils.castView(view, R.id.ll_fankui, "field 'll_fankui'", LinearLayout.class);
    view2131297849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onViewClicked'");
    target.ll_order = Utils.castView(view, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_consumption is clickable although it sits between LinearLayout rows, so it is cast to
    // TextView rather than LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv_consumption, "field 'tv_consumption' and method 'onViewClicked'");
    target.tv_consumption = Utils.castView(view, R.id.tv_consumption, "field 'tv_consumption'", TextView.class);
    view2131299371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_tixian and ll_duihuan are bound without listeners; taps in those areas are handled
    // through tv_lijitixian and tv_duihuan, which carry the listeners.
    target.ll_tixian = Utils.findRequiredViewAsType(source, R.id.ll_tixian, "field 'll_tixian'", LinearLayout.class);
    target.ll_duihuan = Utils.findRequiredViewAsType(source, R.id.ll_duihuan, "field 'll_duihuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoyuanka, "field 'll_xiaoyuanka' and method 'onViewClicked'");
    target.ll_xiaoyuanka = Utils.castView(view, R.id.ll_xiaoyuanka, "field 'll_xiaoyuanka'", LinearLayout.class);
    view2131298072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiyanka, "field 'll_tiyanka' and method 'onViewClicked'");
    target.ll_tiyanka = Utils.castView(view, R.id.ll_tiyanka, "field 'll_tiyanka'", LinearLayout.class);
    view2131298049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_card is display-only, while the neighbouring ll_jika row is clickable.
    target.img_card = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'img_card'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jika, "field 'll_jika' and method 'onViewClicked'");
    target.ll_jika = Utils.castView(view, R.id.ll_jika, "field 'll_jika'", LinearLayout.class);
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    // view1 and view2 keep the plain View type, so findRequiredView alone is enough and no cast is
    // done.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  /**
   * Must be called at most once, after which neither the fragment's bound fields nor this object
   * hold views; calling it again throws.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and fails here, before touching any view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call even if a step below throws.
    this.target = null;

    // Nulling these lets the destroyed view hierarchy be collected while the fragment instance
    // lives on; fragment code that reads these fields after unbind gets null and must check for
    // it.
    target.tv_user_name = null;
    target.tv_user_number = null;
    target.img_setting = null;
    target.img_role = null;
    target.img_headview = null;
    target.tv_card_number = null;
    target.tv_adress = null;
    target.tv_bonus = null;
    target.tv_voucher = null;
    target.tv_lijitixian = null;
    target.tv_duihuan = null;
    target.tv_todayBenefit = null;
    target.tv_monthBenefit = null;
    target.tv_totalBenefit = null;
    target.tv_inviteFee = null;
    target.tv_benefit = null;
    target.tv_getmoney_record = null;
    target.ll_qianzairenmai = null;
    target.ll_zhijierenmai = null;
    target.ll_jianjierenmai = null;
    target.ll_province = null;
    target.ll_city = null;
    target.ll_area = null;
    target.ll_promoters = null;
    target.ll_user = null;
    target.ll_aply_store = null;
    target.ll_zhiyin = null;
    target.ll_problem = null;
    target.ll_kufu = null;
    target.ll_about = null;
    target.ll_fankui = null;
    target.ll_order = null;
    target.tv_consumption = null;
    target.ll_tixian = null;
    target.ll_duihuan = null;
    target.ll_xiaoyuanka = null;
    target.ll_tiyanka = null;
    target.img_card = null;
    target.ll_jika = null;
    target.tv_card = null;
    target.view1 = null;
    target.view2 = null;

    // Each anonymous listener captures the target, so detaching it breaks the reference from the
    // view back to the fragment; the field is nulled afterwards so this object holds no views
    // either.
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131299810.setOnClickListener(null);
    view2131299810 = null;
    view2131299439.setOnClickListener(null);
    view2131299439 = null;
    view2131299278.setOnClickListener(null);
    view2131299278 = null;
    view2131299621.setOnClickListener(null);
    view2131299621 = null;
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297971.setOnClickListener(null);
    view2131297971 = null;
    view2131298057.setOnClickListener(null);
    view2131298057 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
    view2131298085.setOnClickListener(null);
    view2131298085 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131297849.setOnClickListener(null);
    view2131297849 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131299371.setOnClickListener(null);
    view2131299371 = null;
    view2131298072.setOnClickListener(null);
    view2131298072 = null;
    view2131298049.setOnClickListener(null);
    view2131298049 = null;
    // Last of the listener views; a clickable view added to the constructor needs its own
    // detach-and-null pair in this list.
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
  }
}
