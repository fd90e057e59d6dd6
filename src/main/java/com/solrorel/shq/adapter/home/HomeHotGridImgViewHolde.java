/*
 * Binds one hot-shop grid cell from a HomeGridImgBean: it loads a drawable resource into the
 * background image and shows the name. A tap on the whole cell reports the name with ITEM_TYPE_7.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.bean.HomeGridImgBean;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;
import com.solrorel.shq.utils.ImageLoader;

public class HomeHotGridImgViewHolde extends MyBaseNewViewHolder {
    ImageView imgBackHome;
    TextView tvName;

    /**
     * This field holds the constructor's view. It is the view that receives the cell's click
     * listener.
     */
    View itemView;

    public HomeHotGridImgViewHolde(View itemView) {
        super(itemView);
        this.itemView = itemView;

    }

    /**
     * This is an overload that takes a HomeGridImgBean, not the HomeListBean variant, so the
     * caller must pick this signature.
     */
    public void onBindViewHolder(Context context, HomeGridImgBean homeListBean) {
        this.context = context;
        if (homeListBean == null) {
            return;
        }
        // The name is captured as final so that the click reports the name this cell was bound
        // with.
        final String name = homeListBean.getName();
        int img = homeListBean.getImg();
        showBj(imgBackHome, img);
        tvName.setText(name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (setItemListener != null) {
                    ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(name, NewShqHomeFragment.ITEM_TYPE_7);
                }
            }
        });


    }

    public void showBj(ImageView imgLunbo, int imgRes) {

        // The context has to be a MainActivity, or this cast throws ClassCastException. The loader
        // gets an empty URL together with the resource id.
        MainActivity mainActivity = (MainActivity) context;
        ImageLoader.loadImage(mainActivity.getImageLoader(), imgLunbo, "", imgRes);
    }


}
