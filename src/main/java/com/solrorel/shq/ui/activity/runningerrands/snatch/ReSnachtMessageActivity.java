/*
 * Shows a screen titled with a vertical, pull-to-refresh, swipe-menu list of messages backed by
 * ReSnachtMessageAdapter. The activity registers itself as the adapter's click listener, so each
 * item click comes back to onClickItemListener. That method deletes the clicked entry from a
 * locally kept list of placeholder strings and reloads the adapter from what remains.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.snacht.ReSnachtMessageAdapter;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.VpSwipeRefreshLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
@Deprecated
public class ReSnachtMessageActivity extends BaseStatusbarActivity implements OnClickHomeShopListener {

    /**
     * These views are never assigned in this class, yet initView uses them right after
     * super.initView(this), so they must be bound by then.
     */
    ImageView ivBack;
    TextView tvTitle;
    SwipeMenuRecyclerView recyclerview;
    VpSwipeRefreshLayout recyclerrefreshlayout;
    private ReSnachtMessageAdapter messageAdapter;
    /**
     * Created lazily on the first item click from getData, then kept and shrunk by each later
     * click; the adapter is refilled from it.
     */
    private List<String> message;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_snacht_message;
    }

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText("我的消息");
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, 0, 2, getResources().getColor(R.color.re_main_dividingline));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setLayoutManager(manager);
        messageAdapter = new ReSnachtMessageAdapter(mContext);
        recyclerview.setAdapter(messageAdapter);
        // The activity itself is the listener, so item clicks arrive at onClickItemListener.
        messageAdapter.setOnClickDeleteListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds ten labels whose suffixes run from 0 to 9.
     */
    private List<String> getData() {
        List<String> listData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            listData.add("美丽风景" + i);
        }
        return listData;
    }

    @Override
    public void onClickItemListener(int position, int adpterposition) {
        // Example: a first click with adpterposition 3 builds ten entries and removes the one
        // ending in 3, leaving nine for the next click.
        if (message == null) {
            message = getData();
        }
        // adpterposition must be within the current size of the kept message list; any other value
        // throws IndexOutOfBoundsException.
        message.remove(adpterposition);
        // Clearing before addAll replaces the adapter's contents with exactly the remaining list.
        messageAdapter.clear();
        messageAdapter.addAll(message);
    }

    /**
     * Ends this activity.
     */
    public void viewOnClick() {
        finish();
    }
}
