/*
 * Binds the driver application form of an ApplyForDriver activity: the title bar, header photo,
 * name, site, city, identity number, emergency contact and invitation code. Five views route their
 * clicks to onViewClicked(View), which receives the clicked view. Three of those five also fill
 * activity fields, while head_photo and rl_applyforcity are click-only. unbind nulls the fourteen
 * fields, then detaches the five listeners through references the binder keeps.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;

public class ApplyForDriver_ViewBinding implements Unbinder {
  private ApplyForDriver target;

  /**
   * One reference per clickable view, used only by unbind to remove the listener.
   */
  private View ivBackView;

  private View rlSiteView;

  private View nextStepView;

  private View headPhotoView;

  private View rlApplyforcityView;

  public ApplyForDriver_ViewBinding(ApplyForDriver target) {
    // Searches the window's decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForDriver_ViewBinding(final ApplyForDriver target, View source) {
    this.target = target;

    View view;
    // ivBack is both a field and a click source. The view is looked up once and then cast, so a
    // non-ImageView at iv_back fails with the field named in the message.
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
    target.RLcity = Utils.findRequiredViewAsType(source, R.id.RLcity, "field 'RLcity'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // photo_head must be the app's CircleImageView type; the click target for the photo is the
    // separate head_photo view bound below.
    target.photo_head = Utils.findRequiredViewAsType(source, R.id.photo_head, "field 'photo_head'", CircleImageView.class);
    // The field EditTextName maps to the id Editext_name; the two spellings differ, and the id is
    // what must match the layout.
    target.EditTextName = Utils.findRequiredViewAsType(source, R.id.Editext_name, "field 'EditTextName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'RlSite' and method 'onViewClicked'");
    target.RlSite = Utils.castView(view, R.id.rl_site, "field 'RlSite'", RelativeLayout.class);
    rlSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SiteEt is bound as a TextView, not an EditText, so the activity field must be declared with
    // a type that a TextView can be assigned to.
    target.SiteEt = Utils.findRequiredViewAsType(source, R.id.site_et, "field 'SiteEt'", TextView.class);
    target.CityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'CityTv'", TextView.class);
    target.IdentityCardNumber = Utils.findRequiredViewAsType(source, R.id.Identity_Card_Number, "field 'IdentityCardNumber'", EditText.class);
    target.EmergencyContactEt = Utils.findRequiredViewAsType(source, R.id.Emergency_contact_et, "field 'EmergencyContactEt'", EditText.class);
    target.EmergencyContactPhon = Utils.findRequiredViewAsType(source, R.id.Emergency_contact_phon, "field 'EmergencyContactPhon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'NextStep' and method 'onViewClicked'");
    target.NextStep = Utils.castView(view, R.id.next_step, "field 'NextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInvitationcCode = Utils.findRequiredViewAsType(source, R.id.et_Invitationcode, "field 'etInvitationcCode'", EditText.class);
    // head_photo and rl_applyforcity are bound for clicks only and leave no field on the activity.
    view = Utils.findRequiredView(source, R.id.head_photo, "method 'onViewClicked'");
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_applyforcity, "method 'onViewClicked'");
    rlApplyforcityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForDriver target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.RLcity = null;
    target.rlTitle = null;
    target.photo_head = null;
    target.EditTextName = null;
    target.RlSite = null;
    target.SiteEt = null;
    target.CityTv = null;
    target.IdentityCardNumber = null;
    target.EmergencyContactEt = null;
    target.EmergencyContactPhon = null;
    target.NextStep = null;
    target.etInvitationcCode = null;

    // Listeners go last. Each one captured the final target, so leaving one attached would keep
    // the activity reachable through its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSiteView.setOnClickListener(null);
    rlSiteView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    rlApplyforcityView.setOnClickListener(null);
    rlApplyforcityView = null;
  }
}
