/*
 * Connects the views of JobBasicInformationActivity's layout to that activity's fields, and sends
 * clicks on the selectable rows, the right-hand title text and the back button to its
 * onViewClicked method. The constructor looks up each view under a root view and stores it in the
 * matching target field. For each clickable view it also keeps its own reference in a view field
 * and attaches a debouncing listener. unbind reverses this: it clears every target field, detaches
 * each listener and drops the stored references, after which the object cannot be unbound again.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobBasicInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses null to detect a second unbind call.
   */
  private JobBasicInformationActivity target;

  /**
   * Each view field like this one holds a clicked view so unbind can remove the listener attached
   * to it. The target's own field cannot serve for that, because unbind has already nulled it, and
   * the back button has no target field at all.
   */
  private View view2131300364;

  private View view2131300054;

  private View view2131300048;

  private View view2131300058;

  private View view2131300053;

  private View view2131300056;

  private View view2131300057;

  private View view2131300052;

  private View view2131300047;

  private View view2131300050;

  private View view2131300051;

  private View view2131300049;

  private View view2131297364;

  /**
   * Uses the activity window's decor view as the search root, so every id below must be present
   * somewhere in the activity's content.
   */
  public JobBasicInformationActivity_ViewBinding(JobBasicInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its id is missing or the view has the wrong type, and the quoted
   * description names the field or method in that error. Binding therefore stops at the first
   * absent view, and later fields stay unset.
   */
  public JobBasicInformationActivity_ViewBinding(final JobBasicInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched untyped first because the same View object is needed both for
    // the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view2131300364 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler, so onViewClicked must tell them apart by
        // v.getId(). A new clickable row needs a case there as well as a binding here.
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_information_openness, "field 'tvOpenness' and method 'onViewClicked'");
    target.tvOpenness = Utils.castView(view, R.id.tv_personal_information_openness, "field 'tvOpenness'", TextView.class);
    // unbind calls setOnClickListener on all thirteen view fields without a null check, so each of
    // them must have been assigned here.
    view2131300054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etResumeName = Utils.findRequiredViewAsType(source, R.id.et_personal_information_resumename, "field 'etResumeName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_personal_information_name, "field 'etName'", EditText.class);
    // rbMan and rbWomen are bound alongside their group rgSex, so the activity can reach each
    // button and also the group's checked state.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_personal_information_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_personal_information_women, "field 'rbWomen'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_personal_information_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_information_birth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tv_personal_information_birth, "field 'tvBirth'", TextView.class);
    view2131300048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_personal_information_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_personal_information_email, "field 'etEmail'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_personal_information_zipcode, "field 'etZipCode'", EditText.class);
    target.etHouseholdregister = Utils.findRequiredViewAsType(source, R.id.et_personal_information_householdregister, "field 'etHouseholdregister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_information_workinglife, "field 'tvWorkingLife' and method 'onViewClicked'");
    target.tvWorkingLife = Utils.castView(view, R.id.tv_personal_information_workinglife, "field 'tvWorkingLife'", TextView.class);
    view2131300058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information_maritalstatus, "field 'tvMaritalStatus' and method 'onViewClicked'");
    target.tvMaritalStatus = Utils.castView(view, R.id.tv_personal_information_maritalstatus, "field 'tvMaritalStatus'", TextView.class);
    view2131300053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information_politicaloutlook, "field 'tvPoliticalOutLook' and method 'onViewClicked'");
    target.tvPoliticalOutLook = Utils.castView(view, R.id.tv_personal_information_politicaloutlook, "field 'tvPoliticalOutLook'", TextView.class);
    view2131300056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCCAC = Utils.findRequiredViewAsType(source, R.id.et_personal_information_ccac, "field 'etCCAC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_information_typeofidcard, "field 'tvTypeOfIdCard' and method 'onViewClicked'");
    target.tvTypeOfIdCard = Utils.castView(view, R.id.tv_personal_information_typeofidcard, "field 'tvTypeOfIdCard'", TextView.class);
    view2131300057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information_jobhuntingstatus, "field 'tvJobHuntingStatus' and method 'onViewClicked'");
    target.tvJobHuntingStatus = Utils.castView(view, R.id.tv_personal_information_jobhuntingstatus, "field 'tvJobHuntingStatus'", TextView.class);
    view2131300052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_personal_information_address, "field 'tvAddress'", TextView.class);
    view2131300047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information_currencytype, "field 'tvCurrencyType' and method 'onViewClicked'");
    target.tvCurrencyType = Utils.castView(view, R.id.tv_personal_information_currencytype, "field 'tvCurrencyType'", TextView.class);
    view2131300050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information_currentsalary, "field 'tvCurrentSalary' and method 'onViewClicked'");
    target.tvCurrentSalary = Utils.castView(view, R.id.tv_personal_information_currentsalary, "field 'tvCurrentSalary'", TextView.class);
    view2131300051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information_countryorarea, "field 'tvCountryOrArea' and method 'onViewClicked'");
    target.tvCountryOrArea = Utils.castView(view, R.id.tv_personal_information_countryorarea, "field 'tvCountryOrArea'", TextView.class);
    view2131300049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These remaining edit fields take plain text and need no listener, so they get no view field.
    target.etHomephone = Utils.findRequiredViewAsType(source, R.id.et_personal_information_homephone, "field 'etHomephone'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_personal_information_height, "field 'etHeight'", EditText.class);
    target.etQQNumber = Utils.findRequiredViewAsType(source, R.id.et_personal_information_qqnumber, "field 'etQQNumber'", EditText.class);
    target.etWechatNumber = Utils.findRequiredViewAsType(source, R.id.et_personal_information_wechatnumber, "field 'etWechatNumber'", EditText.class);
    target.etPersonalHomepage = Utils.findRequiredViewAsType(source, R.id.et_personal_information_personalhomepage, "field 'etPersonalHomepage'", EditText.class);
    // The back button is bound only for its click. The activity has no field for it, so the
    // returned view is kept solely in view2131297364 for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the method keep nulling the
    // activity's fields while the binding itself already reads as cleared.
    JobBasicInformationActivity target = this.target;
    // A second unbind call fails here instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from keeping the view tree reachable
    // after it is unbound. Code that reads these fields afterwards will see null.
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.tvOpenness = null;
    target.etResumeName = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.rgSex = null;
    target.tvBirth = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etZipCode = null;
    target.etHouseholdregister = null;
    target.tvWorkingLife = null;
    target.tvMaritalStatus = null;
    target.tvPoliticalOutLook = null;
    target.etCCAC = null;
    target.tvTypeOfIdCard = null;
    target.tvJobHuntingStatus = null;
    target.tvAddress = null;
    target.tvCurrencyType = null;
    target.tvCurrentSalary = null;
    target.tvCountryOrArea = null;
    target.etHomephone = null;
    target.etHeight = null;
    target.etQQNumber = null;
    target.etWechatNumber = null;
    target.etPersonalHomepage = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity. The view fields are then nulled so this binding holds no views either.
    view2131300364.setOnClickListener(null);
    view2131300364 = null;
    view2131300054.setOnClickListener(null);
    view2131300054 = null;
    view2131300048.setOnClickListener(null);
    view2131300048 = null;
    view2131300058.setOnClickListener(null);
    view2131300058 = null;
    view2131300053.setOnClickListener(null);
    view2131300053 = null;
    view2131300056.setOnClickListener(null);
    view2131300056 = null;
    view2131300057.setOnClickListener(null);
    view2131300057 = null;
    view2131300052.setOnClickListener(null);
    view2131300052 = null;
    view2131300047.setOnClickListener(null);
    view2131300047 = null;
    view2131300050.setOnClickListener(null);
    view2131300050 = null;
    view2131300051.setOnClickListener(null);
    view2131300051 = null;
    view2131300049.setOnClickListener(null);
    view2131300049 = null;
    // The back button is detached last, matching the order in which the constructor attached the
    // listeners.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
