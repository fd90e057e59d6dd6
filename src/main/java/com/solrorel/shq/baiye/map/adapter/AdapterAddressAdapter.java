/*
 * Lists point-of-interest results as rows showing name and address, and colors the characters of
 * each name that also occur in keyWorld. setBeanMyPoiInfoList replaces the backing list and
 * refreshes. onBindViewHolder reads the row's PoiInfo, wires a click that reports it to the
 * ItemClickListener with code 1, and builds the highlighted name. keyWorld and isHintImage are
 * public and are read only at bind time, so changes to them appear once rows are rebound. The
 * Context used for the highlight color is captured in onCreateViewHolder, so binding relies on a
 * holder having been created first.
 */
package com.solrorel.shq.baiye.map.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class AdapterAddressAdapter extends RecyclerView.Adapter<AdapterAddressAdapter.AddressHolder> {
    private List<PoiInfo> poiInfoList = new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * name, spannableStringBuilder and ch are scratch fields overwritten by every bind call rather
     * than locals.
     */
    private String name; //名字
    private SpannableStringBuilder spannableStringBuilder;
    private char ch;
    public String keyWorld = "";
    /**
     * When true, each bound row's icon is made INVISIBLE, which keeps the space it takes in the
     * row layout.
     */
    public boolean isHintImage = false;
    public AdapterAddressAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.by_item_address, parent, false);
        AddressHolder addressHolder = new AddressHolder(view);
        return addressHolder;
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, final int position) {
        if (isHintImage) {
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        holder.address_detail.setText(poiInfoList.get(position).address);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener !=null) {
                    // The item is looked up again from the list at click time, using the position
                    // captured when this row was bound.
                    itemClickListener.itemClickListener(1, poiInfoList.get(position));
                }
            }
        });
        //关键字变颜色，百业 搜索
        name = poiInfoList.get(position).name;
        // Each keyword character is compared with every name character, and each match colors one
        // character (span j to j+1). Letters match ignoring case, while other characters must
        // match exactly. Example: keyWorld "ab" and name "Abc" color positions 0 and 1, and "c"
        // stays plain.
        if (!StringTools.isEmpty(keyWorld)) {
            spannableStringBuilder = new SpannableStringBuilder(name);
            for (int i = 0; i < keyWorld.length(); i++) {
                try{
                    ch = keyWorld.charAt(i);
                    for (int j = 0; j < name.length(); j++) {
                        if (Character.isLowerCase(name.charAt(j)) || Character.isUpperCase(name.charAt(j))) {
                            if (ch == Character.toLowerCase(name.charAt(j)) || ch == Character.toUpperCase(name.charAt(j))) {
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.by_map_text_color)), j, j + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        } else {
                            if (ch == name.charAt(j)) {
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.by_map_text_color)), j, j + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                            }
                        }
                    }
                } catch (Exception e) {
                    // On any exception during highlighting, the uncolored name is shown and
                    // binding of this row ends here. The address and click listener are already
                    // set by this point.
                    e.printStackTrace();
                    holder.address_name.setText(name);
                    return;
                }
            }
            holder.address_name.setText(spannableStringBuilder);
        } else {
            holder.address_name.setText(name);
        }
    }

    /**
     * A null argument leaves the adapter empty. Otherwise the elements are added to the adapter's
     * own list, so later changes to the caller's list object do not change what is displayed.
     */
    public void setBeanMyPoiInfoList(List<PoiInfo> poiInfos) {
        poiInfoList.clear();
        if (poiInfos != null) {
            poiInfoList.addAll(poiInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return poiInfoList == null ? 0 : poiInfoList.size();
    }

    public class AddressHolder extends RecyclerView.ViewHolder{
        public TextView address_name, address_detail;
        public ImageView imageView;
        public AddressHolder(View itemView) {
            super(itemView);
            // Each created row looks up its three views by id once, and later binds reuse them.
            address_name = (TextView) itemView.findViewById(R.id.address_name);
            address_detail = (TextView) itemView.findViewById(R.id.address_detail);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
