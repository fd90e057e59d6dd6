/*
 * Fills a row of six image slots from the list carried by a HomeListBean. Each slot takes the
 * banner at its own index and reports taps to the shared item listener with ITEM_TYPE_4. Slots
 * with no matching banner are emptied. For example, a list of four banners fills iv1 to iv4 with
 * items 0 to 3 and clears iv5 and iv6.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewShqHomeModel;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;

public class ActivePlateViewHolder extends MyBaseNewViewHolder {

    /**
     * The six slots are filled by ButterKnife in the constructor. Slot n shows banner index n-1.
     */
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    ImageView iv5;
    ImageView iv6;

    /**
     * ButterKnife.bind has to run here, before any onBindViewHolder call, or the iv fields stay
     * null when the bind code dereferences them.
     */
    public ActivePlateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean homeListBean) {
        // The base bind runs first, even when the bean is null or of another type.
        super.onBindViewHolder(context, homeListBean);

        if (homeListBean == null) {
            return;
        }
        // Beans whose contents are not a ListBean are ignored, and every slot keeps whatever the
        // previous bind left in it.
        if (!(homeListBean.getContexts() instanceof NewShqHomeModel.ResultBean.ListBean)) {
            return;
        }


        // The bean is captured as final so that the click listeners can read it later.
        final NewShqHomeModel.ResultBean.ListBean dataBean = (NewShqHomeModel.ResultBean.ListBean) homeListBean.getContexts();
        // Each slot is guarded by the list size, so an empty list clears all six images and
        // their click listeners. getListBanner() is dereferenced without a null check.
        if (dataBean.getListBanner().size() > 0) {//0
            //有数据
            showBanner(iv1, dataBean.getListBanner().get(0).getImgUrl());


            // The listener reads the banner again from dataBean when it is clicked, not when it is
            // bound. The same banner list is always indexed at 0.
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // setItemListener is cast to NewShqHomeAdapter.OnClickItemListener. A listener
                    // of any other type would throw ClassCastException on click.
                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(0), NewShqHomeFragment.ITEM_TYPE_4);
                    }

                }
            });


        } else {
            // Clearing both the image and the listener stops a recycled holder from showing or
            // opening a banner left over from an earlier row.
            iv1.setImageDrawable(null);
            iv1.setOnClickListener(null);
        }

        if (dataBean.getListBanner().size() > 1) {//1
            //有数据
            showBanner(iv2, dataBean.getListBanner().get(1).getImgUrl());
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(1), NewShqHomeFragment.ITEM_TYPE_4);
                    }


                }
            });


        } else {
            iv2.setImageDrawable(null);
            iv2.setOnClickListener(null);
        }
        if (dataBean.getListBanner().size() > 2) {//2
            //有数据
            showBanner(iv3, dataBean.getListBanner().get(2).getImgUrl());
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(2), NewShqHomeFragment.ITEM_TYPE_4);
                    }


                }
            });
        } else {
            iv3.setImageDrawable(null);
            iv3.setOnClickListener(null);
        }

        if (dataBean.getListBanner().size() > 3) {//3
            //有数据
            showBanner(iv4, dataBean.getListBanner().get(3).getImgUrl());
            iv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(3), NewShqHomeFragment.ITEM_TYPE_4);
                    }


                }
            });
        } else {
            iv4.setImageDrawable(null);
            iv4.setOnClickListener(null);
        }


        if (dataBean.getListBanner().size() > 4) {//4
            //有数据
            showBanner(iv5, dataBean.getListBanner().get(4).getImgUrl());
            iv5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(4), NewShqHomeFragment.ITEM_TYPE_4);
                    }


                }
            });
        } else {
            iv5.setImageDrawable(null);
            iv5.setOnClickListener(null);
        }

        if (dataBean.getListBanner().size() > 5) {//5
            //有数据
            showBanner(iv6, dataBean.getListBanner().get(5).getImgUrl());
            iv6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(5), NewShqHomeFragment.ITEM_TYPE_4);
                    }
                }
            });
        } else {
            iv6.setImageDrawable(null);
            iv6.setOnClickListener(null);
        }
    }
}
