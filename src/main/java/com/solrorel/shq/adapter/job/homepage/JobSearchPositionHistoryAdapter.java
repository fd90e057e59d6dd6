/*
 * Shows saved search-history entries as single text rows and reports the tapped entry's text to a
 * JobPutStringInterface. Each row's displayed text and its tap callback both come from
 * SearchDatabean.getContext.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.SearchDatabean;
import com.solrorel.shq.inters.job.JobPutStringInterface;

/**  求职者端搜索历史展示
 */

public class JobSearchPositionHistoryAdapter extends BaseRecyclerAdapter<SearchDatabean> {

    /**
     * Must be set through setInterface before a row is tapped, as the click uses it without a
     * check.
     */
    private JobPutStringInterface mInterface;


    public JobSearchPositionHistoryAdapter(Context context) {
        super(context,NEITHER);
    }

    public void setInterface(JobPutStringInterface Interface) {
        mInterface = Interface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params apply and
        // RecyclerView adds the view itself.
        View view = mInflater.inflate(R.layout.item_simple_text, parent,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final SearchDatabean item, int position) {
        RecyclerViewHolder rvHolder= (RecyclerViewHolder) holder;
        // The item is not null-checked, so a null entry throws here.
        rvHolder.getTextView(R.id.textView).setText(item.getContext());
        // The listener captures this item, so it reports the text bound now rather than looking it
        // up by position later.
        rvHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.onClickItemListener(item.getContext());
            }
        });
    }
}
