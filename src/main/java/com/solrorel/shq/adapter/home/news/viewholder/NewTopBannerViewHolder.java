/*
 * Binds the top banner row of a home list. When the row's payload is a ListBean, its banner
 * entries are copied into imgList, handed to the XBanner and loaded one image at a time through
 * showBanner. The background image comes from NewTwoShqHomeFragment.mIconImg through showBj. The
 * banner and background views are assigned by the generated binding class, and banner taps are
 * forwarded to the adapter's listener along with the tapped banner bean.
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

import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.adapter.home.news.NewTwoShqHomeAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.ui.fragment.NewTwoShqHomeFragment;
import com.solrorel.shq.utils.ScreenUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class NewTopBannerViewHolder extends MyBaseNewViewHolder {
    XBanner banner;
    ImageView ivBackground;
    /**
     * This list is reused across binds and is cleared before each refill, so rebinding the same
     * holder does not duplicate slides.
     */
    List<NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean> imgList = new ArrayList<>();

    public NewTopBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean homeListBean) {
        super.onBindViewHolder(context, homeListBean);
        if (homeListBean == null) return;
        // Any other payload type, and a null payload, returns early and leaves the banner showing
        // whatever it last displayed.
        if (!(homeListBean.getContexts() instanceof NewTowShqHomeModel.ResultBean.ListBean)) return;
        NewTowShqHomeModel.ResultBean.ListBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean) homeListBean.getContexts();
        imgList.clear();

        showBj(ivBackground, NewTwoShqHomeFragment.mIconImg);

        for (int i = 0; i < dataBean.getListBanner().size(); i++) {
            imgList.add(dataBean.getListBanner().get(i));
        }
        Log.e("imgList", "imgList=" + imgList.size());
        // Auto-play is on only when there is more than one image: one entry gives false, three
        // give true.
        banner.setAutoPlayAble(imgList.size() > 1);
        banner.setIsClipChildrenMode(false);
        banner.setPointsIsVisible(true);
        banner.setBannerData(imgList);

        // The height is half the screen width, so a width of 1080 gives a 1080 x 540 banner, a 2:1
        // ratio.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenWidth(context) / 2);
        banner.setLayoutParams(layoutParams);

        // The rounded-rectangle outline with corner radius 30 is set only from Lollipop on, and
        // older devices get no custom outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                }
            });
        }

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, final int position) {
                // The position indexes dataBean's list directly, which lines up with imgList
                // because imgList was copied from that list in the same order.
                if (setItemListener instanceof NewTwoShqHomeAdapter.OnClickItemListener) {
                    ((NewTwoShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(position),
                            0);
                }
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is one of the beans passed to setBannerData, so this cast matches
                // imgList's element type.
                NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean bannerBean = (NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean) model;
                showBanner((ImageView) view, bannerBean.getImgUrl());
            }
        });

    }
}
