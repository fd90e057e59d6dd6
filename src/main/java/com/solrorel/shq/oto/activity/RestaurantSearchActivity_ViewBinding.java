/*
 * Connects a RestaurantSearchActivity to its layout. The constructor finds twelve required views
 * under a source view and writes them into the activity's fields. It also sends clicks on four of
 * them, return, cancel, search and clear history, to the activity's onViewClicked. The activity
 * reads these fields in its init and click handling, so binding must be done before they are used.
 * unbind nulls all twelve fields and detaches the four click listeners. A second call throws.
 */
package com.solrorel.shq.oto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.widget.CustomFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RestaurantSearchActivity_ViewBinding implements Unbinder {
    private RestaurantSearchActivity target;

    /**
     * These keep the four clickable views, so that unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View view2131297589;
    private View view2131297378;
    private View view2131300374;
    private View view2131299338;

    public RestaurantSearchActivity_ViewBinding(RestaurantSearchActivity target) {
        // Binds against the window's decor view, so the ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public RestaurantSearchActivity_ViewBinding(final RestaurantSearchActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong type, fails here with the quoted field description
        // rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        view2131297589 = view;
        // The debounced listener drops taps that come in quick succession before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSs = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'ivSs'", ImageView.class);
        // The field editText is filled from the layout id et_search.
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
        // Cancel, search and clear history share one handler; onViewClicked tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view2131297378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131300374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onViewClicked'");
        target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
        view2131299338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six views are only stored and get no listeners here. The activity attaches its own
        // refresh and adapter hooks later.
        target.cflHistorySearch = Utils.findRequiredViewAsType(source, R.id.cfl_history_search, "field 'cflHistorySearch'", CustomFlowLayout.class);
        target.rlvHistoryLayout = Utils.findRequiredViewAsType(source, R.id.rlv_history_layout, "field 'rlvHistoryLayout'", RelativeLayout.class);
        target.rlShareList = Utils.findRequiredViewAsType(source, R.id.rl_share_list, "field 'rlShareList'", RecyclerView.class);
        target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_smartRefresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class);
        target.tvNoGoods = Utils.findRequiredViewAsType(source, R.id.tv_NoGoods, "field 'tvNoGoods'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        RestaurantSearchActivity target = this.target;
        // A cleared target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's references to these views go once it is finished.
        target.ivReturn = null;
        target.ivSs = null;
        target.editText = null;
        target.ivCancel = null;
        target.tvSearch = null;
        target.tvClearHistory = null;
        target.cflHistorySearch = null;
        target.rlvHistoryLayout = null;
        target.rlShareList = null;
        target.homeSmartRefresh = null;
        target.tvNoGoods = null;
        target.scrollView = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener classes.
        view2131297589.setOnClickListener(null);
        view2131297589 = null;
        view2131297378.setOnClickListener(null);
        view2131297378 = null;
        view2131300374.setOnClickListener(null);
        view2131300374 = null;
        view2131299338.setOnClickListener(null);
        view2131299338 = null;
    }
}
