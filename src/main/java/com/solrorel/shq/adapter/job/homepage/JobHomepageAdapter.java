/*
 * Drives the job home RecyclerView through the base adapter with both header and footer slots
 * enabled. getItemViewType keeps whatever type the base class gives to header and footer positions
 * and splits the normal ones by position. The menu row wires three entry buttons and the hot
 * keyword tags to JobHomepageInterface. Each list row fills a nested vertical RecyclerView with a
 * district or guess-you-like adapter chosen by the type field at bind time. A tap on a nested row
 * opens JobPositionDetailsActivity, while apply taps go to the JobPutIntInterface passed down to
 * the nested adapter.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.homepage.JobDistrictdataRoot;
import com.solrorel.shq.bean.job.homepage.JobHomepageBean;
import com.solrorel.shq.bean.job.homepage.JobHomepageGuessYouLike;
import com.solrorel.shq.bean.job.homepage.JobHomepageHot;
import com.solrorel.shq.inters.job.JobHomepageInterface;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.ui.activity.job.homepage.JobPositionDetailsActivity;
import com.solrorel.shq.widget.job.DynamicTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Job home page: the caller's banner header, then row 1 (the entries nearby / expected occupation
 * / urgent and the hot keywords of item 0) and row 2 (the positions of item 1: recommended ones
 * for type 0, those of the chosen district for type 1), then the loading footer.
 */
public class JobHomepageAdapter extends BaseRecyclerAdapter<JobHomepageBean> {
    /**
     * These two values share one type space with the base class's header, footer and normal types,
     * since getItemViewType returns them side by side. They therefore have to differ from those
     * values.
     */
    private static final int TYPE_MENU = 1;
    private static final int TYPE_LIST = 2;

    private JobHomepageInterface mHomepageInterface;
    private JobPutIntInterface mInterface;
    /** 0 recommended positions, 1 positions of the chosen district. */
    private int type;

    /**
     * BOTH_HEADER_FOOTER asks the base adapter for a header slot before the data and a footer slot
     * after it.
     */
    public JobHomepageAdapter(Context context) {
        super(context, BOTH_HEADER_FOOTER);
    }

    public void setHomepageInterface(JobHomepageInterface homepageInterface) {
        mHomepageInterface = homepageInterface;
    }

    /**
     * Gets the index of the position whose apply button was tapped.
     */
    public void setInterface(JobPutIntInterface anInterface) {
        // The listener is handed to each nested adapter as it is created in bindList. Setting it
        // later only reaches rows bound after that.
        mInterface = anInterface;
    }

    /**
     * Changes only the field. A list row already bound keeps its nested adapter until it is bound
     * again, for example after notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer positions keep the base type. Only normal rows are split below.
        int viewType = super.getItemViewType(position);
        if (viewType != VIEW_TYPE_NORMAL) {
            return viewType;
        }
        // Chosen by adapter position, not by item content. Whatever item sits at position 1 is
        // drawn as the menu, and every other normal position is drawn as a list row.
        return position == 1 ? TYPE_MENU : TYPE_LIST;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the menu type gets the list row.
        if (viewType == TYPE_MENU) {
            return new MenuViewHolder(mInflater.inflate(R.layout.item_job_homepage_menu, parent, false));
        }
        return new ListViewHolder(mInflater.inflate(R.layout.item_job_homepage_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobHomepageBean item, int position) {
        // Dispatch is by holder class, which onCreateDefaultViewHolder picks from the view type,
        // so the two steps stay in step with each other.
        if (holder instanceof MenuViewHolder) {
            bindMenu((MenuViewHolder) holder, item);
        } else {
            bindList((ListViewHolder) holder, item);
        }
    }

    /**
     * Listeners are set again on each bind. mHomepageInterface is used when a tap happens, so
     * setHomepageInterface has to run before the menu row can be tapped.
     */
    private void bindMenu(MenuViewHolder holder, JobHomepageBean item) {
        holder.tvNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomepageInterface.onNearbyListener();
            }
        });
        holder.tvPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomepageInterface.onPositionListener();
            }
        });
        holder.tvUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomepageInterface.onSiteListener();
            }
        });
        // Tag texts are the CN names from the item's hot data. A null hot list leaves the tag list
        // empty.
        final List<String> tags = new ArrayList<>();
        if (item.getHotData() != null) {
            for (JobHomepageHot.Data hot : item.getHotData()) {
                tags.add(hot.getCN());
            }
        }
        holder.hotTags.setTags(tags, 0);
        holder.hotTags.setOnTagItemClickListener(new DynamicTagFlowLayout.OnTagItemClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is read back from the tapped TextView, and its index is found by
                // text in tags and sent as a string. With duplicate names, indexOf returns the
                // first match: for tags [A, B, A], tapping the second A reports "0".
                String keyword = ((TextView) v).getText().toString();
                mHomepageInterface.onKeywordListener(keyword, "" + tags.indexOf(keyword));
            }
        });
    }

    private void bindList(ListViewHolder holder, JobHomepageBean item) {
        // Type 1 shows district positions. Any other value, the default 0 included, shows the
        // guess-you-like list.
        if (type == 1) {
            holder.tvTitle.setText("区域职位");
            // A null list is replaced with an empty one, so both the nested adapter and the click
            // lookup see zero rows rather than null.
            final List<JobDistrictdataRoot.Listdata> list = item.getDistrictlist() == null
                    ? new ArrayList<JobDistrictdataRoot.Listdata>() : item.getDistrictlist();
            // A new nested adapter is built on every bind, so the nested list is rebuilt from the
            // item each time the row is bound.
            JobHomepageDistrictAdapter districtAdapter = new JobHomepageDistrictAdapter(mContext);
            districtAdapter.setInterface(mInterface);
            districtAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    // The nested click position indexes this same list, so the nested adapter must
                    // show it in the same order and without a header offset.
                    JobDistrictdataRoot.Listdata data = list.get(position);
                    // The id is turned into a string by concatenation: an id of 42 becomes "42".
                    openDetails(data.getId() + "", data.getSEQ(), data.getServerfanwei());
                }
            });
            holder.recyclerView.setAdapter(districtAdapter);
            districtAdapter.addAll(list);
        } else {
            holder.tvTitle.setText("猜你喜欢");
            final List<JobHomepageGuessYouLike.Data> list = item.getGuessYouLikeData() == null
                    ? new ArrayList<JobHomepageGuessYouLike.Data>() : item.getGuessYouLikeData();
            JobHomepageGuessYouLikeAdapter guessAdapter = new JobHomepageGuessYouLikeAdapter(mContext);
            guessAdapter.setInterface(mInterface);
            guessAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    // Same lookup as in the district branch: the nested position indexes the
                    // guess-you-like list handed to addAll.
                    JobHomepageGuessYouLike.Data data = list.get(position);
                    openDetails(data.getId() + "", data.getSEQ(), data.getServerfanwei());
                }
            });
            holder.recyclerView.setAdapter(guessAdapter);
            guessAdapter.addAll(list);
        }
    }

    /**
     * The detail screen receives these three values under the keys "id", "zseq" and
     * "serverfanwei", so any change to a key here must match how that screen reads it.
     */
    private void openDetails(String id, String seq, String serverfanwei) {
        Intent intent = new Intent(mContext, JobPositionDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("zseq", seq);
        bundle.putString("serverfanwei", serverfanwei);
        intent.putExtras(bundle);
        // Started from mContext. Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        mContext.startActivity(intent);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView tvNearby;
        TextView tvPosition;
        TextView tvUrgent;
        DynamicTagFlowLayout hotTags;

        MenuViewHolder(View itemView) {
            super(itemView);
            tvNearby = (TextView) itemView.findViewById(R.id.tv_job_homepage_nearby);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_job_homepage_position);
            tvUrgent = (TextView) itemView.findViewById(R.id.tv_job_homepage_urgent);
            hotTags = (DynamicTagFlowLayout) itemView.findViewById(R.id.dtf_job_homepage_hot);
        }
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to this adapter.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView recyclerView;

        ListViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_job_homepage_list_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_job_homepage_list);
            // Each list row gets its own vertical LinearLayoutManager once, when the holder is
            // created, and keeps it while bindList swaps the nested adapter on every rebind.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // With nested scrolling off, the outer list carries the scroll gesture, and the inner
            // list moves with the page instead of scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
