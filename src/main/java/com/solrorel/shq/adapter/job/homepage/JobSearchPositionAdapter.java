/*
 * Renders a search page in a RecyclerView whose view type equals the row position: row 0 is the
 * keyword header, 1 the hot-tag flow, 2 the history title, and 3 and any later row the history
 * list. Rows read their data from the base adapter's JobSearchPositionBean at that position. The
 * tag row uses getTagData and the history row uses getHistoryData. Every user action is passed to
 * the JobSearchPositionInterface given to setInterface, and every listener calls mInterface
 * without a check, so setInterface must be called before any tap.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.SearchDatabean;
import com.solrorel.shq.bean.job.homepage.JobHomepageHot;
import com.solrorel.shq.bean.job.homepage.JobSearchPositionBean;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.inters.job.JobSearchPositionInterface;
import com.solrorel.shq.widget.job.DynamicTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Position search page in four rows: 0 the search box with its 取消/搜索 button, 1 the hot
 * words of item 1, 2 the history title with its clear button, 3 the history of item 3.
 */
public class JobSearchPositionAdapter extends BaseRecyclerAdapter<JobSearchPositionBean> {
    private static final String CANCEL = "取消";
    private static final String SEARCH = "搜索";

    private JobSearchPositionInterface mInterface;

    public JobSearchPositionAdapter(Context context) {
        super(context, NEITHER);
    }

    public void setInterface(JobSearchPositionInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes each row its own type. Positions 3 and above
        // all fall to the default branch in onCreateDefaultViewHolder and get the history layout.
        return position;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(mInflater.inflate(R.layout.item_job_search_header, parent, false));
            case 1:
                return new TagViewHolder(mInflater.inflate(R.layout.item_job_search_tags, parent, false));
            case 2:
                return new HistoryTitleViewHolder(mInflater.inflate(R.layout.item_job_search_history_title, parent, false));
            default:
                return new HistoryViewHolder(mInflater.inflate(R.layout.item_job_search_history, parent, false));
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobSearchPositionBean item, int position) {
        // Header and history-title rows take nothing from the item. Their views only carry
        // listeners, which are set once in the holder constructors.
        if (holder instanceof TagViewHolder) {
            // A fresh list is built on every bind, and a null tag list shows an empty flow. Each
            // hot entry adds its CN text in order, so two entries give two tags.
            List<String> tags = new ArrayList<>();
            if (item.getTagData() != null) {
                for (JobHomepageHot.Data data : item.getTagData()) {
                    tags.add(data.getCN());
                }
            }
            ((TagViewHolder) holder).tags.setTags(tags, 0);
        } else if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
            // Clearing before addAll stops a rebound row from showing old history under the new.
            // With null history the row ends up empty.
            historyHolder.adapter.clear();
            List<SearchDatabean> history = item.getHistoryData();
            if (history != null) {
                historyHolder.adapter.addAll(history);
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
            final EditText etKeyword = (EditText) itemView.findViewById(R.id.et_job_search_keyword);
            final TextView tvAction = (TextView) itemView.findViewById(R.id.tv_job_search_action);
            // The label starts as 取消 because the box is empty when inflated. afterTextChanged then
            // keeps the label in step with the text.
            tvAction.setText(CANCEL);
            etKeyword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text made only of whitespace counts as empty: "  " keeps 取消, while " a"
                    // trims to "a" and switches the label to 搜索.
                    tvAction.setText(s.toString().trim().length() == 0 ? CANCEL : SEARCH);
                }
            });
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the trimmed keyword together with the current label, so the receiver
                    // can tell a 取消 tap from a 搜索 tap. This is a different two-argument overload
                    // from the one the keyboard action calls.
                    mInterface.onHeaderListener(etKeyword.getText().toString().trim(), tvAction.getText().toString());
                }
            });
            etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    String keyword = etKeyword.getText().toString().trim();
                    // Only the search action with a non-blank keyword is handled. Every other case
                    // returns false so the keyboard treats it as usual, and a blank search does
                    // nothing here.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH && keyword.length() > 0) {
                        mInterface.onHeaderListener(keyword);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        DynamicTagFlowLayout tags;

        TagViewHolder(View itemView) {
            super(itemView);
            tags = (DynamicTagFlowLayout) itemView.findViewById(R.id.dtf_job_search_hot);
            tags.setOnTagItemClickListener(new DynamicTagFlowLayout.OnTagItemClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tag view is cast to TextView, so the flow layout must build TextView
                    // children. The tag's displayed text is what gets forwarded.
                    mInterface.onTagListener(((TextView) v).getText().toString());
                }
            });
        }
    }

    class HistoryTitleViewHolder extends RecyclerView.ViewHolder {
        HistoryTitleViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.tv_job_search_history_clean).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.onHistoryCleanListener();
                }
            });
        }
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        JobSearchPositionHistoryAdapter adapter;

        HistoryViewHolder(View itemView) {
            super(itemView);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_job_search_history);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Turning off nested scrolling keeps the inner history list from scrolling separately
            // inside the outer RecyclerView.
            recyclerView.setNestedScrollingEnabled(false);
            // Each history holder keeps its own inner adapter. onBindDefaultViewHolder refills it
            // rather than replacing it.
            adapter = new JobSearchPositionHistoryAdapter(itemView.getContext());
            adapter.setInterface(new JobPutStringInterface() {
                @Override
                public void onClickItemListener(String string) {
                    // History taps are passed on through the outer adapter's mInterface, read at
                    // the time of the tap.
                    mInterface.onHistoryListener(string);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }
}
