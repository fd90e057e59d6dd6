/*
 * Connects a ShqUserFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view in the source view by id, checks its type and stores it
 * in a matching field on the fragment. For 25 of the 28 views it also installs a click listener
 * that sends the click to the fragment's single onViewClicked method. Each clickable view is also
 * kept in a private field so that unbind can remove its listener. After the constructor has run,
 * unbind may be called once; a second call throws.
 */
package com.solrorel.shq.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.view.CustomMenuRelativeLayout;
import com.solrorel.shq.utils.CircleImageView;

/**
 * Its lifetime follows one binding of one fragment to one view tree: it is created with both, and
 * unbind ends the binding. It is not reused for a new view tree.
 */
public class ShqUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private ShqUserFragment target;

  /**
   * Every viewNNNN field holds one view that received a click listener in the constructor. unbind
   * uses these references to clear the listeners, because the fragment fields are nulled first.
   * Views without a listener, such as tvUserName, have no field here.
   */
  private View view2131297453;

  private View view2131297606;

  private View view2131300286;

  private View view2131299822;

  private View view2131298672;

  private View view2131298668;

  private View view2131298669;

  private View view2131298667;

  private View view2131298665;

  private View view2131298638;

  private View view2131298637;

  private View view2131298662;

  private View view2131298758;

  private View view2131298655;

  private View view2131298568;

  private View view2131298687;

  private View view2131298794;

  private View view2131298686;

  private View view2131298678;

  private View view2131298677;

  private View view2131298685;

  private View view2131298639;

  private View view2131299096;

  private View view2131298553;

  private View view2131298766;

  /**
   * Runs every lookup eagerly and in a fixed order. If any id is missing from source, or a view
   * has the wrong class, the library call throws and binding stops partway. In that case no
   * Unbinder is returned and the fragment keeps only the fields set so far.
   */
  public ShqUserFragment_ViewBinding(final ShqUserFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It holds the result of findRequiredView until
    // the view is cast, stored and given its listener.
    View view;
    // The quoted text appears only in the error message when the view is missing. It names both
    // the field and the handler so a failure points to the binding.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the found view against the given class before assigning it. The class passed
    // here must match the type of the field declared on ShqUserFragment.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // Keeps a reference here so unbind can clear this view's listener after target.ivHead has been
    // nulled.
    view2131297453 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this file calls this same method. The fragment must tell the
        // sources apart by the id of v, so a new clickable view needs a matching case there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only. It gets no listener and no viewNNNN field, so unbind only nulls the
    // fragment field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131300286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131299822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name starts with rl, but the view is cast as a LinearLayout. The layout must
    // declare it as a LinearLayout or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.rl_myRemainingSum, "field 'rlMyRemainingSum' and method 'onViewClicked'");
    target.rlMyRemainingSum = Utils.castView(view, R.id.rl_myRemainingSum, "field 'rlMyRemainingSum'", LinearLayout.class);
    view2131298672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myMessage, "field 'rlMyMessage' and method 'onViewClicked'");
    target.rlMyMessage = Utils.castView(view, R.id.rl_myMessage, "field 'rlMyMessage'", LinearLayout.class);
    view2131298668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myOrderGoods, "field 'rlMyOrderGoods' and method 'onViewClicked'");
    target.rlMyOrderGoods = Utils.castView(view, R.id.rl_myOrderGoods, "field 'rlMyOrderGoods'", RelativeLayout.class);
    view2131298669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myMerchant, "field 'rlMyMerchant' and method 'onViewClicked'");
    target.rlMyMerchant = Utils.castView(view, R.id.rl_myMerchant, "field 'rlMyMerchant'", RelativeLayout.class);
    view2131298667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myAgent, "field 'rlMyAgent' and method 'onViewClicked'");
    target.rlMyAgent = Utils.castView(view, R.id.rl_myAgent, "field 'rlMyAgent'", RelativeLayout.class);
    view2131298665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next ten blocks repeat the same steps for other ids: find the view, cast it, keep a
    // reference, and send clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_introduceMerchant, "field 'rlIntroduceMerchant' and method 'onViewClicked'");
    target.rlIntroduceMerchant = Utils.castView(view, R.id.rl_introduceMerchant, "field 'rlIntroduceMerchant'", RelativeLayout.class);
    view2131298638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_introduceClient, "field 'rlIntroduceClient' and method 'onViewClicked'");
    target.rlIntroduceClient = Utils.castView(view, R.id.rl_introduceClient, "field 'rlIntroduceClient'", RelativeLayout.class);
    view2131298637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_messageCenter, "field 'rlMessageCenter' and method 'onViewClicked'");
    target.rlMessageCenter = Utils.castView(view, R.id.rl_messageCenter, "field 'rlMessageCenter'", RelativeLayout.class);
    view2131298662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    view2131298758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_joinInvestment, "field 'rlJoinInvestment' and method 'onViewClicked'");
    target.rlJoinInvestment = Utils.castView(view, R.id.rl_joinInvestment, "field 'rlJoinInvestment'", RelativeLayout.class);
    view2131298655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the project's CustomMenuRelativeLayout. The layout element must be that class or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.rl_auditorium, "field 'rlAuditorium' and method 'onViewClicked'");
    target.rlAuditorium = Utils.castView(view, R.id.rl_auditorium, "field 'rlAuditorium'", CustomMenuRelativeLayout.class);
    view2131298568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_welfareService, "field 'rlMyWelfareService' and method 'onViewClicked'");
    target.rlMyWelfareService = Utils.castView(view, R.id.rl_my_welfareService, "field 'rlMyWelfareService'", RelativeLayout.class);
    view2131298687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_toUpgradeTheBusinessman, "field 'rlToUpgradeTheBusinessman' and method 'onViewClicked'");
    target.rlToUpgradeTheBusinessman = Utils.castView(view, R.id.rl_toUpgradeTheBusinessman, "field 'rlToUpgradeTheBusinessman'", RelativeLayout.class);
    view2131298794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the field name matches the view id rather than using camel case. unbind and
    // ShqUserFragment must use the same spelling.
    view = Utils.findRequiredView(source, R.id.rl_my_sale, "field 'rl_my_sale' and method 'onViewClicked'");
    target.rl_my_sale = Utils.castView(view, R.id.rl_my_sale, "field 'rl_my_sale'", RelativeLayout.class);
    view2131298686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_line_sale, "field 'rl_my_line_sale' and method 'onViewClicked'");
    target.rl_my_line_sale = Utils.castView(view, R.id.rl_my_line_sale, "field 'rl_my_line_sale'", RelativeLayout.class);
    view2131298678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_freight, "field 'rlMyFreight' and method 'onViewClicked'");
    target.rlMyFreight = Utils.castView(view, R.id.rl_my_freight, "field 'rlMyFreight'", RelativeLayout.class);
    view2131298677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_runningerrands, "field 'rlMyRunningErrands' and method 'onViewClicked'");
    target.rlMyRunningErrands = Utils.castView(view, R.id.rl_my_runningerrands, "field 'rlMyRunningErrands'", RelativeLayout.class);
    view2131298685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation_code, "field 'rl_invitation_code' and method 'onViewClicked'");
    target.rl_invitation_code = Utils.castView(view, R.id.rl_invitation_code, "field 'rl_invitation_code'", RelativeLayout.class);
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and textMoney below are bound as plain fields without click handling. Only
    // text_WithdrawDeposit in this group sends clicks.
    target.rl_myWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.rl_myWithdrawDeposit, "field 'rl_myWithdrawDeposit'", LinearLayout.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    // The view is typed as a TextView, but it still sends clicks to onViewClicked like the layouts
    // above.
    view = Utils.findRequiredView(source, R.id.text_WithdrawDeposit, "field 'text_WithdrawDeposit' and method 'onViewClicked'");
    target.text_WithdrawDeposit = Utils.castView(view, R.id.text_WithdrawDeposit, "field 'text_WithdrawDeposit'", TextView.class);
    view2131299096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like rlAuditorium, this view is cast to CustomMenuRelativeLayout, as is rlSettingRegard
    // after it.
    view = Utils.findRequiredView(source, R.id.rl_ComplaintsReport, "field 'rlComplaintsReport' and method 'onViewClicked'");
    target.rlComplaintsReport = Utils.castView(view, R.id.rl_ComplaintsReport, "field 'rlComplaintsReport'", CustomMenuRelativeLayout.class);
    view2131298553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding in the constructor. Once it completes, all 28 fragment fields are set and all
    // 25 listener fields are non-null.
    view = Utils.findRequiredView(source, R.id.rl_settingRegard, "field 'rlSettingRegard' and method 'onViewClicked'");
    target.rlSettingRegard = Utils.castView(view, R.id.rl_settingRegard, "field 'rlSettingRegard'", CustomMenuRelativeLayout.class);
    view2131298766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Breaks the links created by the constructor in two passes. First it nulls the 28 view fields
   * on the fragment, then it removes the 25 click listeners and drops this object's references.
   * Call it when the fragment's view is being torn down, at most once.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so it can be nulled right away while the rest of the method
    // still uses the fragment.
    ShqUserFragment target = this.target;
    // A second call finds target already null and throws here before touching any view field. This
    // guards against nulling fields of a later binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a further call is still
    // rejected.
    this.target = null;

    // Nulling these fields means the fragment holds no view from this layout once unbind returns.
    // Fragment code that runs afterwards must treat these fields as possibly null.
    target.ivHead = null;
    target.ivSetting = null;
    target.tvUserName = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.rlMyRemainingSum = null;
    target.rlMyMessage = null;
    target.rlMyOrderGoods = null;
    target.rlMyMerchant = null;
    target.rlMyAgent = null;
    target.rlIntroduceMerchant = null;
    target.rlIntroduceClient = null;
    target.rlMessageCenter = null;
    target.rlService = null;
    target.rlJoinInvestment = null;
    target.rlAuditorium = null;
    target.rlMyWelfareService = null;
    target.rlToUpgradeTheBusinessman = null;
    target.rl_my_sale = null;
    target.rl_my_line_sale = null;
    target.rlMyFreight = null;
    target.rlMyRunningErrands = null;
    target.rl_invitation_code = null;
    target.rl_myWithdrawDeposit = null;
    target.textMoney = null;
    target.text_WithdrawDeposit = null;
    target.rlComplaintsReport = null;
    target.rlSettingRegard = null;

    // Each listener is an anonymous class that captures target. Removing it stops a view that
    // outlives this binding from keeping the fragment reachable or calling onViewClicked after
    // unbind.
    view2131297453.setOnClickListener(null);
    // Nulled after its listener is removed, so this object no longer keeps the view alive. The
    // same pattern repeats for every field below.
    view2131297453 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131300286.setOnClickListener(null);
    view2131300286 = null;
    view2131299822.setOnClickListener(null);
    view2131299822 = null;
    view2131298672.setOnClickListener(null);
    view2131298672 = null;
    view2131298668.setOnClickListener(null);
    view2131298668 = null;
    view2131298669.setOnClickListener(null);
    view2131298669 = null;
    view2131298667.setOnClickListener(null);
    view2131298667 = null;
    view2131298665.setOnClickListener(null);
    view2131298665 = null;
    view2131298638.setOnClickListener(null);
    view2131298638 = null;
    view2131298637.setOnClickListener(null);
    view2131298637 = null;
    view2131298662.setOnClickListener(null);
    view2131298662 = null;
    view2131298758.setOnClickListener(null);
    view2131298758 = null;
    view2131298655.setOnClickListener(null);
    view2131298655 = null;
    view2131298568.setOnClickListener(null);
    view2131298568 = null;
    view2131298687.setOnClickListener(null);
    view2131298687 = null;
    view2131298794.setOnClickListener(null);
    view2131298794 = null;
    view2131298686.setOnClickListener(null);
    view2131298686 = null;
    view2131298678.setOnClickListener(null);
    view2131298678 = null;
    view2131298677.setOnClickListener(null);
    view2131298677 = null;
    view2131298685.setOnClickListener(null);
    view2131298685 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
    view2131299096.setOnClickListener(null);
    view2131299096 = null;
    view2131298553.setOnClickListener(null);
    view2131298553 = null;
    // The final pair. Every viewNNNN field set in the constructor is cleared here, so adding a
    // clickable view means adding its field, its binding block and its pair of lines here.
    view2131298766.setOnClickListener(null);
    view2131298766 = null;
  }
}
