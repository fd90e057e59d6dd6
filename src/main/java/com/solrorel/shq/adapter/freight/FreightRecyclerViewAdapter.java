/*
 * Shows message-center entries on top of BaseRecyclerAdapter in ONLY_FOOTER mode. Each row shows
 * creation time, an unread dot, the title (with an announcement tag for one message type) and the
 * content.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightAnnouncementRoot;
import com.solrorel.shq.http.ResponseHandler;

public class FreightRecyclerViewAdapter extends BaseRecyclerAdapter<FreightAnnouncementRoot.Lists> {
    ResponseHandler esponseHandler;

    public FreightRecyclerViewAdapter(Activity activity,ResponseHandler responseHandler) {
        // ONLY_FOOTER is the base adapter's layout mode, passed through unchanged.
        super(activity, ONLY_FOOTER);
        this.esponseHandler=responseHandler;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.messagecentre_item, parent, false));
        //item的布局文件
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FreightAnnouncementRoot.Lists item, int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        FreightAnnouncementRoot.Lists getalumni = getItem(position);
        // This compares against the four-letter text "null", not a null reference; a real null
        // time goes to the else branch, and setText shows it as empty.
        if ("null".equals(item.getCreateTime())) {
            mHolder.messagecentre_gmtCreate.setText("今天  10-25");
        } else {
            mHolder.messagecentre_gmtCreate.setText(item.getCreateTime());
        }
        // Every status other than 0 hides the dot, e.g. 1 or 2.
        if (item.getStatus() == 0) {
            // 0是未读  1是已读
            mHolder.nav_tv_dot.setVisibility(View.VISIBLE);// 红色圈圈
        } else {
            mHolder.nav_tv_dot.setVisibility(View.GONE);
        }
        // Type 1 appends the tag, so a title "X" shows as "X【公告】"; every other type shows the
        // title unchanged.
        if (item.getMsgType() == 1) {
            mHolder.messagecentre_title.setText(item.getTitle() + "【公告】");
        } else {
            mHolder.messagecentre_title.setText(item.getTitle());
        }
        mHolder.messagecentre_content.setText(item.getContent());

    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nav_tv_dot;
        TextView messagecentre_gmtCreate, messagecentre_title, messagecentre_content;

        /**
         * The dot is looked up as a TextView, so the row layout must declare nav_tv_dot as a
         * TextView or a subclass of it.
         */
        public MyViewHolder(View view) {
            super(view);
            messagecentre_gmtCreate = (TextView) view.findViewById(R.id.messagecentre_gmtCreate);
            messagecentre_title = (TextView) view.findViewById(R.id.messagecentre_title);
            messagecentre_content = (TextView) view.findViewById(R.id.messagecentre_content);
            nav_tv_dot = (TextView) view.findViewById(R.id.nav_tv_dot);
        }
    }



}
