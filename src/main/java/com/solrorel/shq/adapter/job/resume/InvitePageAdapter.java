/*
 * Lists interview invitations in a RecyclerView, filling each row with the title, the company name
 * and the part of the add time before its first space. Each row has two controls. One opens a
 * confirmation dialog and, on confirm, passes the row position and item id to the hosting
 * InvitePageActivity to delete it. The other starts CommunicationPageActivity with the item's
 * conversation fields. Deletion requires that the Context given to the constructor is an
 * InvitePageActivity, because the confirm handler casts it.
 */
package com.solrorel.shq.adapter.job.resume;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.InviteRootBean;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.ui.activity.job.my.CommunicationPageActivity;
import com.solrorel.shq.ui.activity.job.my.InvitePageActivity;

/**
 * 面试邀请列表适配器
 */

public class InvitePageAdapter extends BaseRecyclerAdapter<InviteRootBean.InviteList> {
    private String TAG = "InvitePageAdapter";
    /**
     * Overwritten on every bind, so it holds only the most recently bound row's item, not the row
     * that was clicked.
     */
    InviteRootBean.InviteList item;
    private AlertDialog.Builder dialog;
    /**
     * Shared across rows; it keeps the id of the last row whose delete control was clicked.
     */
    private String id;
    private JobPutIntInterface mInterface;
    public InvitePageAdapter(Context mContext) {
        super(mContext, ONLY_FOOTER);
    }
    public void setInterface(JobPutIntInterface mInte) {
        mInterface=mInte;
    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.inviteadapter_item, null);
        return new InviteViewHolder(view);
    }
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final InviteRootBean.InviteList item, final int position) {
        // The cast depends on onCreateDefaultViewHolder returning an InviteViewHolder.
        final InviteViewHolder holder1 = (InviteViewHolder) holder;
        this.item = item;
        holder1.textName.setText(item.getTitle());
        holder1.textShopname.setText(item.getCompanyname());
        // Keeps only the text before the first space, so "A B" shows as "A". A value with no space
        // is shown whole.
        holder1.textTime.setText("更新时间:" + item.getAddtime().split(" ")[0]);
        /*删除面试邀请*/
        holder1.tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    id="";
                    // Turns the item id into text by concatenation before it goes to the
                    // confirmation dialog.
                    id=item.getId()+"";
                    // Passes the position captured when the row was bound, not one looked up at
                    // click time.
                    alearDialogDelete(position, id);
            }
        });
        holder1.tvTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommunicationPageActivity.class);
                // Each getItem(position) call reads the adapter's list when the click happens,
                // using the position captured at bind time.
                intent.putExtra("gongid",getItem(position).getGongid());
                intent.putExtra("qiuid",getItem(position).getQiuid());
                intent.putExtra("fromseq",getItem(position).getFromseq());
                intent.putExtra("toseq",getItem(position).getToseq());
                intent.putExtra("title",getItem(position).getTitle());
                intent.putExtra("isBusiness", false);
                mContext.startActivity(intent);
            }
        });
    }
    /*提示框*/
    private void alearDialogDelete(final int position, final String id) {
        // A new builder is made on every call, and the field keeps only the latest one.
        dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("提示").setMessage("您确定要删除面试邀请么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((InvitePageActivity)mContext).getInvitedelete(position,id);
                // This adapter does not remove the item itself; removing it is left to the
                // activity's getInvitedelete.
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
    /**
     * The package-visible fields are filled by ButterKnife.bind from the view ids in the row
     * layout.
     */
    class InviteViewHolder extends RecyclerView.ViewHolder {
        TextView textName;
        TextView textShopname;
        ImageView meLeftImage1;
        TextView textTime;
        TextView tvDistance;
        TextView tvTextview;

        public InviteViewHolder(View view) {
            super(view);
            // Binding must happen here, before onBindDefaultViewHolder reads any of these fields.
            ButterKnife.bind(this, view);
        }
    }
}
