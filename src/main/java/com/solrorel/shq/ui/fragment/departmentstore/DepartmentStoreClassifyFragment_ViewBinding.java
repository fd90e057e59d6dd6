/*
 * Connects DepartmentStoreClassifyFragment's view fields to the views in its inflated layout, in
 * the ButterKnife style. The constructor finds each required view by its id in the source view,
 * casts it to the field's type and assigns it to the fragment. unbind reverses this by nulling
 * every field and dropping the target reference. Because of that, a second unbind call throws
 * instead of running again.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class DepartmentStoreClassifyFragment_ViewBinding implements Unbinder {
    private DepartmentStoreClassifyFragment target;

    public DepartmentStoreClassifyFragment_ViewBinding(DepartmentStoreClassifyFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the exception ButterKnife throws when the id is missing
        // or the view has the wrong type.
        target.mLlSearchBdkg = Utils.findRequiredViewAsType(source, R.id.ll_search_bdkg, "field 'mLlSearchBdkg'", LinearLayout.class);
        target.mFastShopRlSearchHomePage = Utils.findRequiredViewAsType(source, R.id.fast_shop_rl_search_home_page, "field 'mFastShopRlSearchHomePage'", RelativeLayout.class);
        target.mFastShopClassifyLinearlayout = Utils.findRequiredViewAsType(source, R.id.fast_shop_classify_linearlayout, "field 'mFastShopClassifyLinearlayout'", LinearLayout.class);
        target.mFastShopClassifyScrlllview = Utils.findRequiredViewAsType(source, R.id.fast_shop_classify_scrlllview, "field 'mFastShopClassifyScrlllview'", ScrollView.class);
        target.mFastShopViewpager = Utils.findRequiredViewAsType(source, R.id.fast_shop_viewpager, "field 'mFastShopViewpager'", ViewPager.class);
        target.mFastShopLlYoushuju = Utils.findRequiredViewAsType(source, R.id.fast_shop_ll_youshuju, "field 'mFastShopLlYoushuju'", LinearLayout.class);
        target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    }

    @Override
    public void unbind() {
        DepartmentStoreClassifyFragment target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the fragment's callbacks detect a destroyed view by null
        // checks such as the one on errorloadingview.
        target.mLlSearchBdkg = null;
        target.mFastShopRlSearchHomePage = null;
        target.mFastShopClassifyLinearlayout = null;
        target.mFastShopClassifyScrlllview = null;
        target.mFastShopViewpager = null;
        target.mFastShopLlYoushuju = null;
        target.errorloadingview = null;
    }
}
