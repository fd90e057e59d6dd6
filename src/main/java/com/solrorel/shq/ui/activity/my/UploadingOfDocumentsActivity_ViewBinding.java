/*
 * Connects a document-upload screen's layout to its activity: the constructor looks up 19 views by
 * id, stores each in a field of the target, and attaches a click listener to 12 of them. Every
 * listener forwards to the activity's single onViewClicked(View), which has to tell the sources
 * apart by the view it receives. The remaining seven text views are only stored and take no
 * clicks. unbind() reverses the wiring. It must run once, after the constructor has returned,
 * because it clears the target reference before anything else and throws on a second call.
 */
package com.solrorel.shq.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * The activity creates this binder after its content view is set, keeps the Unbinder, and calls
 * unbind() when it no longer needs the views.
 */
public class UploadingOfDocumentsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Listeners reach the activity through the final
   * constructor parameter, not through this field, so clearing it does not stop clicks; removing
   * the listeners does.
   */
  private UploadingOfDocumentsActivity target;

  /**
   * This and the other *View fields keep each clickable view so unbind() can detach its listener.
   * For target fields such as ivBack, the activity's own reference is set to null first, so these
   * are the binder's only remaining handles.
   */
  private View ivBackView;

  private View ivUploadBusinessLicensePhotosView;

  private View ivUploadYourIdCardPhotosView;

  private View ivSupplementaryInformationUploadedView;

  private View ivUploadShopDoorHeadPhotoView;

  private View btUploading1View;

  private View tvUploadingView;

  private View btUploading2View;

  private View btUploading3View;

  private View btUploading4View;

  private View ivUploadYourIdCardPhotosBView;

  private View btUploading5View;

  /**
   * Searches the whole window, since the decor view is the root of everything setContentView
   * placed. Called before the layout is inflated, the first required lookup throws.
   */
  public UploadingOfDocumentsActivity_ViewBinding(UploadingOfDocumentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each bound id must exist under source, or ButterKnife throws an IllegalStateException naming
   * the field or method in the description string. Views bound before the failure stay assigned on
   * the target.
   */
  public UploadingOfDocumentsActivity_ViewBinding(final UploadingOfDocumentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks the view up without a type check so the same View can both be cast for the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if iv_back is not an ImageView, so a change of widget type in the layout
    // must be matched by the field's type in the activity.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click while an earlier click on any debounced view
    // is still in the same main-loop pass, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on unchanged, so the activity can branch on its id. The same
        // forwarding is repeated for every clickable view below.
        target.onViewClicked(p0);
      }
    });
    // The title is bound by id and type in one call and has no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_UploadBusinessLicensePhotos, "field 'ivUploadBusinessLicensePhotos' and method 'onViewClicked'");
    target.ivUploadBusinessLicensePhotos = Utils.castView(view, R.id.iv_UploadBusinessLicensePhotos, "field 'ivUploadBusinessLicensePhotos'", ImageView.class);
    ivUploadBusinessLicensePhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_UploadYourIdCardPhotos, "field 'ivUploadYourIdCardPhotos' and method 'onViewClicked'");
    target.ivUploadYourIdCardPhotos = Utils.castView(view, R.id.iv_UploadYourIdCardPhotos, "field 'ivUploadYourIdCardPhotos'", ImageView.class);
    ivUploadYourIdCardPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_SupplementaryInformationUploaded, "field 'ivSupplementaryInformationUploaded' and method 'onViewClicked'");
    target.ivSupplementaryInformationUploaded = Utils.castView(view, R.id.iv_SupplementaryInformationUploaded, "field 'ivSupplementaryInformationUploaded'", ImageView.class);
    ivSupplementaryInformationUploadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_UploadShopDoorHeadPhoto, "field 'ivUploadShopDoorHeadPhoto' and method 'onViewClicked'");
    target.ivUploadShopDoorHeadPhoto = Utils.castView(view, R.id.iv_UploadShopDoorHeadPhoto, "field 'ivUploadShopDoorHeadPhoto'", ImageView.class);
    ivUploadShopDoorHeadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_uploading1, "field 'btUploading1' and method 'onViewClicked'");
    target.btUploading1 = Utils.castView(view, R.id.bt_uploading1, "field 'btUploading1'", Button.class);
    btUploading1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Even though it is a TextView, tv_uploading is wired for clicks like the buttons, and it
    // reaches the same handler.
    view = Utils.findRequiredView(source, R.id.tv_uploading, "field 'tvUploading' and method 'onViewClicked'");
    target.tvUploading = Utils.castView(view, R.id.tv_uploading, "field 'tvUploading'", TextView.class);
    tvUploadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The success labels 1 to 5 are display-only, and each one sits beside the button with the
    // same number.
    target.tvUploadSuccessful_1 = Utils.findRequiredViewAsType(source, R.id.tv_UploadSuccessful_1, "field 'tvUploadSuccessful_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_uploading2, "field 'btUploading2' and method 'onViewClicked'");
    target.btUploading2 = Utils.castView(view, R.id.bt_uploading2, "field 'btUploading2'", Button.class);
    btUploading2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUploadSuccessful_2 = Utils.findRequiredViewAsType(source, R.id.tv_UploadSuccessful_2, "field 'tvUploadSuccessful_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_uploading3, "field 'btUploading3' and method 'onViewClicked'");
    target.btUploading3 = Utils.castView(view, R.id.bt_uploading3, "field 'btUploading3'", Button.class);
    btUploading3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUploadSuccessful_3 = Utils.findRequiredViewAsType(source, R.id.tv_UploadSuccessful_3, "field 'tvUploadSuccessful_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_uploading4, "field 'btUploading4' and method 'onViewClicked'");
    target.btUploading4 = Utils.castView(view, R.id.bt_uploading4, "field 'btUploading4'", Button.class);
    btUploading4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUploadSuccessful_4 = Utils.findRequiredViewAsType(source, R.id.tv_UploadSuccessful_4, "field 'tvUploadSuccessful_4'", TextView.class);
    // This image and the label on the next line are a separate pair from
    // iv_UploadYourIdCardPhotos, and only the image takes clicks.
    view = Utils.findRequiredView(source, R.id.iv_UploadYourIdCardPhotosB, "field 'ivUploadYourIdCardPhotosB' and method 'onViewClicked'");
    target.ivUploadYourIdCardPhotosB = Utils.castView(view, R.id.iv_UploadYourIdCardPhotosB, "field 'ivUploadYourIdCardPhotosB'", ImageView.class);
    ivUploadYourIdCardPhotosBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUploadYourIdCardPhotosB = Utils.findRequiredViewAsType(source, R.id.tv_UploadYourIdCardPhotosB, "field 'tvUploadYourIdCardPhotosB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_uploading5, "field 'btUploading5' and method 'onViewClicked'");
    target.btUploading5 = Utils.castView(view, R.id.bt_uploading5, "field 'btUploading5'", Button.class);
    btUploading5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUploadSuccessful_5 = Utils.findRequiredViewAsType(source, R.id.tv_UploadSuccessful_5, "field 'tvUploadSuccessful_5'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local, so the field can be cleared before the views are released.
    UploadingOfDocumentsActivity target = this.target;
    // A second call finds the field already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in this method still leaves the binder marked as unbound.
    this.target = null;

    // Nulls all 19 fields set in the constructor so the activity stops holding views of a layout
    // that is going away.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivUploadBusinessLicensePhotos = null;
    target.ivUploadYourIdCardPhotos = null;
    target.ivSupplementaryInformationUploaded = null;
    target.ivUploadShopDoorHeadPhoto = null;
    target.btUploading1 = null;
    target.tvUploading = null;
    target.tvUploadSuccessful_1 = null;
    target.btUploading2 = null;
    target.tvUploadSuccessful_2 = null;
    target.btUploading3 = null;
    target.tvUploadSuccessful_3 = null;
    target.btUploading4 = null;
    target.tvUploadSuccessful_4 = null;
    target.ivUploadYourIdCardPhotosB = null;
    target.tvUploadYourIdCardPhotosB = null;
    target.btUploading5 = null;
    target.tvUploadSuccessful_5 = null;

    // Removing each listener breaks the link from view to listener to activity; the binder's view
    // reference is then dropped too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivUploadBusinessLicensePhotosView.setOnClickListener(null);
    ivUploadBusinessLicensePhotosView = null;
    ivUploadYourIdCardPhotosView.setOnClickListener(null);
    ivUploadYourIdCardPhotosView = null;
    ivSupplementaryInformationUploadedView.setOnClickListener(null);
    ivSupplementaryInformationUploadedView = null;
    ivUploadShopDoorHeadPhotoView.setOnClickListener(null);
    ivUploadShopDoorHeadPhotoView = null;
    btUploading1View.setOnClickListener(null);
    btUploading1View = null;
    tvUploadingView.setOnClickListener(null);
    tvUploadingView = null;
    btUploading2View.setOnClickListener(null);
    btUploading2View = null;
    btUploading3View.setOnClickListener(null);
    btUploading3View = null;
    btUploading4View.setOnClickListener(null);
    btUploading4View = null;
    ivUploadYourIdCardPhotosBView.setOnClickListener(null);
    ivUploadYourIdCardPhotosBView = null;
    btUploading5View.setOnClickListener(null);
    btUploading5View = null;
  }
}
