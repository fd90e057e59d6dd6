/*
 * Backs a RecyclerView for home-screen grid cells, in one of two modes fixed by the constructor's
 * type. Type 0 shows ten cells, each with an icon and a title. Type 2 shows three image-only cells
 * sized to half the screen width. The view type and the binding both follow mType, and only types
 * 0 and 2 have both. A tap passes the mode and position to the listener given through
 * setGridOnClickListener.
 */
package com.solrorel.shq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.utils.TDevice;

public class ShqHomeGridLayoutAdapter extends RecyclerView.Adapter<RecyclerViewHolder>{
    private LayoutInflater mInflater;
    private int width;
    //标识
    private int mType;
    private int[] mImgs;
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private int[] gridArray;
    private String[] mGridTitle;
    private Context mContext;
    private int mCount;
    private OnClickHomeShopListener onClickHomeShopListener;

    public ShqHomeGridLayoutAdapter(Context context, int type){
        mContext = context;
        mType = type;
        mInflater = LayoutInflater.from(context);
        width = (int) TDevice.getScreenWidth();
        if (mType == 0){
            gridArray = new int[]{
                    R.mipmap.icon_home_grid_love,R.mipmap.better_business_ico,
                    R.mipmap.icon_home_grid_shops,R.mipmap.icon_home_grid_join,
                    R.mipmap.icon_home_grid_shoporder,R.mipmap.icon_home_grid_entertain,
                    R.mipmap.icon_home_grid_cate,R.mipmap.icon_home_grid_paotui,
                    R.mipmap.icon_home_grid_truck,R.mipmap.icon_home_grid_need,
            };
            // Titles are read by the same position as gridArray, so the string-array resource
            // needs at least ten entries.
            mGridTitle = mContext.getResources().getStringArray(R.array.home_grid_title);
            // The count follows the icon array, which gives ten cells.
            mCount = gridArray.length;
        }else{
            mImgs = new int[]{
                    R.mipmap.icon_home_news,R.mipmap.icon_home_needseach,R.mipmap.icon_home_servicehome
            };
            // The count is fixed to match the three entries in mImgs.
            mCount = 3;
        }
    }
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_1:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.item_home_grid_header,parent,false));
            case TYPE_2:
                View view = mInflater.inflate(R.layout.item_home_grid_header_t,parent,false);
                // Each tile is forced to half the screen width, so two fit across: a 1080px screen
                // gives 540px tiles.
                int screenWidth = (int) TDevice.getScreenWidth();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = screenWidth / 2;
                view.setLayoutParams(params);
                return new RecyclerViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Binding branches on the adapter's mode, not on the view type or the position.
        switch (mType){
            case 0:
                int imageRes = gridArray[position];
                holder.getImageView(R.id.iv_home_grid_header).setImageResource(imageRes);
                holder.setTextView(R.id.tv_home_grid_header,mGridTitle[position]);
                //添加监听事件
                holder.itemView.setOnClickListener(new GridItemClickListener(0,position));
                break;
            case 2:
                holder.getImageView(R.id.iv_home_grid_t_header).setImageResource(mImgs[position]);
                holder.itemView.setOnClickListener(new GridItemClickListener(2,position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets the same view type, since it depends only on mType.
        if (mType == 0){
            return TYPE_1;
        }else if (2 == mType){
            return TYPE_2;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setGridOnClickListener(OnClickHomeShopListener mlistener){
        this.onClickHomeShopListener = mlistener;
    }

    /**
     * The type and position are captured at bind time, but the outer listener field is read only
     * at click time, so a listener set after binding still receives taps.
     */
    private class GridItemClickListener implements View.OnClickListener{

        private int position;
        private int type;

        public GridItemClickListener(int type,int position){
            this.position = position;
            this.type = type;
        }
        @Override
        public void onClick(View v) {
            // setGridOnClickListener must have been called before the first tap, because the
            // listener field is used without a check.
            onClickHomeShopListener.onClickItemListener(type,position);
        }
    }
}
