/*
 * Feeds an ExpandableListView with collected shops in two fixed groups: group 0 lists NearShop
 * entries and group 1 lists OtherShop entries. setData has to run first, because until a non-null
 * CollerData is stored the adapter reports no groups at all. Group rows show a title and the shop
 * count of their list. Child rows read the shop at the child position straight from the matching
 * list and fill in a Glide-loaded head image, a delivery label, a distance and either a star
 * rating or a no-rating notice. Both row kinds reuse recycled views through a holder stored in the
 * view tag.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.CollerData;
import com.solrorel.shq.bean.fastshopping.NearShop;
import com.solrorel.shq.bean.fastshopping.OtherShop;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.DecimalFormat;
import java.util.List;

public class FastShopMyCollectAdapter extends BaseExpandableListAdapter {
    /**
     * Only its nullness is used, as the switch that turns both groups on in getGroupCount; none of
     * its contents are read here.
     */
    private CollerData collerData;
    /**
     * Children of group 0; its size also feeds the group 0 count label.
     */
    private List<NearShop> newarShopList;
    /**
     * Children of group 1; its size also feeds the group 1 count label.
     */
    private List<OtherShop> otherShopList;
    private LayoutInflater mInflater;
    private Context mContext;



    public FastShopMyCollectAdapter(Context context){
        this.mContext=context;
        mInflater=LayoutInflater.from(mContext);
    }


    /**
     * Keeps the passed references as they are and does not refresh the list itself, so the caller
     * must notify the view after calling it.
     */
    public void setData(CollerData collerData ,List<NearShop> nearShop_List,List<OtherShop> otherShop_List){
        this.collerData=collerData;
        this.newarShopList=nearShop_List;
        this.otherShopList=otherShop_List;
    }
    @Override
    public int getGroupCount() {
        // Two groups whenever data is set, even if a list is empty, so an empty group still shows
        // its header, e.g. "(0家）".
        if(collerData!=null){
            //有数据才显示
            return 2;
        }else {
            return 0;
        }
    }

    @Override
    public int getChildrenCount(int i) {
        // Both groups depend on the nearby list being non-null: with newarShopList null, group 1
        // also reports 0 children even if otherShopList has entries.
        if (newarShopList!=null){
            if(i==0){
                return newarShopList.size();
            }else {
                if (otherShopList!=null){
                    if (i==1){
                        return otherShopList.size();
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        // Items are not exposed through the group and child getters; the view methods index the
        // lists directly by position.
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        // Every id is 0, and hasStableIds returns false, so the list does not rely on these ids.
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        GropView holder;
        if (convertView==null){
           // Inflated without a parent, so the root layout params of item_mycollectgrop are not
           // applied by the list.
           convertView= mInflater.inflate(R.layout.item_mycollectgrop,null);
           holder=new GropView();
           holder.tv_gropName=(TextView)convertView.findViewById(R.id.tv_gropName);
           holder.tv_gropCount=(TextView)convertView.findViewById(R.id.tv_gropCount);
           convertView.setTag(holder);
        }else {
            holder=(GropView)convertView.getTag();
        }
        // Picks the title by group position and the count from the matching list, e.g. three
        // nearby shops show "(3家）" under "附近区域店家".
        if (i==0){
            holder.tv_gropName.setText("附近区域店家");
            holder.tv_gropCount.setText("("+newarShopList.size()+"家）");
        }else if (i==1){
            holder.tv_gropName.setText("其他区域店家");
            holder.tv_gropCount.setText("("+otherShopList.size()+"家）");

         }
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        View view;
        ChildView holder;
        // A new row caches all six child views in a ChildView tag; a recycled row reuses them, so
        // every field set below overwrites state from the row's previous shop.
        if (convertView==null){
            view=mInflater.inflate(R.layout.item_mycollectchild,null);
            holder=new ChildView();
            holder.iv_picture=(ImageView)view.findViewById(R.id.iv_scPicture);
            holder.tv_shopName=(TextView)view.findViewById(R.id.tv_scShopName);
            holder.tv_mNot_service=(TextView) view.findViewById(R.id.tv_mNot_service);//无评分
            holder.tv_pick=(TextView)view.findViewById(R.id.tv_pick);
            holder.tv_distance=(TextView)view.findViewById(R.id.tv_distance);
            holder.mStarRatingBar=(StarRatingBar)view.findViewById(R.id.starratingbar);
            view.setTag(holder);
        }else {
            view=convertView;
            holder=(ChildView)view.getTag();
        }

        // The group 0 and group 1 branches do the same work, differing only in which list they
        // read.
        if (i==0){
            holder.tv_shopName.setText(newarShopList.get(i1).getShop().getShopName());
            String shopHeadImgPath = newarShopList.get(i1).getShop().getShopHeadImgPath();
            // If the image load fails, Glide shows the no_image mipmap instead.
            Glide.with(mContext).load(shopHeadImgPath) .error(R.mipmap.no_image).crossFade().into(holder.iv_picture);
            // A null or empty delivery type falls back to the "自提" label; any other value is shown
            // as given.
            if (TextUtils.isEmpty(newarShopList.get(i1).getShop().getDeliverType())){
                holder.tv_pick.setText("自提");
            }else {
                holder.tv_pick.setText(newarShopList.get(i1).getShop().getDeliverType());
            }
            long range = newarShopList.get(i1).getRange();
            // Below 1000 the range is shown as whole 米, otherwise it is divided by 1000 and shown
            // with one decimal as 公里, e.g. 999 gives "距离：999米" and 2380 gives "距离:2.4公里".
            if (range<1000){
                holder.tv_distance.setText("距离："+range+"米");
            }else {
                DecimalFormat format=new DecimalFormat("0.0");
                double d=range;
                String s = format.format(d/1000);
                holder.tv_distance.setText("距离:"+s+"公里");
            }
            // Eva values 1 to 5 show the star bar with that many whole stars and hide the notice,
            // and -1 hides the bar and shows "还没有评分哦". Any other value touches neither view, so a
            // recycled row keeps whatever its previous shop set.
            if (newarShopList.get(i1).getEva()==1){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(1f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (newarShopList.get(i1).getEva()==2){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(2f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (newarShopList.get(i1).getEva()==3){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(3f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (newarShopList.get(i1).getEva()==4){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(4f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (newarShopList.get(i1).getEva()==5){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(5f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (newarShopList.get(i1).getEva()==-1){
                holder.mStarRatingBar.setVisibility(View.GONE);
                holder.tv_mNot_service.setVisibility(View.VISIBLE);
                holder.tv_mNot_service.setText("还没有评分哦");
            }
        }else if (i==1){
            // Same steps as group 0, reading otherShopList instead.
            holder.tv_shopName.setText(otherShopList.get(i1).getShop().getShopName());
            Glide.with(mContext).load(otherShopList.get(i1).getShop().getShopHeadImgPath()) .error(R.mipmap.no_image).crossFade().into(holder.iv_picture);
            if (TextUtils.isEmpty(otherShopList.get(i1).getShop().getDeliverType())){
                holder.tv_pick.setText("自提");
            }else {
                holder.tv_pick.setText(otherShopList.get(i1).getShop().getDeliverType());
            }
            // Same metre and kilometre formatting as group 0, e.g. 1000 gives "距离:1.0公里".
            long range = otherShopList.get(i1).getRange();
            if (range<1000){
                holder.tv_distance.setText("距离："+range+"米");
            }else {
                DecimalFormat format=new DecimalFormat("0.0");
                double d=range;
                String s = format.format(d / 1000);
                holder.tv_distance.setText("距离:"+s+"公里");
            }

            // Same Eva to star mapping as group 0, including the -1 notice and leaving other
            // values untouched.
            if (otherShopList.get(i1).getEva()==1){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(1f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (otherShopList.get(i1).getEva()==2){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(2f);
                holder.tv_mNot_service.setVisibility(View.GONE);

            }
            if (otherShopList.get(i1).getEva()==3){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(3f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (otherShopList.get(i1).getEva()==4){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(4f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (otherShopList.get(i1).getEva()==5){
                holder.mStarRatingBar.setVisibility(View.VISIBLE);
                holder.mStarRatingBar.setIntegerMark(true);
                holder.mStarRatingBar.setIsOnTouchEvent(true);
                holder.mStarRatingBar.setStarMark(5f);
                holder.tv_mNot_service.setVisibility(View.GONE);
            }
            if (otherShopList.get(i1).getEva()==-1){
                holder.mStarRatingBar.setVisibility(View.GONE);
                holder.tv_mNot_service.setVisibility(View.VISIBLE);
                holder.tv_mNot_service.setText("还没有评分哦");
            }

        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


/**
 * Holds the two text views of a group row, stored as the row's tag so a recycled row skips the
 * lookups.
 */
private class GropView  {
        TextView tv_gropName;
        TextView tv_gropCount;
    }

    /**
     * Holds the child row's views, stored as the row's tag so a recycled row skips the lookups.
     */
    private class ChildView {
        ImageView iv_picture;//商家门头
        TextView tv_shopName;//商家名字
        TextView tv_mNot_service;//没有服务
        TextView tv_pick;//自提
        TextView tv_distance;//距离
        StarRatingBar mStarRatingBar;//星星评分
    }

}
