/*
 * Lists a merchant's service entries, each row an image and a text, read from the nested list
 * inside a MerchantDetailsEntity. An adapter built with the one-argument constructor has no entity
 * and shows no rows.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.perimeter.MerchantDetailsEntity;
import com.solrorel.shq.utils.GlideImgManager;

public class PerMerchantAdaper extends BaseAdapter {
    private Context context;
    private MerchantDetailsEntity entity;

    public PerMerchantAdaper(Context context, MerchantDetailsEntity entity) {
        this.context = context;
        this.entity = entity;
    }


    public PerMerchantAdaper(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null entity gives zero rows; otherwise the count comes from
        // getData().getList().getList(), so each of those levels must be non-null.
        return entity == null ? 0 : entity.getData().getList().getList().size();
    }

    @Override
    public MerchantDetailsEntity.Data.Lists.List2 getItem(int position) {
        // Reads the same nested list, so it needs an entity to be set and an index within range.
        return entity.getData().getList().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates with a null root and caches the holder in the tag, so recycled rows skip the
        // findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_per_service_information, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MerchantDetailsEntity.Data.Lists.List2 item = getItem(position);
        // The no_image placeholder is shown while the cover loads and if it fails.
        GlideImgManager.glideLoader(context, item.getCover_img(), R.mipmap.no_image, R.mipmap.no_image, viewHolder.ivImage);
        viewHolder.tvContext.setText(item.getContentxt());
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvContext;


        public ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.iv_per_service_img);
            tvContext = (TextView) view.findViewById(R.id.tv_per_service_context);
        }
    }
}
