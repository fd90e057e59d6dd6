/*
 * Shows the users in a connection list, each with nickname, join time, invite count, mobile and a
 * role icon chosen by level. Every row also shows the mobile of the saved login from shared
 * preferences, which is loaded once when the adapter is built. The list passed to the constructor
 * is kept by reference. Row clicks go through AlbumHolder to MyItemClickListener, which must be
 * set before any click.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.ConnectionBean;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;

import java.util.List;

public class ConnectionAdapter extends RecyclerView.Adapter<ConnectionAdapter.AlbumHolder> {
    private MyItemClickListener listener;
    private BaseActivity baseActivity;
    private List<ConnectionBean.PageBean.ListBean> list;
    /**
     * Null when no login is saved, in which case the inviter text is never set.
     */
    private BaiyeLoginBean load;

    public ConnectionAdapter(BaseActivity context, List<ConnectionBean.PageBean.ListBean> list) {
        this.baseActivity = context;
        this.list = list;
        // Loaded only here, so a login change takes effect only when a new adapter is created.
        load = SharedPreferencesHelper.load(baseActivity, BaiyeLoginBean.class);

    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connection, parent, false);
        return new AlbumHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // Null entries leave the whole row unbound.
        ConnectionBean.PageBean.ListBean bean = list.get(position);

        if (bean != null) {
            if (load != null) {
                // The same logged-in mobile appears on every row.
                holder.tv_user_inviter.setText(load.getMobile());
            }
            holder.tv_user_name.setText(bean.getNickname());
            holder.tv_crate_time.setText("加入时间 : " + StringTools.convertData1(bean.getCreateTime()));
            // Example: an inviteNum of 3 gives "邀请 :3人".
            holder.tv_inviter_number.setText("邀请 :" + String.valueOf(bean.getInviteNum()) + "人");
            holder.tv_user_mobile.setText(bean.getMobile());
            // The mobile view is hidden when the mobile is null or empty and shown otherwise.
            if(!TextUtils.isEmpty(bean.getMobile())){
                holder.tv_user_mobile.setVisibility(View.VISIBLE);
            }else{
                holder.tv_user_mobile.setVisibility(View.GONE);
            }
            // Levels 5 down to 0 map to province promoter, city promoter, area promoter, promoter,
            // member and user icons; any other level leaves the image unchanged.
            if (bean.getLevelId() == 5) {
                holder.img_role.setImageResource(R.drawable.mine_province_promoters);
            } else if (bean.getLevelId() == 4) {
                holder.img_role.setImageResource(R.drawable.mine_city_promoters);
            } else if (bean.getLevelId() == 3) {
                holder.img_role.setImageResource(R.drawable.mine_area_promoters);
            } else if (bean.getLevelId() == 2) {
                holder.img_role.setImageResource(R.drawable.mine_promoters);
            } else if (bean.getLevelId() == 1) {
                holder.img_role.setImageResource(R.drawable.mine_member);
            } else if (bean.getLevelId() == 0) {
                holder.img_role.setImageResource(R.drawable.mine_user);

            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is of one type.
        return 0;
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_headview)
        ImageView img_headview;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.img_role)
        ImageView img_role;
        @BindView(R.id.tv_user_mobile)
        TextView tv_user_mobile;
        @BindView(R.id.tv_crate_time)
        TextView tv_crate_time;
        @BindView(R.id.tv_inviter_number)
        TextView tv_inviter_number;
        @BindView(R.id.tv_user_inviter)
        TextView tv_user_inviter;

        public AlbumHolder(View itemView) {
            super(itemView);
            // Fills the seven annotated fields through ConnectionAdapter$AlbumHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 when the item is pending removal; listener is not
                    // null-checked.
                    listener.onClick(v, getAdapterPosition());
                }
            });
        }
    }


}
