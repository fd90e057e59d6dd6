/*
 * Shows one price rule per row in a ListView, using the classic holder pattern: a row view is
 * inflated once, its three text views are cached in a ViewHolder stored as the view's tag, and
 * later calls reuse them. Each row shows the rule's first dimension and start cost, plus the first
 * dimension's description as weight text.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.runningerrands.REPriceDetail;

import java.util.List;

public class REPriceDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<REPriceDetail.DataBean> dataList;
    public REPriceDetailAdapter(Context context, List<REPriceDetail.DataBean> dataList){
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.dataList=dataList;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers cannot get items through the adapter.
        // getView reads dataList directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up once and cached in the tag. Otherwise the cached holder is reused
        // without any findViewById calls.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_re_pricedetail,null);
            holder.tvJourney=(TextView) convertView.findViewById(R.id.tv_re_pricedetail_journey);
            holder.tvFreight=(TextView) convertView.findViewById(R.id.tv_re_pricedetail_freight);
            holder.tvWeight=(TextView) convertView.findViewById(R.id.tv_re_pricedetail_weight);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Any failure while binding is only printed. The row is still returned, partly filled. An
        // empty dimensions list leaves the weight text blank.
        try {
            REPriceDetail.DataBean dataBean = dataList.get(position);
            holder.tvJourney.setText(dataBean.getFirstDimension());
            holder.tvFreight.setText(dataBean.getStartCost()+"");
            // The weight text is cleared first because a recycled row would otherwise keep the
            // previous row's description when this rule has no dimensions.
            holder.tvWeight.setText("");
            if(!dataBean.getDimensions().isEmpty()){
                holder.tvWeight.setText(dataBean.getDimensions().get(0).getDescribe());
            }
            // Only the row at index 2 shows the weight text. INVISIBLE still keeps the view's
            // space in the layout, unlike GONE.
            if(position==2){
                holder.tvWeight.setVisibility(View.VISIBLE);
            }else {
                holder.tvWeight.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    class ViewHolder{
        TextView tvJourney;
        TextView tvFreight;
        TextView tvWeight;
    }
}
