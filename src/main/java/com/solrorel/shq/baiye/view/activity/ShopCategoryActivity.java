/*
 * Screen that supplies the layout by_activity_shop_category and leaves its bundle, setup, result
 * and error hooks empty, so its behaviour comes only from BaseActivity and that layout.
 */
package com.solrorel.shq.baiye.view.activity;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;

public class ShopCategoryActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.by_activity_shop_category;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(Object data, String action) {

    }

    @Override
    public void showError(ApiException e, String action) {

    }
}
