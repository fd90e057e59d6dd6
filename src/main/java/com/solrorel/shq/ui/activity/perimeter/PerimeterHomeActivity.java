/*
 * A bottom-tab home screen with four fragment tabs held in a TabFragmentHost. The fragment
 * classes, icon selectors and labels from the perimeter string array are matched by index.
 * setConfig builds one tab per fragment class, and it opens the second tab when the intent's
 * "type" extra is 2.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.ui.fragment.perimeter.PerClassificationFragment;
import com.solrorel.shq.ui.fragment.perimeter.PerLifeFragment;
import com.solrorel.shq.ui.fragment.perimeter.PerMyFragment;
import com.solrorel.shq.ui.fragment.perimeter.PerTrackFragment;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

import butterknife.BindView;

public class PerimeterHomeActivity extends BaseActivity {



    /**
     * Bound from index_tabHost before initView uses it.
     */
    @BindView(R.id.index_tabHost)
    TabFragmentHost mTabHost;
    private LayoutInflater layoutInflater;
    /**
     * Indexed in parallel with mImageViewArray and mTextViewArray, so the perimeter string array
     * needs at least four entries.
     */
    private Class fragmentArray[] = {PerLifeFragment.class, PerClassificationFragment.class, PerTrackFragment.class, PerMyFragment.class};
    private int mImageViewArray[] = {R.drawable.selector_per_page_life,
                                     R.drawable.selector_per_page_clasify,
                                     R.drawable.selector_per_page_foot,
                                     R.drawable.selector_per_page_mine
    };
    private String mTextViewArray[];
    private int type;

    @Override
    protected void initView() {

        layoutInflater = LayoutInflater.from(PerimeterHomeActivity.this);
        // Setup must come before addTab; fragments are shown in the realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        setConfig();
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // setConfig reads type, so the tab switch only takes effect if this has run before
        // initView.
        type = getIntent().getIntExtra("type", 0);
        return super.initBundle(bundle);
    }

    /**
     * 创建tab的指示器视图
     */
    private View getTabItemView(int id) {
        // The tab view is inflated with a null root.
        View textIndicator = layoutInflater.inflate(R.layout.fast_shop_index_meun_button_view, null);
        ImageView tabImg = textIndicator.findViewById(R.id.main_menu_en_iv);
        tabImg.setImageResource(mImageViewArray[id]);
        TextView tabTv = textIndicator.findViewById(R.id.main_menu_zh_tv);
        tabTv.setText(mTextViewArray[id]);
        // The first tab's label starts selected.
        if (id == 0) {
            tabTv.setSelected(true);
        }
        return textIndicator;
    }

    private void setConfig() {
        mTextViewArray = getResources().getStringArray(R.array.perimeter);
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            // Each tab's tag is its label text.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextViewArray[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        switch (type) {
            case 2:
                mTabHost.setCurrentTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perimeter_home;
    }

    @Override
    protected void initData() {

    }
}
