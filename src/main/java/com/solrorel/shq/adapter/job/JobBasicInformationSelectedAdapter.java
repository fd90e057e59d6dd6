/*
 * Shows a list of plain strings, one row per string inflated from item_simple_text2, and passes
 * the tapped string to a JobPutStringInterface. setInterface has to be called before the first
 * tap, because the click handler calls mInterface without a null check.
 */
package com.solrorel.shq.adapter.job;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.inters.job.JobPutStringInterface;

public class JobBasicInformationSelectedAdapter extends BaseRecyclerAdapter<String> {

    private JobPutStringInterface mInterface;

    public JobBasicInformationSelectedAdapter(Context context) {
        super(context, NEITHER);
    }

    public void setInterface(JobPutStringInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take the
        // RecyclerView's layout params while leaving the attaching to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_simple_text2, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        TextView textView = recyclerViewHolder.getTextView(R.id.textView);
        textView.setText(item);
        // A fresh listener is set on every bind, so a recycled row reports its current string
        // rather than the one it first held.
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.onClickItemListener(item);
            }
        });
    }
}
