/*
 * One list adapter serves several drop-down menus, chosen with setType. For any type except 3, a
 * row shows its string and a tap reports that string and its position. For type 3, row text comes
 * from MORE_LABELS with the item as the current value, and urgentOnly is a toggle kept inside the
 * adapter across rebinds. setType does not notify the list, so rows already bound keep the old
 * type's text until they are rebound.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.inters.job.JobSearchPositionResultInterface;

/**
 * Drop-down filter menu of the search results. Types 0 area, 1 distance, 2 wages and 4-7 the
 * sub-lists of "more" report the tapped option; type 3 is the "more" menu itself: row 0 toggles
 * urgent positions only, rows 1-5 open work type / release date / experience / education /
 * working area, row 6 applies the filters.
 */
public class JobSearchPositionResultPpwAdapter extends BaseRecyclerAdapter<String> {
    /**
     * The array has seven entries, so row 6 is the apply row. Its empty label is never shown
     * because that row reads 确定 instead.
     */
    private static final String[] MORE_LABELS = {"只看急招", "工作类型", "发布时间", "工作经验", "学历", "工作区域", ""};

    private JobSearchPositionResultInterface mInterface;
    private int type;
    private boolean urgentOnly;

    public JobSearchPositionResultPpwAdapter(Context context, int mode) {
        super(context, mode);
    }

    public void setInterface(JobSearchPositionResultInterface anInterface) {
        mInterface = anInterface;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_simple_text, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final String item, final int position) {
        TextView textView = ((ViewHolder) holder).textView;
        // For type 3 the list may hold at most seven rows; any further row would index past
        // MORE_LABELS.
        if (type == 3) {
            if (position == 0) {
                // A check mark is added after the label while urgentOnly is on.
                textView.setText(MORE_LABELS[0] + (urgentOnly ? "  ✓" : ""));
            } else if (position == MORE_LABELS.length - 1) {
                textView.setText("确定");
            } else {
                // For example, row 2 with item x shows 发布时间: x, and a null item leaves only the
                // label and the colon.
                textView.setText(MORE_LABELS[position] + ": " + (item == null ? "" : item));
            }
        } else {
            textView.setText(item);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 3) {
                    mInterface.onClickListener(item, position);
                } else if (position == 0) {
                    // The flag is flipped before the callback, so the callback chosen matches the
                    // new state. A new adapter always starts with the toggle off.
                    urgentOnly = !urgentOnly;
                    if (urgentOnly) {
                        mInterface.onFostClickMoreListener();
                    } else {
                        mInterface.onFostFastClickMoreListener();
                    }
                    // Only row 0 is redrawn, to add or remove the check mark.
                    notifyItemChanged(position);
                } else if (position == MORE_LABELS.length - 1) {
                    mInterface.onClickScreenListener();
                } else {
                    // Rows 1 to 5 pass their position so the receiver can tell which sub-list to
                    // open.
                    mInterface.onClickMoreListener(position);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            // setPadding takes raw pixels, so this padding does not scale with screen density.
            textView.setPadding(30, 24, 30, 24);
        }
    }
}
