/*
 * Shows the top banner row of the home screen. On each bind it copies the row's banner list into
 * imgList and sets the background image. It then configures an XBanner carousel sized to half the
 * screen width and wires taps back to the adapter's listener.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewShqHomeModel;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;
import com.solrorel.shq.utils.ScreenUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class TopBannerViewHolder extends MyBaseNewViewHolder {


    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    /**
     * Reused across binds and cleared before each refill, so one bind never adds to banners left
     * from an earlier row.
     */
    List<NewShqHomeModel.ResultBean.ListBean.ListBannerBean> imgList = new ArrayList<>();

    public TopBannerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean bean) {
        super.onBindViewHolder(context, bean);
        // A null bean, or one whose contexts object is not a ListBean, leaves the holder
        // unchanged.
        if (bean == null || !(bean.getContexts() instanceof NewShqHomeModel.ResultBean.ListBean))
            return;
        final NewShqHomeModel.ResultBean.ListBean dataBean = (NewShqHomeModel.ResultBean.ListBean) bean.getContexts();
        imgList.clear();
        // The background comes from a static field of NewShqHomeFragment, not from the bean.
        showBj(ivBackground, NewShqHomeFragment.mIconImg);

        for (int i = 0; i < dataBean.getListBanner().size(); i++) {
            imgList.add(dataBean.getListBanner().get(i));
        }
        Log.e("imgList", "imgList=" + imgList.size());
        banner.setAutoPlayAble(imgList.size() > 1);//设置是否允许自动轮播，当数据长度大于1的时候自动打开自动轮播
        banner.setIsClipChildrenMode(false);//是否开启取消剪切模式，就是轮播图片到两侧时是否取消剪切，默认剪切，开启取消剪切模式后，轮播图参差不齐的情况下可能会有用
        banner.setPointsIsVisible(true);//设置指示点是否可见
        banner.setBannerData(imgList);//设置数据
        // The height is half the screen width, so a screen 1080 px wide gives a banner 1080 by
        // 540.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth(context) / 2);
        banner.setLayoutParams(params);//设置控件宽高
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The tapped index looks up the bean in dataBean's list, which holds the same
                // entries as imgList. ITEM_TYPE_3 is passed where a position is declared.
                if (setItemListener != null)
                    ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(position), NewShqHomeFragment.ITEM_TYPE_3);
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is one of the ListBannerBean entries handed over through
                // setBannerData.
                NewShqHomeModel.ResultBean.ListBean.ListBannerBean bean = (NewShqHomeModel.ResultBean.ListBean.ListBannerBean) model;
                showBanner((ImageView) view, bean.getImgUrl());

            }
        });

    }
}
