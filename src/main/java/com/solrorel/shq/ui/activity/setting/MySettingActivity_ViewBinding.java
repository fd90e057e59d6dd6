/*
 * Binds the settings screen of MySettingActivity through Butter Knife. The back icon, eight menu
 * rows and the log-out label are looked up, checked for type and stored in the activity's fields.
 * Each gets a click listener that calls onViewClicked(View), and that method branches on the
 * clicked view. The title TextView is the one bound view with no listener. unbind reverses both
 * halves, fields first and then listeners, and throws if called twice.
 */
package com.solrorel.shq.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.view.CustomMenuLinnerLayout;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  /**
   * Each of the ten View fields mirrors one clickable view and exists only so unbind can detach
   * its listener.
   */
  private View ivBackView;

  private View rlSettingChangePasswordView;

  private View rlSettingAddressView;

  private View rlCancelAccountView;

  private View rlSettingActivatePhoneView;

  private View rlSettingAddAddressView;

  private View rlSettingRegardView;

  private View rlSettingScanView;

  private View rlSettingEssentiaInformationView;

  private View tvLoggedOutView;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Binding from the decor view covers every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the IllegalStateException when iv_back is missing, naming
    // both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener is a separate DebouncingOnClickListener, but Butter Knife's debounce flag is
    // shared. A second tap on any bound view before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and type-checked in one call; it receives no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_settingChangePassword, "field 'rlSettingChangePassword' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view under this id is not a
    // CustomMenuLinnerLayout, the type all eight menu rows are cast to.
    target.rlSettingChangePassword = Utils.castView(view, R.id.rl_settingChangePassword, "field 'rlSettingChangePassword'", CustomMenuLinnerLayout.class);
    rlSettingChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: find, cast, remember for unbind, then route the click to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_settingAddress, "field 'rlSettingAddress' and method 'onViewClicked'");
    target.rlSettingAddress = Utils.castView(view, R.id.rl_settingAddress, "field 'rlSettingAddress'", CustomMenuLinnerLayout.class);
    rlSettingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancelAccount, "field 'rlCancelAccount' and method 'onViewClicked'");
    target.rlCancelAccount = Utils.castView(view, R.id.rl_cancelAccount, "field 'rlCancelAccount'", CustomMenuLinnerLayout.class);
    rlCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target receives the clicked view, so the activity tells this row from the others by its
    // id.
    view = Utils.findRequiredView(source, R.id.rl_settingActivatePhone, "field 'rlSettingActivatePhone' and method 'onViewClicked'");
    target.rlSettingActivatePhone = Utils.castView(view, R.id.rl_settingActivatePhone, "field 'rlSettingActivatePhone'", CustomMenuLinnerLayout.class);
    rlSettingActivatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settingAddAddress, "field 'rlSettingAddAddress' and method 'onViewClicked'");
    target.rlSettingAddAddress = Utils.castView(view, R.id.rl_settingAddAddress, "field 'rlSettingAddAddress'", CustomMenuLinnerLayout.class);
    rlSettingAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settingRegard, "field 'rlSettingRegard' and method 'onViewClicked'");
    target.rlSettingRegard = Utils.castView(view, R.id.rl_settingRegard, "field 'rlSettingRegard'", CustomMenuLinnerLayout.class);
    rlSettingRegardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the other rows; only its id tells the shared handler what was tapped.
    view = Utils.findRequiredView(source, R.id.rl_settingScan, "field 'rlSettingScan' and method 'onViewClicked'");
    target.rlSettingScan = Utils.castView(view, R.id.rl_settingScan, "field 'rlSettingScan'", CustomMenuLinnerLayout.class);
    rlSettingScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup here runs during construction. An id missing from the layout stops the
    // activity's setup with an exception rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_settingEssentiaInformation, "field 'rlSettingEssentiaInformation' and method 'onViewClicked'");
    target.rlSettingEssentiaInformation = Utils.castView(view, R.id.rl_settingEssentiaInformation, "field 'rlSettingEssentiaInformation'", CustomMenuLinnerLayout.class);
    rlSettingEssentiaInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The log-out label is cast to TextView, not to the menu row type.
    view = Utils.findRequiredView(source, R.id.tv_loggedOut, "field 'tvLoggedOut' and method 'onViewClicked'");
    target.tvLoggedOut = Utils.castView(view, R.id.tv_loggedOut, "field 'tvLoggedOut'", TextView.class);
    tvLoggedOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // Fails fast on a second call, since the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the eleven fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlSettingChangePassword = null;
    target.rlSettingAddress = null;
    target.rlCancelAccount = null;
    target.rlSettingActivatePhone = null;
    target.rlSettingAddAddress = null;
    target.rlSettingRegard = null;
    target.rlSettingScan = null;
    target.rlSettingEssentiaInformation = null;
    target.tvLoggedOut = null;

    // Removing each listener detaches the anonymous listener, which holds the target, from its
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSettingChangePasswordView.setOnClickListener(null);
    rlSettingChangePasswordView = null;
    rlSettingAddressView.setOnClickListener(null);
    rlSettingAddressView = null;
    rlCancelAccountView.setOnClickListener(null);
    rlCancelAccountView = null;
    rlSettingActivatePhoneView.setOnClickListener(null);
    rlSettingActivatePhoneView = null;
    rlSettingAddAddressView.setOnClickListener(null);
    rlSettingAddAddressView = null;
    rlSettingRegardView.setOnClickListener(null);
    rlSettingRegardView = null;
    rlSettingScanView.setOnClickListener(null);
    rlSettingScanView = null;
    rlSettingEssentiaInformationView.setOnClickListener(null);
    rlSettingEssentiaInformationView = null;
    tvLoggedOutView.setOnClickListener(null);
    tvLoggedOutView = null;
  }
}
