/*
 * Fills the fragment's view fields from the inflated layout and clears them again. The constructor
 * looks up each view by id with Utils.findRequiredViewAsType and stores it in the matching field
 * of the target. unbind nulls those same fields and drops the target reference, so a second call
 * to unbind throws IllegalStateException.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class FastShopClassifyPageFragment_ViewBinding implements Unbinder {
    private FastShopClassifyPageFragment target;

    @UiThread
    public FastShopClassifyPageFragment_ViewBinding(FastShopClassifyPageFragment target, View source) {
        this.target = target;

        // Each lookup passes a field description that ButterKnife's Utils puts into its error
        // message when the id is missing or the view has a different type.
        target.mLlSearchBdkg = Utils.findRequiredViewAsType(source, R.id.ll_search_bdkg, "field 'mLlSearchBdkg'", LinearLayout.class);
        target.mFastShopRlSearchHomePage = Utils.findRequiredViewAsType(source, R.id.fast_shop_rl_search_home_page, "field 'mFastShopRlSearchHomePage'", RelativeLayout.class);
        target.mFastShopClassifyLinearlayout = Utils.findRequiredViewAsType(source, R.id.fast_shop_classify_linearlayout, "field 'mFastShopClassifyLinearlayout'", LinearLayout.class);
        target.mFastShopClassifyScrlllview = Utils.findRequiredViewAsType(source, R.id.fast_shop_classify_scrlllview, "field 'mFastShopClassifyScrlllview'", ScrollView.class);
        target.mFastShopViewpager = Utils.findRequiredViewAsType(source, R.id.fast_shop_viewpager, "field 'mFastShopViewpager'", ViewPager.class);
        target.mFastShopLlYoushuju = Utils.findRequiredViewAsType(source, R.id.fast_shop_ll_youshuju, "field 'mFastShopLlYoushuju'", LinearLayout.class);
        target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastShopClassifyPageFragment target = this.target;
        // A null target means unbind already ran for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call reaches the
        // exception above.
        this.target = null;

        target.mLlSearchBdkg = null;
        target.mFastShopRlSearchHomePage = null;
        target.mFastShopClassifyLinearlayout = null;
        target.mFastShopClassifyScrlllview = null;
        target.mFastShopViewpager = null;
        target.mFastShopLlYoushuju = null;
        target.errorloadingview = null;
    }
}
