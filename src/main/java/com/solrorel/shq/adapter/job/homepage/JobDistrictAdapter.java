/*
 * Supplies district names from JobDistrictRoot.Data to a list-type view, one row each. The row at
 * the position stored by setType is drawn in a reddish color and all others in black. Neither
 * setter notifies the view, so a new list or a new selection appears only after the caller
 * requests a refresh.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.homepage.JobDistrictRoot;

import java.util.List;

public class JobDistrictAdapter extends BaseAdapter {
    private Activity context;
    private List<JobDistrictRoot.Data> data;
    private int type;

    public JobDistrictAdapter(Activity context){
        this.context = context;
    }
    public void setType(int type){
        this.type = type;
    }
    public void setData(List<JobDistrictRoot.Data> data){
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps getItem from being asked for any row before
        // setData runs.
        if(data==null){
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolo holo = null;
        if (view == null) {
            // Inflating without a parent drops the layout params declared on the row's root
            // element.
            view = LayoutInflater.from(context).inflate(R.layout.item_job_expectationposition, null);
            holo = new ViewHolo(view);
            view.setTag(holo);
        } else {
            holo = (ViewHolo) view.getTag();
        }
        // The else branch resets recycled rows to black. With type at its default of 0, row 0
        // starts highlighted, and a type outside the list's range highlights nothing.
        if(type==i){
            holo.text.setTextColor(0xffff5d5e);
        }else{
            holo.text.setTextColor(Color.BLACK);
        }
        JobDistrictRoot.Data data  = (JobDistrictRoot.Data) getItem(i);
        holo.text.setText(data.getName());
        return view;
    }

    class ViewHolo {
        TextView text;

        ViewHolo(View view) {
            text = (TextView) view.findViewById(R.id.textView);
        }
    }
}
