/*
 * Shows a titled image card from a HomeGridImgBean held inside a HomeListBean. The image height is
 * set for two specific names. A tap on the image or the "more" label reports the name with
 * ITEM_TYPE_7 through setListener.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.HomeGridImgBean;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;
import com.solrorel.shq.utils.ImageLoader;

public class ImgViewHolder extends MyBaseNewViewHolder {
    TextView tvTitleName;
    TextView tvNameMore;
    ImageView imgHome;
    public ImgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean homeListBean) {
        // The base bind is skipped. homeListBean is dereferenced with no null check, so it must
        // not be null.
        this.context = context;
        if (!(homeListBean.getContexts() instanceof HomeGridImgBean)) {
            return;
        }
        HomeGridImgBean homeGridImgBean = (HomeGridImgBean) homeListBean.getContexts();
        final String name = homeGridImgBean.getName();
        int img = homeGridImgBean.getImg();
        tvTitleName.setText(name);

        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgHome.getLayoutParams();
        // Only these two names change the height. Any other name keeps the height already in the
        // shared params object, which may be one set by an earlier bind of a recycled holder.
        if("爱之家商城".equals(name)){
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.y898);

        }
        if("百业惠盟".equals(name)){
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.y642);

        }
        // The params are set back so that the height change takes effect.
        imgHome.setLayoutParams(layoutParams);

        showBj(imgHome, img);
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListener(name);
            }
        });
        tvNameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListener(name);
            }
        });
    }

    /**
     * context must be a MainActivity. The resource id is loaded with an empty URL.
     */
    public void showBj(ImageView imgLunbo, int imgRes) {

        MainActivity mainActivity = (MainActivity) context;
        ImageLoader.loadImage(mainActivity.getImageLoader(), imgLunbo, "", imgRes);
    }

    /**
     * Both click targets go through here, so the image and the "more" label report the same name
     * and type.
     */
    public void setListener(String name){
        if (setItemListener != null) {
            ((NewShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(name, NewShqHomeFragment.ITEM_TYPE_7);
        }
    }
}
