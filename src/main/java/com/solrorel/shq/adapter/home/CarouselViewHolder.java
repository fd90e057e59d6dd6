/*
 * Drives an XBanner carousel from the banner list of a home row. Each bind copies the banners into
 * imgList, configures autoplay, clipping and indicator points, sets the height to half the screen
 * width, and installs a click handler and an image loader. Taps report the banner at the clicked
 * position with ITEM_TYPE_3.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewShqHomeModel;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;
import com.solrorel.shq.utils.ScreenUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class CarouselViewHolder extends MyBaseNewViewHolder {
    XBanner xbanner;
    /**
     * This list belongs to the holder and is reused on every bind. XBanner receives this list, not
     * the bean's list.
     */
    List<NewShqHomeModel.ResultBean.ListBean.ListBannerBean> imgList = new ArrayList<>();

    public CarouselViewHolder(View itemView) {
        super(itemView);

        // This binds against the inherited view field, not the constructor parameter.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean homeListBean) {
        super.onBindViewHolder(context, homeListBean);


        if (homeListBean == null) {
            return;
        }
        if (!(homeListBean.getContexts() instanceof NewShqHomeModel.ResultBean.ListBean)) {
            return;
        }

        final NewShqHomeModel.ResultBean.ListBean dataBean = (NewShqHomeModel.ResultBean.ListBean) homeListBean.getContexts();

        // Clearing first stops banners from piling up when a recycled holder is bound again.
        imgList.clear();
        for (int i = 0; i < dataBean.getListBanner().size(); i++) {
            imgList.add(dataBean.getListBanner().get(i));
        }


        Log.e("imgList", "imgList=" + imgList.size());
        // Autoplay only when there is something to rotate. A single banner, or none, stays still.
        if (imgList.size() > 1) {
            xbanner.setAutoPlayAble(true);
        } else {
            xbanner.setAutoPlayAble(false);
        }
        xbanner.setIsClipChildrenMode(true);
        xbanner.setPointsIsVisible(true);
        xbanner.setBannerData(imgList);

        //高度
        int width = ScreenUtil.getScreenWidth(context);
        // The height is half the screen width. A screen 1080 pixels wide gives a 540 pixel
        // carousel that spans the full width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 2);
        xbanner.setLayoutParams(params);


        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (setItemListener != null) {
                    ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(position), NewShqHomeFragment.ITEM_TYPE_3);
                }
            }
        });
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast holds because every model handed to setBannerData came from imgList.
                NewShqHomeModel.ResultBean.ListBean.ListBannerBean bean = (NewShqHomeModel.ResultBean.ListBean.ListBannerBean) model;
                showBanner((ImageView) view, bean.getImgUrl());
            }
        });


    }

}
