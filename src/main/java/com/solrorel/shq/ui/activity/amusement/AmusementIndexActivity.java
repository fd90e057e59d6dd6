/*
 * Builds a home screen with four bottom tabs (home, nearby, orders, mine), each showing a fragment
 * and an indicator inflated from a layout with a label and a selector icon. Three parallel arrays
 * share one index order, so tab i takes the label, fragment class and icon at position i. When
 * started with a dealerGroupId extra, it opens on the nearby tab instead of the first.
 */
package com.solrorel.shq.ui.activity.amusement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.ui.fragment.amusement.AmusementHomePageFragment;
import com.solrorel.shq.ui.fragment.amusement.AmusementMyFragment;
import com.solrorel.shq.ui.fragment.amusement.AmusementNearbyFragment;
import com.solrorel.shq.ui.fragment.amusement.AmusementOrderFragment;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

import butterknife.BindView;

/**
 * 娱乐首页
 */

public class AmusementIndexActivity extends BaseActivity {
    @BindView(R.id.index_tabcontent)
    FrameLayout mIndexTabcontent;
    @BindView(R.id.index_tabHost)
    public TabFragmentHost mIndexTabHost;
    /**
     * Labels also serve as tab tags; the three arrays must keep the same length and order, since
     * the loop indexes all of them up to fragmentArray.length.
     */
    private String[] mTextZhArray = {"首页", "附近", "订单", "我的"};
    private Class<?>[] fragmentArray = new Class<?>[]{AmusementHomePageFragment.class, AmusementNearbyFragment.class, AmusementOrderFragment.class, AmusementMyFragment.class};
    private int[] mIvPicArray = {R.drawable.selector_amusement_index_home, R.drawable.selector_amusement_index_nearby, R.drawable.selector_amusement_index_order, R.drawable.selector_amusement_index_my};
    private int dealerGroupId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_shop_index;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // -1 means the extra is absent; any other value, including 0, selects the second tab.
        dealerGroupId = getIntent().getIntExtra("dealerGroupId", -1);//是否跳转到附近商儿
        // setup must come before addTab so the host knows its fragment manager and the container
        // for the fragments.
        mIndexTabHost.setup(this, this.getSupportFragmentManager(), R.id.index_tabcontent);
        mIndexTabHost.getTabWidget().setDividerDrawable(R.color.white);
        for (int i = 0; i < fragmentArray.length; i++) {
            TabHost.TabSpec spec = mIndexTabHost.newTabSpec(mTextZhArray[i])
                    .setIndicator(getTabItemView(i));
            mIndexTabHost.addTab(spec, fragmentArray[i], null);
        }
        if (dealerGroupId!=-1){
            // Index 1 is the nearby fragment in fragmentArray.
            mIndexTabHost.setCurrentTab(1);
        }
    }

    /**
     * 底部标签栏的自定义布局
     */
    private View getTabItemView(int index) {
        // Each call inflates a fresh view with no parent, so every tab gets its own indicator.
        View view = View
                .inflate(getApplicationContext(), R.layout.amusement_index_meun_button_view, null);

        TextView mainMenuZhTv = (TextView) view.findViewById(R.id.main_menu_zh_tv);
        mainMenuZhTv.setText(mTextZhArray[index]);

        ImageView mImageView = (ImageView) view.findViewById(R.id.main_menu_en_iv);
        mImageView.setImageResource(mIvPicArray[index]);

        return view;
    }
}
