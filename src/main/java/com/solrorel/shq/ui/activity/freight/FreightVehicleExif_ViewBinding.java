/*
 * Binds the vehicle-documents screen of FreightVehicleExif: the title bar and eight clickable
 * photo rows. For the back key and each row, the constructor finds the view, casts it to its
 * declared type, stores it on the activity and keeps a private reference. It then attaches a
 * debouncing listener that forwards to target.onViewClicked. unbind clears the eleven activity
 * fields, removes all nine listeners and marks the binding as used, so it can run once.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Every click-wired view has a twin private field here. unbind nulls the activity's fields first
 * and still needs a handle on each view afterwards to detach its listener.
 */
public class FreightVehicleExif_ViewBinding implements Unbinder {
  private FreightVehicleExif target;

  private View ivBackView;

  private View rlDrivingLicenseView;

  private View rlPhotoAgainstView;

  private View rlIdentityCardPhotoView;

  private View rlDrivingPhotoView;

  private View rlVehiclePhotoView;

  private View rlHandIdentityCardPhotoView;

  private View rlDrivingLicenseTranscriptView;

  private View rlDrivingPhotoTranscriptView;

  public FreightVehicleExif_ViewBinding(FreightVehicleExif target) {
    // Binds against the decor view, covering the whole window; calling this before setContentView
    // makes the first required lookup, iv_back, throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public FreightVehicleExif_ViewBinding(final FreightVehicleExif target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the tapped view, so that view is all
        // onViewClicked has to tell the rows apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The same steps repeat for each row. findRequiredView throws IllegalStateException naming the
    // field if the id is absent, and castView throws if the view is not a RelativeLayout. Only
    // after both succeed is the listener attached.
    view = Utils.findRequiredView(source, R.id.rl_driving_license, "field 'rlDrivingLicense' and method 'onViewClicked'");
    target.rlDrivingLicense = Utils.castView(view, R.id.rl_driving_license, "field 'rlDrivingLicense'", RelativeLayout.class);
    rlDrivingLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo_against, "field 'rlPhotoAgainst' and method 'onViewClicked'");
    target.rlPhotoAgainst = Utils.castView(view, R.id.rl_photo_against, "field 'rlPhotoAgainst'", RelativeLayout.class);
    rlPhotoAgainstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity_card_photo, "field 'rlIdentityCardPhoto' and method 'onViewClicked'");
    target.rlIdentityCardPhoto = Utils.castView(view, R.id.rl_identity_card_photo, "field 'rlIdentityCardPhoto'", RelativeLayout.class);
    rlIdentityCardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driving_photo, "field 'rlDrivingPhoto' and method 'onViewClicked'");
    target.rlDrivingPhoto = Utils.castView(view, R.id.rl_driving_photo, "field 'rlDrivingPhoto'", RelativeLayout.class);
    rlDrivingPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vehicle_photo, "field 'rlVehiclePhoto' and method 'onViewClicked'");
    target.rlVehiclePhoto = Utils.castView(view, R.id.rl_vehicle_photo, "field 'rlVehiclePhoto'", RelativeLayout.class);
    rlVehiclePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hand_identity_card_photo, "field 'rlHandIdentityCardPhoto' and method 'onViewClicked'");
    target.rlHandIdentityCardPhoto = Utils.castView(view, R.id.rl_hand_identity_card_photo, "field 'rlHandIdentityCardPhoto'", RelativeLayout.class);
    rlHandIdentityCardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two transcript rows follow the same steps. Each new clickable row needs a private field,
    // a lookup here and matching lines in unbind, or its listener stays attached after unbinding.
    view = Utils.findRequiredView(source, R.id.rl_driving_license_transcript, "field 'rlDrivingLicenseTranscript' and method 'onViewClicked'");
    target.rlDrivingLicenseTranscript = Utils.castView(view, R.id.rl_driving_license_transcript, "field 'rlDrivingLicenseTranscript'", RelativeLayout.class);
    rlDrivingLicenseTranscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driving_photo_transcript, "field 'rlDrivingPhotoTranscript' and method 'onViewClicked'");
    target.rlDrivingPhotoTranscript = Utils.castView(view, R.id.rl_driving_photo_transcript, "field 'rlDrivingPhotoTranscript'", RelativeLayout.class);
    rlDrivingPhotoTranscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightVehicleExif target = this.target;
    // A null target means unbind already ran; the exception makes a double unbind fail at once
    // rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references; any code that reads them after
    // unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rlDrivingLicense = null;
    target.rlPhotoAgainst = null;
    target.rlIdentityCardPhoto = null;
    target.rlDrivingPhoto = null;
    target.rlVehiclePhoto = null;
    target.rlHandIdentityCardPhoto = null;
    target.rlDrivingLicenseTranscript = null;
    target.rlDrivingPhotoTranscript = null;

    // Each detach is followed by clearing the private field, so the binding itself stops holding
    // the view; the pairs are independent of one another.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDrivingLicenseView.setOnClickListener(null);
    rlDrivingLicenseView = null;
    rlPhotoAgainstView.setOnClickListener(null);
    rlPhotoAgainstView = null;
    rlIdentityCardPhotoView.setOnClickListener(null);
    rlIdentityCardPhotoView = null;
    rlDrivingPhotoView.setOnClickListener(null);
    rlDrivingPhotoView = null;
    rlVehiclePhotoView.setOnClickListener(null);
    rlVehiclePhotoView = null;
    rlHandIdentityCardPhotoView.setOnClickListener(null);
    rlHandIdentityCardPhotoView = null;
    rlDrivingLicenseTranscriptView.setOnClickListener(null);
    rlDrivingLicenseTranscriptView = null;
    rlDrivingPhotoTranscriptView.setOnClickListener(null);
    rlDrivingPhotoTranscriptView = null;
  }
}
