/*
 * Adapts a list of SubClassiFication entries to a ListView-style widget, showing each entry's
 * dealer name in one TextView per row. Rows are reused through a small holder kept in each view's
 * tag, and a null or empty list gives no rows.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.SubClassiFication;

import java.util.List;

public class ClassIficationAdapter extends BaseAdapter {
    private Context mContext;

    public ClassIficationAdapter(Context mContext,List<SubClassiFication> subClassiFications) {
        this.mContext = mContext;
        this.mSubClassiFications=subClassiFications;
    }


     private List<SubClassiFication> mSubClassiFications;

    /**
     * Only swaps the list reference. The widget redraws once the caller invokes
     * notifyDataSetChanged.
     */
    public void setList(List<SubClassiFication> list){

        this.mSubClassiFications = list;

    }

    @Override
    public int getCount() {
        if (mSubClassiFications!=null&&mSubClassiFications.size()>0)
            return  mSubClassiFications.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return  mSubClassiFications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //声明变量
        Handrer hand;
        // A new row is inflated and its holder tagged only when there is no view to recycle;
        // otherwise the holder comes back from the tag. So findViewById runs once per inflated
        // view.
        if (convertView==null){
            //创建自定义的Handrer
            hand = new Handrer();
            convertView = View.inflate(mContext, R.layout.list_item_dingdan,null);
            //初始化ListVIewer控件
            hand.dealerName = (TextView) convertView.findViewById(R.id.typename);
            //注册标记
            convertView.setTag(hand);
        }else {
            //取出标记
            hand= (Handrer) convertView.getTag();
        }
        //获取数据
        final SubClassiFication subClassiFication  = mSubClassiFications.get(position);
        //设置试图
        hand.dealerName.setText(subClassiFication.getDealerName());

        return convertView;
    }
    //创建自定义的Handrer
    private class Handrer{
        private TextView dealerName;
    }
}
