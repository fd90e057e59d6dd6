/*
 * Shows a shopping cart grouped by shop in an ExpandableListView. Each group is a shop header, and
 * its single child row hosts a horizontal RecyclerView of that shop's goods through
 * MyRecyclerViewAdapter. isFirst switches the header between browse mode, where a tap opens the
 * shop's details, and edit mode, where a tap sends a GET request that deletes the whole shop from
 * the cart. The group index tapped is stored in item, and mResponseHandler removes that group and
 * refreshes on success.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.ShopCatData;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FastShopShopCartAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<ShopCatData> mShopCatDatas = new ArrayList<>();
    /**
     * True selects browse mode and false edit mode; it is unboxed whenever a group is drawn, so it
     * must be set before the list renders.
     */
    private Boolean isFirst;
    /**
     * Group index of the last delete tap, read by the success callback to know which group to
     * drop.
     */
    private int item;
    private LinearLayoutManager mLayoutManager;
    /**
     * Taken from each group as it is drawn; the delete request reads it, and the child adapter
     * receives it.
     */
    private String ShoppingCartId;
    public FastShopShopCartAdapter(Context mContext) {
        super();
        this.mContext=mContext;
    }
    /**
     * Replaces the list reference without refreshing; the view updates on the next
     * notifyDataSetChanged, which setIsFirst triggers.
     */
    public void setData(List<ShopCatData> ShopCatDatas){
        this.mShopCatDatas =ShopCatDatas;
    }
    public void setIsFirst(Boolean isFirst){
        this.isFirst=isFirst;
        notifyDataSetChanged();
    }
    @Override
    public int getGroupCount() {
        return mShopCatDatas==null?0:mShopCatDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every shop has exactly one child row, which holds all of its cart goods in a horizontal
        // list.
        return 1;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return mShopCatDatas.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mShopCatDatas.get(groupPosition).getShopCart().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GropViewHander gropViewHander;
        // Views are recycled through the tag holder, and listeners are set again on every bind so
        // a recycled row acts on its current group.
        if(convertView==null){
            convertView=View.inflate(mContext, R.layout.item_shopgroup,null);
            gropViewHander=new GropViewHander();
            gropViewHander.rl_delete=(RelativeLayout)convertView.findViewById(R.id.rl_delete);
            gropViewHander.tv_shopper_name=(TextView)convertView.findViewById(R.id.tv_shopper_name);
            gropViewHander.rl_shopParticulars=(RelativeLayout)convertView.findViewById(R.id.rl_shopParticulars);
            convertView.setTag(gropViewHander);
        }else {
            gropViewHander=(GropViewHander)convertView.getTag();
        }
        ShoppingCartId = mShopCatDatas.get(groupPosition).getShoppingCartId();
        gropViewHander.tv_shopper_name.setText(mShopCatDatas.get(groupPosition).getShopName());
        if(isFirst){
            gropViewHander.rl_delete.setVisibility(View.GONE);
            gropViewHander.rl_shopParticulars.setVisibility(View.VISIBLE);
            gropViewHander.rl_shopParticulars.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, CommodityDetailsActivity.class);
                    // The shop seq is cast to int for the "seq" extra, and "isFrom" marks where
                    // the details screen was opened from.
                    int seq = (int) mShopCatDatas.get(groupPosition).getSeq();
                    intent.putExtra("isFrom","BH");
                    intent.putExtra("seq",seq);
                    mContext.startActivity(intent);
                }
            });

        }else {
            gropViewHander.rl_shopParticulars.setVisibility(View.GONE);
            gropViewHander.rl_delete.setVisibility(View.VISIBLE);
            gropViewHander.rl_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item = groupPosition;
                    // Sends this shop's seq and the cart id as query parameters; the outcome
                    // arrives asynchronously in mResponseHandler.
                    String url ="http://shop-api.example:92/localQuickPurchase/shoppingCartMongo/deleteShoppingCartShop"+"?"+"seq="+mShopCatDatas.get(groupPosition).getSeq()+"&"+"shoppingCartId="+ShoppingCartId;
                    OkhttpHelper.getInstance().doGetRequest(0, url, mResponseHandler);
                }
            });
        }
        return convertView;
    }

    private class GropViewHander{
        TextView tv_shopper_name;
        RelativeLayout rl_delete,rl_shopParticulars;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHandler childViewHandler;
        if(convertView==null){
            convertView=View.inflate(mContext,R.layout.item_shopchild,null);
            childViewHandler=new ChildViewHandler();
            childViewHandler.rc_RecyclerView=(RecyclerView)convertView.findViewById(R.id.rc_RecyclerView);
            convertView.setTag(childViewHandler);
        }else {
            childViewHandler=(ChildViewHandler)convertView.getTag();
        }
        // A fresh adapter and layout manager are built on every bind, so the horizontal list
        // always shows the group's current goods; this adapter is passed along as well.
        final MyRecyclerViewAdapter myRecyclerViewAdapter = new MyRecyclerViewAdapter(mContext,mShopCatDatas.get(groupPosition).getShopCart(),ShoppingCartId,isFirst,this);
        childViewHandler.rc_RecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        childViewHandler.rc_RecyclerView.setLayoutManager(mLayoutManager);
        childViewHandler.rc_RecyclerView.setAdapter(myRecyclerViewAdapter);
        return convertView;
    }

    private class ChildViewHandler{
        RecyclerView rc_RecyclerView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as not selectable, so taps are not handled through the expandable list
        // itself.
        return false;
    }
    ResponseHandler mResponseHandler=new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int code, String msg) {
            // Both failure callbacks show the same toast and leave the data unchanged.
            ToastUtils.makeText(mContext,"删除失败");
        }

        @Override
        public void onExecuteFail(int code, String msg) {
            ToastUtils.makeText(mContext,"删除失败");
        }

        @Override
        public void onExecuteSSuccess(int code, String msg) {
            // Removes the group recorded in item and redraws the list.
            mShopCatDatas.remove(item);
            notifyDataSetChanged();
        }

        @Override
        public void onDownloading(int progress) {

        }
    });
}
