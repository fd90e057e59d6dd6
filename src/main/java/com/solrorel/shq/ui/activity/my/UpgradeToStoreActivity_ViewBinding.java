/*
 * Binds UpgradeToStoreActivity's back button, title and three rows for basic information upload,
 * document upload and check status. Every bound view except the title is clickable, and all four
 * send the tapped view to one onViewClicked(View) handler through debouncing listeners. The four
 * clickable views are kept in their own fields so unbind can detach each listener after nulling
 * the five activity fields.
 */
package com.solrorel.shq.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class UpgradeToStoreActivity_ViewBinding implements Unbinder {
  private UpgradeToStoreActivity target;

  private View ivBackView;

  private View rlUploadBasicInformationView;

  private View rlUploadingOfDocumentsView;

  /**
   * Last of the four views held only for listener removal.
   */
  private View rlMyCheckStatusView;

  public UpgradeToStoreActivity_ViewBinding(UpgradeToStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The four clickable lookups share the local view variable; each result is saved to its own
   * field before the next lookup overwrites it.
   */
  public UpgradeToStoreActivity_ViewBinding(final UpgradeToStoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_uploadBasicInformation, "field 'rlUploadBasicInformation' and method 'onViewClicked'");
    target.rlUploadBasicInformation = Utils.castView(view, R.id.rl_uploadBasicInformation, "field 'rlUploadBasicInformation'", RelativeLayout.class);
    rlUploadBasicInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_uploadingOfDocuments, "field 'rlUploadingOfDocuments' and method 'onViewClicked'");
    target.rlUploadingOfDocuments = Utils.castView(view, R.id.rl_uploadingOfDocuments, "field 'rlUploadingOfDocuments'", RelativeLayout.class);
    rlUploadingOfDocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is rl_my_checkStatus while the field is rlMyCheckStatus; the description string names
    // the field and handler in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_my_checkStatus, "field 'rlMyCheckStatus' and method 'onViewClicked'");
    target.rlMyCheckStatus = Utils.castView(view, R.id.rl_my_checkStatus, "field 'rlMyCheckStatus'", RelativeLayout.class);
    rlMyCheckStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeToStoreActivity target = this.target;
    // A second call fails here rather than on the already nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlUploadBasicInformation = null;
    target.rlUploadingOfDocuments = null;
    target.rlMyCheckStatus = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlUploadBasicInformationView.setOnClickListener(null);
    rlUploadBasicInformationView = null;
    rlUploadingOfDocumentsView.setOnClickListener(null);
    rlUploadingOfDocumentsView = null;
    // Each removal mirrors one setOnClickListener in the constructor; a clickable row added there
    // needs a matching pair here.
    rlMyCheckStatusView.setOnClickListener(null);
    rlMyCheckStatusView = null;
  }
}
