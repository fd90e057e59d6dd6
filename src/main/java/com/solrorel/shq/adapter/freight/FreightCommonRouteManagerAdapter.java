/*
 * Lists saved routes for editing. Each row shows the route details inside a swipe menu layout with
 * edit and delete actions. Taps on those actions are passed to the REAdministerAddressInterface
 * given through setInterface, together with the row position, and delete also passes the item's
 * address id. smoothOpenMenu stores a value and asks every visible row to be bound again.
 */
package com.solrorel.shq.adapter.freight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.inters.runningerrands.REAdministerAddressInterface;
import com.solrorel.shq.utils.LogUtils;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class FreightCommonRouteManagerAdapter extends BaseRecyclerAdapter<RECommonRoute.DataBean.ListBean> {

    /**
     * Must be set through setInterface before a user taps edit or delete, because both handlers
     * call it directly.
     */
    private REAdministerAddressInterface mInterface;
    private int MANAGER_TYPE;
    private String TAG = "FreightCommonRouteManagerAdapter";
    private Context mCntext;

    public FreightCommonRouteManagerAdapter(Context context) {
        super(context, ONLY_FOOTER);
        mCntext = context;
    }
    public void setInterface(REAdministerAddressInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach set to false, so the RecyclerView supplies the
        // layout params and does the attaching itself.
        View view = mInflater.inflate(R.layout.item_common_address_ediitext, parent, false);
        return new ViewHolder(view);
    }

    private int index = 0;

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final RECommonRoute.DataBean.ListBean item, final int position) {
        try {
            ViewHolder vh = (ViewHolder) holder;
            vh.tvCommonRouteStartLocation.setText(item.getStartLocation());
            vh.tvCommonRouteStartName.setText(item.getShipper());
            vh.tvCommonRouteStartPhone.setText(item.getShipperPhone());
            vh.tvCommonRouteEndLocation.setText(item.getEndLocation());
            vh.tvCommonRouteEndName.setText(item.getReceiver());
            vh.tvCommonRouteEndPhone.setText(item.getReceiverPhone());
            // A new listener is set on every bind and replaces the old one, so a recycled row
            // reports its current position and not the one it had before.
            vh.tvReAdministeraddressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.onEditListener(position);
                }
            });
            vh.tvReAdministeraddressDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete reports the item's address id along with its position; edit reports
                    // only the position.
                    mInterface.onDeleteListener(item.getAddrId(), position);
                }
            });
        } catch (Exception e) {
            // Exceptions during binding are printed and swallowed, leaving the row partly filled.
            e.printStackTrace();
        }
    }

    /**
     * The fields, including the swipe layout, are assigned by the generated
     * FreightCommonRouteManagerAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_common_route_start_location)
        TextView tvCommonRouteStartLocation;
        @BindView(R.id.tv_common_route_start_name)
        TextView tvCommonRouteStartName;
        @BindView(R.id.tv_common_route_start_phone)
        TextView tvCommonRouteStartPhone;
        @BindView(R.id.tv_common_route_end_location)
        TextView tvCommonRouteEndLocation;
        @BindView(R.id.tv_common_route_end_name)
        TextView tvCommonRouteEndName;
        @BindView(R.id.tv_common_route_end_phone)
        TextView tvCommonRouteEndPhone;
        @BindView(R.id.tv_re_administeraddress_edit)
        TextView tvReAdministeraddressEdit;
        @BindView(R.id.tv_re_administeraddress_delete)
        TextView tvReAdministeraddressDelete;
        @BindView(R.id.shml)
        SwipeHorizontalMenuLayout shml;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the given value in MANAGER_TYPE, then calls notifyDataSetChanged, which rebinds every
     * visible row.
     */
    public void smoothOpenMenu(int i) {
        LogUtils.e(TAG,"smoothOpenMenu");
        MANAGER_TYPE = i;
        notifyDataSetChanged();
    }
}
