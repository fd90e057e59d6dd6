/*
 * Binds a list of strings to a ListView with one selected row, using its own row layout, plus a
 * switch that decides whether the selected row also shows its marker view. The selected row gets
 * red text in either case. The list, the selected index and the switch are only read in getView.
 * After addAll, clean, setPosition or setSelectedLeftRed, the caller must refresh the list before
 * the change appears.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;

import java.util.ArrayList;
import java.util.List;

public class PerSeekDistanceAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    private int selectPosition;
    /**
     * Set to true in the constructor. When false, the selected row keeps its red text but its
     * marker stays invisible.
     */
    private boolean isSelectedLeftRed;



    public void setPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public PerSeekDistanceAdapter(Context context) {
        list = new ArrayList<>();
        isSelectedLeftRed = true;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder mViewHolder;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_per_seek_result_scope, null);
            mViewHolder.tvShow = (TextView) view.findViewById(R.id.tv_item_per_seek_result_distance);
            mViewHolder.redView = (View) view.findViewById(R.id.v_item_per_seek_result_red);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // The highlight depends on both the selected index and isSelectedLeftRed. Non-selected
        // rows hide the marker on every bind because rows are recycled.
        if (selectPosition == i) {
            mViewHolder.tvShow.setTextColor(context.getResources().getColor(R.color.per_commodity_red_color));
            mViewHolder.redView.setVisibility(isSelectedLeftRed ? View.VISIBLE : View.INVISIBLE);

        } else {
            mViewHolder.tvShow.setTextColor(Color.parseColor("#666666"));
            mViewHolder.redView.setVisibility(View.INVISIBLE);
        }
        mViewHolder.tvShow.setText(list.get(i));
        return view;
    }

    /**
     * 查询记录
     *
     * @param seekRecordList
     */
    public void addAll(List<String> seekRecordList) {
        // Null or empty input is ignored; anything else is appended, so call clean first to
        // replace the contents.
        if (seekRecordList != null && seekRecordList.size() > 0)
            list.addAll(seekRecordList);
    }

    /**
     * 清除 list
     */
    public void clean() {
        list.clear();
    }

    class ViewHolder {
        TextView tvShow;
        View redView;
    }

    /**
     * 设置左侧选中后红色线条是否显示
     */
    public void setSelectedLeftRed(boolean isLeftRed) {
        // Only stores the flag; it takes effect the next time rows are bound.
        isSelectedLeftRed = isLeftRed;
    }
}
