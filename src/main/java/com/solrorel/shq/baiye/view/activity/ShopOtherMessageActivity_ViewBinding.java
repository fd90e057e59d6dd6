/*
 * Looks up ShopOtherMessageActivity's title bar, back image, title text, eight AddImageView
 * pickers and a submit button, and stores each in the activity's fields. Clicks on the back image,
 * the pickers and the submit button all go to the activity's single onClick(View) method, which
 * must tell them apart by the view it receives. The constructor does every lookup and sets every
 * listener in one pass, and unbind() undoes it. Each clickable view is also kept in its own view
 * field here, because unbind() needs those fields to remove the listeners.
 */
package com.solrorel.shq.baiye.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.AddImageView;

public class ShopOtherMessageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set once in the constructor and set to null by unbind(), which
   * treats null as meaning the bindings are already cleared.
   */
  private ShopOtherMessageActivity target;

  /**
   * Holds the back image so unbind() can detach its listener. The nine view fields after it do the
   * same for the eight pickers and the submit button.
   */
  private View view2131297152;

  private View view2131298933;

  private View view2131298957;

  private View view2131298934;

  private View view2131298919;

  private View view2131298948;

  private View view2131298932;

  private View view2131298926;

  private View view2131298920;

  private View view2131296617;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set. Otherwise the required lookups below fail.
   */
  public ShopOtherMessageActivity_ViewBinding(ShopOtherMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view of another class in the typed lookups,
   * makes the call throw with the quoted field or method name. A layout change therefore fails at
   * bind time instead of leaving a null field.
   */
  public ShopOtherMessageActivity_ViewBinding(final ShopOtherMessageActivity target, View source) {
    this.target = target;

    // Scratch variable. Each clickable view is found once, cast into the activity's field, stored
    // here for unbind() and given its listener.
    View view;
    target.llBasetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'llBasetitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heatBacke' and method 'onClick'");
    target.heatBacke = Utils.castView(view, R.id.heat_backe, "field 'heatBacke'", ImageView.class);
    view2131297152 = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // task it posts re-enables them. This keeps a quick double tap from calling onClick twice. The
    // anonymous class captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.basetitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'basetitleTitle'", TextView.class);
    // The eight pickers from here on all share the same onClick as the back image, so adding a
    // picker means adding both an id here and a branch there.
    view = Utils.findRequiredView(source, R.id.shop_frontIdCard, "field 'shop_frontIdCard' and method 'onClick'");
    target.shop_frontIdCard = Utils.castView(view, R.id.shop_frontIdCard, "field 'shop_frontIdCard'", AddImageView.class);
    view2131298933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_reverseIdCard, "field 'shop_reverseIdCard' and method 'onClick'");
    target.shop_reverseIdCard = Utils.castView(view, R.id.shop_reverseIdCard, "field 'shop_reverseIdCard'", AddImageView.class);
    view2131298957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_handinIdCard, "field 'shop_handinIdCard' and method 'onClick'");
    target.shop_handinIdCard = Utils.castView(view, R.id.shop_handinIdCard, "field 'shop_handinIdCard'", AddImageView.class);
    view2131298934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_bizLicence, "field 'shop_bizLicence' and method 'onClick'");
    target.shop_bizLicence = Utils.castView(view, R.id.shop_bizLicence, "field 'shop_bizLicence'", AddImageView.class);
    view2131298919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_permitsAccounts, "field 'shop_permitsAccounts' and method 'onClick'");
    target.shop_permitsAccounts = Utils.castView(view, R.id.shop_permitsAccounts, "field 'shop_permitsAccounts'", AddImageView.class);
    view2131298948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_facadePhoto, "field 'shop_facadePhoto' and method 'onClick'");
    target.shop_facadePhoto = Utils.castView(view, R.id.shop_facadePhoto, "field 'shop_facadePhoto'", AddImageView.class);
    view2131298932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_checkoutCounterPhoto, "field 'shop_checkoutCounterPhoto' and method 'onClick'");
    target.shop_checkoutCounterPhoto = Utils.castView(view, R.id.shop_checkoutCounterPhoto, "field 'shop_checkoutCounterPhoto'", AddImageView.class);
    view2131298926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_businessPhoto, "field 'shop_businessPhoto' and method 'onClick'");
    target.shop_businessPhoto = Utils.castView(view, R.id.shop_businessPhoto, "field 'shop_businessPhoto'", AddImageView.class);
    view2131298920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button is looked up only for its click handler. The activity has no field for it,
    // so the description names just the method, and the view is held only in view2131296617.
    view = Utils.findRequiredView(source, R.id.button_sumit, "method 'onClick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this at most once: a second call finds target already null and throws. The field is
   * copied to a local and cleared before anything else, and then every view field on the activity
   * is nulled.
   */
  @Override
  public void unbind() {
    ShopOtherMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBasetitle = null;
    target.heatBacke = null;
    target.basetitleTitle = null;
    target.shop_frontIdCard = null;
    target.shop_reverseIdCard = null;
    target.shop_handinIdCard = null;
    target.shop_bizLicence = null;
    target.shop_permitsAccounts = null;
    target.shop_facadePhoto = null;
    target.shop_checkoutCounterPhoto = null;
    target.shop_businessPhoto = null;

    // Removing each listener also drops that listener's captured reference to the activity, so a
    // view that is still around no longer holds the activity through it.
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131298933.setOnClickListener(null);
    view2131298933 = null;
    view2131298957.setOnClickListener(null);
    view2131298957 = null;
    view2131298934.setOnClickListener(null);
    view2131298934 = null;
    view2131298919.setOnClickListener(null);
    view2131298919 = null;
    view2131298948.setOnClickListener(null);
    view2131298948 = null;
    view2131298932.setOnClickListener(null);
    view2131298932 = null;
    view2131298926.setOnClickListener(null);
    view2131298926 = null;
    view2131298920.setOnClickListener(null);
    view2131298920 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
