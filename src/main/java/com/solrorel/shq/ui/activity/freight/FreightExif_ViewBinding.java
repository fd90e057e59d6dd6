/*
 * Connects the FreightExif activity's layout to its view fields and click handler. The constructor
 * looks up each required view by id and casts it into the matching field on the activity. For
 * eleven of those views it also installs a debouncing listener that forwards the click to the
 * activity's single onViewClicked(View), and keeps the view here. unbind later uses those kept
 * views to detach the listeners, and it also clears the activity's thirteen fields. Bind once
 * after the layout is inflated, and unbind once when the activity is done with its views.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightExif_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by the first unbind,
   * and that null is how a second unbind is detected.
   */
  private FreightExif target;

  /**
   * Each view that gets a click listener is held here only so unbind can remove the listener.
   * Views bound without a listener, tvTitle and rlTitle, have no entry here.
   */
  private View ivBackView;
  private View nextStepView;
  private View identityCardPhotoView;
  private View handIdentityCardPhotoView;
  private View drivingLicensePhotoView;
  private View handDrivingLicensePhotoView;
  private View carPhotosView;
  private View handDrivingLicensePhotoTranscriptView;
  private View drivingLicensePhotoTranscriptView;
  private View photoAgainstView;
  private View headView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's content
   * can be found. The content view must already be set, or the first required lookup throws.
   */
  public FreightExif_ViewBinding(FreightExif target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightExif_ViewBinding(final FreightExif target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, cast into the typed
    // field, stored in its holder field, then given its listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout, and
    // the quoted description names the field and method in that message. castView throws the same
    // way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener is an anonymous class holding the final target, so the view keeps the activity
    // reachable until unbind detaches it. DebouncingOnClickListener also ignores a further click
    // that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding routes to this same onViewClicked, so the activity
        // has to tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound by type in one call, with no listener and no holder field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'NextStep' and method 'onViewClicked'");
    target.NextStep = Utils.castView(view, R.id.next_step, "field 'NextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.identity_card_photo, "field 'IdentityCardPhoto' and method 'onViewClicked'");
    target.IdentityCardPhoto = Utils.castView(view, R.id.identity_card_photo, "field 'IdentityCardPhoto'", ImageView.class);
    identityCardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_identity_card_photo, "field 'HandIdentityCardPhoto' and method 'onViewClicked'");
    target.HandIdentityCardPhoto = Utils.castView(view, R.id.hand_identity_card_photo, "field 'HandIdentityCardPhoto'", ImageView.class);
    handIdentityCardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_license_photo, "field 'DrivingLicensePhoto' and method 'onViewClicked'");
    target.DrivingLicensePhoto = Utils.castView(view, R.id.driving_license_photo, "field 'DrivingLicensePhoto'", ImageView.class);
    drivingLicensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_driving_license_photo, "field 'HanddDrivingLicensePhoto' and method 'onViewClicked'");
    target.HanddDrivingLicensePhoto = Utils.castView(view, R.id.hand_driving_license_photo, "field 'HanddDrivingLicensePhoto'", ImageView.class);
    handDrivingLicensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_photos, "field 'CarPhotos' and method 'onViewClicked'");
    target.CarPhotos = Utils.castView(view, R.id.car_photos, "field 'CarPhotos'", ImageView.class);
    carPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_driving_license_photo_transcript, "field 'HandDrivingLicensePhotoTranscript' and method 'onViewClicked'");
    target.HandDrivingLicensePhotoTranscript = Utils.castView(view, R.id.hand_driving_license_photo_transcript, "field 'HandDrivingLicensePhotoTranscript'", ImageView.class);
    handDrivingLicensePhotoTranscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_license_photo_transcript, "field 'DrivingLicensePhotoTranscript' and method 'onViewClicked'");
    target.DrivingLicensePhotoTranscript = Utils.castView(view, R.id.driving_license_photo_transcript, "field 'DrivingLicensePhotoTranscript'", ImageView.class);
    drivingLicensePhotoTranscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_against, "field 'PhotoAgainst' and method 'onViewClicked'");
    target.PhotoAgainst = Utils.castView(view, R.id.photo_against, "field 'PhotoAgainst'", ImageView.class);
    photoAgainstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind sees null
    // and throws instead of repeating the cleanup.
    FreightExif target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all thirteen fields stops the activity from holding views after unbinding. Any code
    // that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.NextStep = null;
    target.IdentityCardPhoto = null;
    target.HandIdentityCardPhoto = null;
    target.DrivingLicensePhoto = null;
    target.HanddDrivingLicensePhoto = null;
    target.CarPhotos = null;
    target.HandDrivingLicensePhotoTranscript = null;
    target.DrivingLicensePhotoTranscript = null;
    target.PhotoAgainst = null;
    target.head = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener. The
    // holder is nulled only after its listener is removed; in the other order this line would
    // throw NullPointerException.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    identityCardPhotoView.setOnClickListener(null);
    identityCardPhotoView = null;
    handIdentityCardPhotoView.setOnClickListener(null);
    handIdentityCardPhotoView = null;
    drivingLicensePhotoView.setOnClickListener(null);
    drivingLicensePhotoView = null;
    handDrivingLicensePhotoView.setOnClickListener(null);
    handDrivingLicensePhotoView = null;
    carPhotosView.setOnClickListener(null);
    carPhotosView = null;
    handDrivingLicensePhotoTranscriptView.setOnClickListener(null);
    handDrivingLicensePhotoTranscriptView = null;
    drivingLicensePhotoTranscriptView.setOnClickListener(null);
    drivingLicensePhotoTranscriptView = null;
    photoAgainstView.setOnClickListener(null);
    photoAgainstView = null;
    headView.setOnClickListener(null);
    headView = null;
  }
}
