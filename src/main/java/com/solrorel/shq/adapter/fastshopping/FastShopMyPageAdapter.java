/*
 * Fills a ListView of menu rows, pairing each text in mData with the drawable resource id at the
 * same index in mImage. getCount uses only mData, so mImage needs at least as many entries or
 * binding a row fails. Besides text and icon, each bind sets a top divider and a bottom divider
 * whose height and left margin depend on the row position.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.fastshop.stickyheaders.Util;

import java.util.List;

public class FastShopMyPageAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mData;
    private List<Integer> mImage;

    public FastShopMyPageAdapter(Context context, List<String> data, List<Integer> iamge) {
        this.mContext = context;
        this.mData = data;
        this.mImage=iamge;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_cy_me_item_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The top divider shows only above the first row; other rows hide it.
        if (position==0){
            holder.firstDivider.setVisibility(View.VISIBLE);
        }else {
            holder.firstDivider.setVisibility(View.GONE);
        }
        // Row 2 and the last row get a 10dp divider with no margin, and the others get a 1dp
        // divider indented 15dp. With five entries, for example, rows 2 and 4 get the 10dp
        // divider.
        if (position==2||position==mData.size()-1){
            holder.layoutParams.height = Util.dip2px(mContext, 10);
            holder.layoutParams.setMargins(0, 0, 0, 0);
        }else {
            holder.layoutParams.height= Util.dip2px(mContext, 1);
            holder.layoutParams.setMargins(Util.dip2px(mContext, 15), 0, 0, 0);
        }
        // The cached params are the divider's own object changed in place; setting them again
        // makes the view apply the new height and margin.
        holder.divider.setLayoutParams(holder.layoutParams);
        holder.textView.setText(mData.get(position));
        holder.imageView.setImageResource(mImage.get(position));

        return convertView;
    }

    class ViewHolder{
        TextView textView;
        ImageView imageView;
        /**
         * Taken once from the divider; the cast needs the divider's parent to be a LinearLayout.
         */
        LinearLayout.LayoutParams layoutParams;
        View divider;
        View firstDivider;

        ViewHolder(View itemView){
            firstDivider = itemView.findViewById(R.id.first_divider);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            textView = (TextView) itemView.findViewById(R.id.tv_view);
            divider = itemView.findViewById(R.id.divider);
            layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        }
    }
}
