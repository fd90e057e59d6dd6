/*
 * Attaches a ShopMessageManageActivity to the views of its layout through ButterKnife. The
 * constructor finds each required view under a root view, casts it to the type of the activity's
 * field and stores it there. For nine of those views it also sets a debounced click listener that
 * forwards to target.onClick, and keeps the view in a field of its own. unbind later nulls every
 * activity field that was set and removes those nine listeners, and it may run only once per
 * binding.
 */
package com.solrorel.shq.baiye.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.AddImageView;
import com.solrorel.shq.baiye.widget.AddImageViewLinearLayout;
import com.solrorel.shq.baiye.widget.LinearLayoutInputView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopMessageManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, and that null is
   * how a second unbind call is caught.
   */
  private ShopMessageManageActivity target;

  /**
   * This and the eight fields below hold only the views that were given click listeners, so unbind
   * can detach them. Each is set once in the constructor and nulled in unbind.
   */
  private View view2131297152;

  private View view2131298950;

  private View view2131298921;

  private View view2131298947;

  private View view2131298927;

  private View view2131298919;

  private View view2131298932;

  private View view2131298958;

  /**
   * Unlike the others, this view is never stored on the activity, because only its click method is
   * bound.
   */
  private View view2131296617;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window. The activity's
   * content must already be set, or the first required lookup fails.
   */
  public ShopMessageManageActivity_ViewBinding(ShopMessageManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. An id that is missing under source fails at once, and the
   * description string names the field or method in the error.
   */
  public ShopMessageManageActivity_ViewBinding(final ShopMessageManageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heatBacke' and method 'onClick'");
    // castView checks the found view against the field's type here, so a layout with the wrong
    // widget fails during binding and not at first use.
    target.heatBacke = Utils.castView(view, R.id.heat_backe, "field 'heatBacke'", ImageView.class);
    view2131297152 = view;
    // ButterKnife's debouncing listener drops clicks that come too soon after one already being
    // handled, so fast repeated taps on a clickable view do not run onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick. That method must tell
        // the views apart by v, for example by its id.
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call, and keep no reference here.
    target.llBasetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'llBasetitle'", LinearLayout.class);
    target.tvBasetitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'tvBasetitleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_provice, "field 'shopProvice' and method 'onClick'");
    target.shopProvice = Utils.castView(view, R.id.shop_provice, "field 'shopProvice'", TextView.class);
    view2131298950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopUserName = Utils.findRequiredViewAsType(source, R.id.shop_user_name, "field 'shopUserName'", LinearLayoutInputView.class);
    target.shopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopPhone'", LinearLayoutInputView.class);
    target.shopRecommendName = Utils.findRequiredViewAsType(source, R.id.shop_recommend_name, "field 'shopRecommendName'", LinearLayoutInputView.class);
    target.shopRecommendPhone = Utils.findRequiredViewAsType(source, R.id.shop_recommend_phone, "field 'shopRecommendPhone'", LinearLayoutInputView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", LinearLayoutInputView.class);
    view = Utils.findRequiredView(source, R.id.shop_category, "field 'shopCategory' and method 'onClick'");
    target.shopCategory = Utils.castView(view, R.id.shop_category, "field 'shopCategory'", TextView.class);
    view2131298921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopTlle = Utils.findRequiredViewAsType(source, R.id.shop_tlle, "field 'shopTlle'", LinearLayoutInputView.class);
    target.shopArea = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'shopArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_openTime, "field 'shopOpenTime' and method 'onClick'");
    target.shopOpenTime = Utils.castView(view, R.id.shop_openTime, "field 'shopOpenTime'", TextView.class);
    view2131298947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_introduce, "field 'shopIntroduce'", EditText.class);
    target.addImageShopImage = Utils.findRequiredViewAsType(source, R.id.addImage_shopImage, "field 'addImageShopImage'", AddImageViewLinearLayout.class);
    target.addImageOtherImage = Utils.findRequiredViewAsType(source, R.id.addImage_otherImage, "field 'addImageOtherImage'", AddImageViewLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_classification, "field 'shopClassification' and method 'onClick'");
    target.shopClassification = Utils.castView(view, R.id.shop_classification, "field 'shopClassification'", TextView.class);
    view2131298927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_bizLicence, "field 'shopBizLicence' and method 'onClick'");
    target.shopBizLicence = Utils.castView(view, R.id.shop_bizLicence, "field 'shopBizLicence'", AddImageView.class);
    view2131298919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_facadePhoto, "field 'shopFacadePhoto' and method 'onClick'");
    target.shopFacadePhoto = Utils.castView(view, R.id.shop_facadePhoto, "field 'shopFacadePhoto'", AddImageView.class);
    view2131298932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopRemarks = Utils.findRequiredViewAsType(source, R.id.shop_remarks, "field 'shopRemarks'", EditText.class);
    // The field name and the id differ here: shopWay is bound to R.id.shop_way_entry.
    target.shopWay = Utils.findRequiredViewAsType(source, R.id.shop_way_entry, "field 'shopWay'", TextView.class);
    // info_head is bound as a plain View with no cast, so any widget type at that id is accepted.
    target.info_head = Utils.findRequiredView(source, R.id.info_head, "field 'info_head'");
    target.information_examine_icon = Utils.findRequiredViewAsType(source, R.id.information_examine_icon, "field 'information_examine_icon'", ImageView.class);
    target.information_examine_tips = Utils.findRequiredViewAsType(source, R.id.information_examine_tips, "field 'information_examine_tips'", TextView.class);
    target.information_examine_title = Utils.findRequiredViewAsType(source, R.id.information_examine_title, "field 'information_examine_title'", TextView.class);
    target.shop_remarks_ll = Utils.findRequiredViewAsType(source, R.id.shop_remarks_ll, "field 'shop_remarks_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_timeRange, "field 'shopTimeRange' and method 'onClick'");
    target.shopTimeRange = Utils.castView(view, R.id.shop_timeRange, "field 'shopTimeRange'", TextView.class);
    view2131298958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipmenrecycerview = Utils.findRequiredViewAsType(source, R.id.swipmenrecycerview, "field 'swipmenrecycerview'", SwipeMenuRecyclerView.class);
    // button_sumit has no field on the activity. It is looked up only so its clicks reach onClick,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.button_sumit, "method 'onClick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local variable and this.target is nulled before any clearing. A
    // second call therefore hits the check above and throws instead of clearing twice.
    ShopMessageManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field that the constructor set means the activity no longer keeps references to
    // these views once the binding is released.
    target.heatBacke = null;
    target.llBasetitle = null;
    target.tvBasetitleTitle = null;
    target.shopProvice = null;
    target.shopUserName = null;
    target.shopPhone = null;
    target.shopRecommendName = null;
    target.shopRecommendPhone = null;
    target.shopName = null;
    target.shopCategory = null;
    target.shopTlle = null;
    target.shopArea = null;
    target.shopOpenTime = null;
    target.shopIntroduce = null;
    target.addImageShopImage = null;
    target.addImageOtherImage = null;
    target.shopClassification = null;
    target.shopBizLicence = null;
    target.shopFacadePhoto = null;
    target.shopRemarks = null;
    target.shopWay = null;
    target.info_head = null;
    target.information_examine_icon = null;
    target.information_examine_tips = null;
    target.information_examine_title = null;
    target.shop_remarks_ll = null;
    target.shopTimeRange = null;
    target.swipmenrecycerview = null;

    // Each anonymous listener captures target, so removing it cuts the path from the view back to
    // the activity. Dropping the cached view then leaves this object holding nothing.
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131298950.setOnClickListener(null);
    view2131298950 = null;
    view2131298921.setOnClickListener(null);
    view2131298921 = null;
    view2131298947.setOnClickListener(null);
    view2131298947 = null;
    view2131298927.setOnClickListener(null);
    view2131298927 = null;
    view2131298919.setOnClickListener(null);
    view2131298919 = null;
    view2131298932.setOnClickListener(null);
    view2131298932 = null;
    view2131298958.setOnClickListener(null);
    view2131298958 = null;
    // This last pair clears the submit button. It is detached here like the others even though no
    // activity field was ever set for it.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
