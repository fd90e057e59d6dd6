/*
 * Binds the views of a CommentListActivity layout to that activity's fields and wires click
 * handling, then undoes both in unbind. The two-argument constructor looks up each id under the
 * given root view and assigns the typed view to the target field. For the five clickable views it
 * also keeps the view in a private field and attaches a debounced listener that forwards to
 * target.onViewClicked(View). unbind may be called once, after construction: it clears the
 * target's fields, then uses the kept view fields to detach the listeners.
 */
package com.solrorel.shq.oto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private CommentListActivity target;

  /**
   * view2131297364 and the four similar fields below keep the clickable views so unbind can still
   * reach them and remove their listeners after the target's fields are nulled.
   */
  private View view2131297364;

  private View view2131299250;

  private View view2131299653;

  private View view2131299322;

  private View view2131300611;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is not
    // found, so a layout that drops iv_back fails here at bind time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297364 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; a view of the wrong class
    // fails here with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.rlXz = Utils.findRequiredViewAsType(source, R.id.rl_xz, "field 'rlXz'", RelativeLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvShopPingfen = Utils.findRequiredViewAsType(source, R.id.tv_shop_pingfen, "field 'tvShopPingfen'", TextView.class);
    target.imgStartF = Utils.findRequiredViewAsType(source, R.id.img_start_f, "field 'imgStartF'", ImageView.class);
    target.imgStartS = Utils.findRequiredViewAsType(source, R.id.img_start_s, "field 'imgStartS'", ImageView.class);
    target.imgStartT = Utils.findRequiredViewAsType(source, R.id.img_start_t, "field 'imgStartT'", ImageView.class);
    target.imgStartFu = Utils.findRequiredViewAsType(source, R.id.img_start_fu, "field 'imgStartFu'", ImageView.class);
    target.imgStartW = Utils.findRequiredViewAsType(source, R.id.img_start_w, "field 'imgStartW'", ImageView.class);
    target.linMoreComment = Utils.findRequiredViewAsType(source, R.id.lin_more_comment, "field 'linMoreComment'", LinearLayout.class);
    // tv_all, tv_haoping, tv_chaping and tv_youtu share one handler with the back icon, so
    // onViewClicked must tell the five apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131299250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoping, "field 'tvHaoping' and method 'onViewClicked'");
    target.tvHaoping = Utils.castView(view, R.id.tv_haoping, "field 'tvHaoping'", TextView.class);
    view2131299653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaping, "field 'tvChaping' and method 'onViewClicked'");
    target.tvChaping = Utils.castView(view, R.id.tv_chaping, "field 'tvChaping'", TextView.class);
    view2131299322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youtu, "field 'tvYoutu' and method 'onViewClicked'");
    target.tvYoutu = Utils.castView(view, R.id.tv_youtu, "field 'tvYoutu'", TextView.class);
    view2131300611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlShareList = Utils.findRequiredViewAsType(source, R.id.rl_share_list, "field 'rlShareList'", RecyclerView.class);
    target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_smartRefresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the clickable views stay
    // reachable through the kept fields for the steps below.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvData = null;
    target.ivMessage = null;
    target.rlXz = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.tvShopPingfen = null;
    target.imgStartF = null;
    target.imgStartS = null;
    target.imgStartT = null;
    target.imgStartFu = null;
    target.imgStartW = null;
    target.linMoreComment = null;
    target.tvAll = null;
    target.tvHaoping = null;
    target.tvChaping = null;
    target.tvYoutu = null;
    target.rlShareList = null;
    target.homeSmartRefresh = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds through target.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131299250.setOnClickListener(null);
    view2131299250 = null;
    view2131299653.setOnClickListener(null);
    view2131299653 = null;
    view2131299322.setOnClickListener(null);
    view2131299322 = null;
    view2131300611.setOnClickListener(null);
    view2131300611 = null;
  }
}
