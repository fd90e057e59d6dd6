/*
 * Fills a title image and three images from the banner list of a home row. Index 0 goes to
 * ivTitle, and indexes 1 to 3 go to iv1 to iv3. Each tap is reported with ITEM_TYPE_5. Slots are
 * only ever set, never cleared.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewShqHomeModel;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;

public class GoddessViewHolder extends MyBaseNewViewHolder {
    /**
     * ivTitle takes banner 0, and ivN takes banner N.
     */
    ImageView ivTitle;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;

    public GoddessViewHolder(View itemView) {
        super(itemView);

        // The bind has to happen before onBindViewHolder touches the image fields.
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean homeListBean) {
        super.onBindViewHolder(context, homeListBean);
        // The base bind has already run by this point, even for a null bean.
        if (homeListBean == null) {
            return;
        }
        if (!(homeListBean.getContexts() instanceof NewShqHomeModel.ResultBean.ListBean)) {
            return;
        }


        final NewShqHomeModel.ResultBean.ListBean dataBean = (NewShqHomeModel.ResultBean.ListBean) homeListBean.getContexts();

        // No else branch: when the list is short, a slot keeps the image and listener from any
        // earlier bind. With two banners, for example, only ivTitle and iv1 are set, and iv2 and
        // iv3 are left untouched.
        if (dataBean.getListBanner().size() > 0) {//0
            //有数据
            showBanner(ivTitle, dataBean.getListBanner().get(0).getImgUrl());

            ivTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The banner is looked up at click time from the captured dataBean.
                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(0), NewShqHomeFragment.ITEM_TYPE_5);
                    }

                }
            });


        }

        if (dataBean.getListBanner().size() > 1) {//1
            //有数据
            showBanner(iv1, dataBean.getListBanner().get(1).getImgUrl());
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(1), NewShqHomeFragment.ITEM_TYPE_5);
                    }


                }
            });


        }
        // Index 2 feeds iv2. The slot names are one lower than ActivePlateViewHolder's mapping
        // because of the title slot.
        if (dataBean.getListBanner().size() > 2) {//2
            //有数据
            showBanner(iv2, dataBean.getListBanner().get(2).getImgUrl());
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(2), NewShqHomeFragment.ITEM_TYPE_5);
                    }


                }
            });
        }

        if (dataBean.getListBanner().size() > 3) {//3
            //有数据
            showBanner(iv3, dataBean.getListBanner().get(3).getImgUrl());
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (setItemListener != null) {
                        ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean.getListBanner().get(3), NewShqHomeFragment.ITEM_TYPE_5);
                    }
                }
            });
        }



    }
}
