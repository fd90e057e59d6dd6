/*
 * Shows a single header row built from one MapAddressBean: the selected address, the current
 * location and a nested list of POIs. setMapAddressBean stores the bean and refreshes. Binding
 * fills the texts, feeds the bean's poiInfoList to a reused AdapterAddressAdapter and wires clicks
 * to the shared ItemClickListener. Code 0 means the current-location refresh was tapped and 2 the
 * current-location row, while the nested adapter reports 1 with the tapped PoiInfo. Until a bean
 * is set, the row binds nothing.
 */
package com.solrorel.shq.baiye.map.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.bean.MapAddressBean;
import com.solrorel.shq.baiye.holder.RecyclerViewHolder;
import com.solrorel.shq.baiye.utils.StringTools;

import java.util.List;

public class AdapterAddressMainAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    public MapAddressBean mapAddressBean;
    private ItemClickListener itemClickListener;
    private AdapterAddressAdapter adapterAddressAdapter;
    private Context context;
    public AdapterAddressMainAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.by_item_address_main, parent, false);
        context = parent.getContext();
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // With no bean yet, the single row stays in its inflated layout state with no texts or
        // listeners set.
        if (mapAddressBean!=null) {
            // An empty selected name hides its TextView entirely, so only the detail line of the
            // selection remains visible.
            if (StringTools.isEmpty(mapAddressBean.addressSelectName)) {
                holder.getTextView(R.id.address_name).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.address_name).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.address_name, mapAddressBean.addressSelectName);
            }
            holder.setTextView(R.id.address_detail, mapAddressBean.addressSelectDetail);
            holder.setTextView(R.id.address_current_name, mapAddressBean.addressCurrentName);
            holder.setTextView(R.id.address_current_detail,mapAddressBean.addressCurrentDetail);

            RecyclerView recyclerView = (RecyclerView) holder.get(R.id.address_item_recyclerview);
            handleRecycleview(recyclerView, mapAddressBean.poiInfoList);
            holder.getTextView(R.id.address_current_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null) {
                        itemClickListener.itemClickListener(0, "");
                    }
                }
            });
            RelativeLayout relativeLayout = (RelativeLayout) holder.get(R.id.address_current_rl);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null) {
                        itemClickListener.itemClickListener(2, "");
                    }
                }
            });
        }
    }

    public void setMapAddressBean(MapAddressBean mapAddressBean) {
        this.mapAddressBean = mapAddressBean;
        notifyDataSetChanged();
    }

    /**
     * The nested adapter is created once and reused across binds, with the same listener, so taps
     * in the nested list reach the same callback as the header. Each bind installs a new layout
     * manager that refuses vertical scrolling, so the nested list does not scroll on its own.
     */
    private void handleRecycleview(RecyclerView recyclerView, List<PoiInfo> poiInfoList) {
        if (adapterAddressAdapter==null) {
            adapterAddressAdapter = new AdapterAddressAdapter(itemClickListener);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Keeps the nested list from taking focus in touch mode.
        recyclerView.setFocusableInTouchMode(false);
        // The list is replaced before the adapter is attached, so the nested view shows the
        // current bean's POIs as soon as it lays out.
        adapterAddressAdapter.setBeanMyPoiInfoList(poiInfoList);
        recyclerView.setAdapter(adapterAddressAdapter);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even when no bean has been set.
        return 1;
    }
}
