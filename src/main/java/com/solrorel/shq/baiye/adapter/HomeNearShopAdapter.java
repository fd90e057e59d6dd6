/*
 * Shows a list of nearby shops. Each row has a name, a formatted distance, a category, an address,
 * up to two voucher remarks and a rounded storefront photo. setNearShopBeanList copies the given
 * list into the adapter's own list and redraws. Tapping a row opens that shop in WebBaseActivity.
 */
package com.solrorel.shq.baiye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.bean.HomeMainBean;
import com.solrorel.shq.baiye.holder.RecyclerViewHolder;
import com.solrorel.shq.baiye.interfaces.HomeMainClickListener;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.widget.GlideRoundTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeNearShopAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private List<HomeMainBean.DataBean.NearShopBean.ListBean> listBeans = new ArrayList<>();
    private Context context;
    private HomeMainClickListener homeMainClickListener;
    /**
     * The pattern "#.00" always prints two decimals, so 1.5 shows as "1.50".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    public HomeNearShopAdapter(HomeMainClickListener homeMainClickListener) {
        this.homeMainClickListener = homeMainClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent on the first holder creation. It is then used by
        // Glide and by the row click.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_near_shop_item, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final HomeMainBean.DataBean.NearShopBean.ListBean bean = listBeans.get(position);
        holder.setTextView(R.id.shop_name, bean.name);
        // Distances are shown as metres up to 999 and as kilometres above 1000. For example 1500
        // gives 1500 / 1000.0 = 1.5, shown as "1.50 km", while 350 gives "350 m". Exactly 1000 is
        // written as "1 km", and zero or a negative value leaves the field blank.
        if(bean.distance>0) {
            if (bean.distance>1000){
                holder.setTextView(R.id.shop_distance, df.format(bean.distance/1000.0)+" km");
            }else if(bean.distance==1000){
                holder.setTextView(R.id.shop_distance, "1 km");
            }else {
                holder.setTextView(R.id.shop_distance, bean.distance + " m");
            }
        }else{
            holder.setTextView(R.id.shop_distance, "");

        }
        holder.setTextView(R.id.shop_type, bean.categoryName);
        holder.setTextView(R.id.shop_address, bean.county + bean.address);
        // The voucher views are hidden again on every bind because holders are recycled. They
        // become visible only when a remark is found.
        holder.get(R.id.shop_hui_ll).setVisibility(View.GONE);
        holder.getImageView(R.id.shop_quan_img).setVisibility(View.INVISIBLE);
        holder.getTextView(R.id.shop_quan).setVisibility(View.INVISIBLE);
        if (bean.voucherList != null && bean.voucherList.size() > 0) {
            //取两个
            String shopquan = "";
            // Only the first two vouchers are read, and vouchers with empty remarks are skipped.
            // Remarks "A" and "B" give "A; B", and an empty first remark with "B" gives just "B".
            for (int j = 0; j < 2; j++) {
                if ( j < bean.voucherList.size()) {
                    if (StringTools.isEmpty(bean.voucherList.get(j).remarks)) {
                        continue;
                    }
                    // shopquan still holds the initial empty literal until the first remark is
                    // stored, so this branch picks the first remark and the other branch appends
                    // later ones.
                    if(shopquan==""){
                        shopquan=bean.voucherList.get(j).remarks;
                    }else {
                        shopquan +="; "+bean.voucherList.get(j).remarks;
                    }
                }
            }
            if (!StringTools.isEmpty(shopquan)) {
                holder.getTextView(R.id.shop_hui).setText(shopquan);
                holder.get(R.id.shop_hui_ll).setVisibility(View.VISIBLE);
            }
        }
        //图片
        ImageView nearshopimg = holder.getImageView(R.id.home_near_shop_img);
        // The photo URL is stored as a tag on the image view under a resource key, next to the
        // Glide load into the same view.
        nearshopimg.setTag(R.string.home_near_shop_tag, bean.facadePhoto);
        // Loads without a fade animation and caches the source image on disk. The image is fitted
        // to the view and then given rounded corners of radius 8.
        Glide.with(context).load(bean.facadePhoto)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new FitCenter(context), new GlideRoundTransform(context, 8)})
                .into(nearshopimg);




        // The click opens WebBaseActivity with action code 10 and this row's shop id. The row's
        // bean is final so the listener keeps the bean for this bind.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, WebBaseActivity.class);
                intent.putExtra("action",10);
                intent.putExtra("id",bean.id);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    /**
     * Replaces the contents of the adapter's own list instead of keeping the caller's list, and
     * then redraws every row.
     */
    public void setNearShopBeanList(List<HomeMainBean.DataBean.NearShopBean.ListBean> nearShopBeanList) {
        listBeans.clear();
        listBeans.addAll(nearShopBeanList);
        notifyDataSetChanged();

    }

}
