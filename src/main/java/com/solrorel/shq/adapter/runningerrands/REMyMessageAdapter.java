/*
 * Shows the user's messages as swipeable RecyclerView rows with a title, a trimmed time and the
 * content, plus a side menu with cancel and delete actions. onCreateDefaultViewHolder inflates a
 * row, the ViewHolder binds its views through ButterKnife, and onBindDefaultViewHolder fills the
 * text and wires the menu buttons. Deletion is passed to the listener set by setInterface, which
 * must be set before delete is tapped on an ordinary message.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.runningerrands.REMyMessage;
import com.solrorel.shq.inters.runningerrands.REMyMessageInterface;
import com.solrorel.shq.utils.ToastUtils;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

/**
 * 消息适配器
 */
public class REMyMessageAdapter extends BaseRecyclerAdapter<REMyMessage.DataBean.ListBean> {
    /**
     * Receives delete requests, with the message id as a string.
     */
    private REMyMessageInterface mInterface;

    public void setInterface(REMyMessageInterface mInterface) {
        this.mInterface = mInterface;
    }

    public REMyMessageAdapter(Context context) {
        super( context, 2 );
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate( R.layout.item_re_mymessage, parent, false );
        return new ViewHolder( view );
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, REMyMessage.DataBean.ListBean item, int position) {
        try {
            holder.getAdapterPosition();
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.tvTitle.setText( item.getTitle() );//标题
            // If the time contains any colon, everything from the last colon on is cut. "10:05:33"
            // shows "10:05", while "10:05" would show "10". A time without a colon is shown whole,
            // and a null time throws and is caught below.
            if(item.getCreateTime().indexOf(":")!=-1){
                mHolder.tvCreateTime.setText( item.getCreateTime().substring(0,item.getCreateTime().lastIndexOf(":")) );//时间
            }else {
                mHolder.tvCreateTime.setText( item.getCreateTime());//时间
            }

            mHolder.tvContent.setText( item.getContent() );//内容
            // Cancel only slides the swipe menu shut, on the holder captured at this bind.
            mHolder.tvCancel.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mHolder.shml.smoothCloseMenu();
                }
            } );
            mHolder.tvDelete.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu closes before the type check, so it shuts whether or not the delete
                    // goes ahead.
                    mHolder.shml.smoothCloseMenu();
                    // Any message type other than 0 is treated as an announcement. A toast says
                    // announcements cannot be deleted, and the listener is not called.
                    if(item.getMsgType()!=0){//不等于0就是公告
                        ToastUtils.makeText(mContext, "公告不能删除");return;
                    }
                    // The message id is turned into a string before being handed to the listener.
                    mInterface.onDeleteListener( item.getId()+"" );
                }
            } );
        } catch (Exception e) {
            // Errors while binding are printed rather than thrown, leaving the row partly filled.
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shml_re_mymessage)
        SwipeHorizontalMenuLayout shml;
        @BindView(R.id.tv_re_mymessage_title)
        TextView tvTitle;
        @BindView(R.id.tv_re_mymessage_createTime)
        TextView tvCreateTime;
        @BindView(R.id.tv_re_mymessage_content)
        TextView tvContent;
        @BindView(R.id.tv_re_mymessage_cancel)
        TextView tvCancel;
        @BindView( R.id.tv_re_mymessage_delete )
        TextView tvDelete;

        public ViewHolder(View view) {
            super( view );
            // The annotated fields, including the swipe layout, are set here before any bind reads
            // them.
            ButterKnife.bind( this, view );
        }
    }
}
