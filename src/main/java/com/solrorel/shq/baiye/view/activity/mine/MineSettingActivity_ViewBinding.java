/*
 * Binds the settings screen into MineSettingActivity. Five rows (back, user name, change password,
 * address, bank list) are found, cast to RelativeLayout, stored and wired to onViewClicked. The
 * title, user name, phone number, sex row and sex text are stored without listeners. Each
 * clickable view is also kept in a private field, so unbind can remove its listener after clearing
 * the activity's fields. Construction requires all ten ids in the root, and unbind may run only
 * once.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.solrorel.shq.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  private View rlReturnBackView;

  /**
   * Kept only so unbind can detach the listener; the activity's own rl_user_name field is cleared
   * separately.
   */
  private View rlUserNameView;

  private View rlSettingChangePasswordView;

  private View rlAdressView;

  private View rlBanklistView;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // The window's decor view works as the root only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each row click reaches onViewClicked with the row itself as p0, so selecting the bank list
    // row passes a view with id R.id.rl_banklist.
    view = Utils.findRequiredView(source, R.id.rl_user_name, "field 'rl_user_name' and method 'onViewClicked'");
    target.rl_user_name = Utils.castView(view, R.id.rl_user_name, "field 'rl_user_name'", RelativeLayout.class);
    rlUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settingChangePassword, "field 'rl_settingChangePassword' and method 'onViewClicked'");
    target.rl_settingChangePassword = Utils.castView(view, R.id.rl_settingChangePassword, "field 'rl_settingChangePassword'", RelativeLayout.class);
    rlSettingChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adress, "field 'rl_adress' and method 'onViewClicked'");
    target.rl_adress = Utils.castView(view, R.id.rl_adress, "field 'rl_adress'", RelativeLayout.class);
    rlAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banklist, "field 'rl_banklist' and method 'onViewClicked'");
    target.rl_banklist = Utils.castView(view, R.id.rl_banklist, "field 'rl_banklist'", RelativeLayout.class);
    rlBanklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    // rl_user_sex is bound as a field only, with no click listener set here, unlike the five rows
    // above.
    target.rl_user_sex = Utils.findRequiredViewAsType(source, R.id.rl_user_sex, "field 'rl_user_sex'", RelativeLayout.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    // Throwing on a null target makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_return_back = null;
    target.tv_title = null;
    target.rl_user_name = null;
    target.tv_user_name = null;
    target.tv_phone_number = null;
    target.rl_user_sex = null;
    target.rl_adress = null;
    target.tv_sex = null;
    target.rl_banklist = null;
    target.rl_settingChangePassword = null;

    // Only the five views that got listeners need detaching; the rest were only stored.
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    rlUserNameView.setOnClickListener(null);
    rlUserNameView = null;
    rlSettingChangePasswordView.setOnClickListener(null);
    rlSettingChangePasswordView = null;
    rlAdressView.setOnClickListener(null);
    rlAdressView = null;
    rlBanklistView.setOnClickListener(null);
    rlBanklistView = null;
  }
}
