/*
 * Binds a home module that pairs an image carousel with a title bar. The module's banner list is
 * copied into imgList, which feeds the carousel and also serves the click handler, so a tapped
 * image is looked up by its carousel position in that list. A tapped banner image is reported with
 * code 0, and a tap on the item view with the module and code 2.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.adapter.home.news.NewTwoShqHomeAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.utils.ScreenUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class NewBannerTitleViewHolder extends MyBaseNewViewHolder {


    XBanner banner;
    TextView tvTitleName;
    TextView tvTitleNameSmall;
    TextView tvNameMore;
    RelativeLayout rlTitle;
    /**
     * The holder's own copy of the banner entries, which the carousel data and the image click
     * handler both use.
     */
    List<NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean> imgList = new ArrayList<>();


    public NewBannerTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean bean) {
        super.onBindViewHolder(context, bean);
        if (bean != null && bean.getContexts() instanceof NewTowShqHomeModel.ResultBean.ListBean) {
            final NewTowShqHomeModel.ResultBean.ListBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean) bean.getContexts();
            // The banner is shown here when there are images. With a null or empty list it is
            // hidden.
            if (dataBean.getListBanner() != null && dataBean.getListBanner().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                setBanner(dataBean.getListBanner());
            } else {
                banner.setVisibility(View.GONE);
            }
            // Unlike the grid modules, only the title bar is toggled here, with no divider lines.
            if (dataBean.getShowModuleName() == 1) {
                rlTitle.setVisibility(View.VISIBLE);
            } else {
                rlTitle.setVisibility(View.GONE);
            }

            tvTitleName.setText(dataBean.getModuleName());
            tvTitleNameSmall.setText(dataBean.getSubhead());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (setItemListener instanceof NewTwoShqHomeAdapter.OnClickItemListener) {
                        ((NewTwoShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean, 2);
                    }
                }
            });
        }
    }

    public void setBanner(List<NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean> list) {
        // Clearing first means that a module with three images, bound after one with five, leaves
        // exactly three entries.
        imgList.clear();
        for (int i = 0; i < list.size(); i++) {
            imgList.add(list.get(i));
        }
        Log.e("imgList", "imgList=" + imgList.size());
        // Autoplay is on only when there is more than one image, so a single image stays still.
        banner.setAutoPlayAble(imgList.size() > 1);
        banner.setIsClipChildrenMode(false);
        banner.setPointsIsVisible(true);
        banner.setBannerData(imgList);
        // The height is half the width that ScreenUtil reports; for example, a width of 1080 gives
        // 540. This uses the inherited context field, which must hold a context before setBanner
        // runs. The params type assumes the banner sits in a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth(context) / 2);
        banner.setLayoutParams(params);
        // Outline providers exist only from Lollipop on. The rounded rectangle spans the view's
        // current size with a corner radius of 30 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                }
            });
        }
        //点击
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object object, View view, int position) {
                // imgList is read when the tap happens, so the position maps onto the entries from
                // the latest setBanner.
                if (setItemListener instanceof NewTwoShqHomeAdapter.OnClickItemListener) {
                    ((NewTwoShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(imgList.get(position), 0);
                }
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast holds because the carousel was given imgList, whose entries are all
                // ListBannerBean.
                NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean itemBean = (NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean) model;
                showBanner((ImageView) view, itemBean.getImgUrl());
            }
        });
    }
}
