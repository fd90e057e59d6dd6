/*
 * Shows the status history of a freight order as a RecyclerView list, binding each entry's time,
 * status text and remark into its row. When type is 0 the last row uses a footer layout with a
 * call button, which opens a centered confirm dialog and then hands the stored phone number to the
 * dialer. The footer holder extends the normal holder, so both row kinds share setData, and only
 * normal rows get the first-row red highlight. The list is the caller's own reference, so isClean
 * empties the caller's list too.
 */
package com.solrorel.shq.adapter.freight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.freight.FreightOrderStatusList;
import com.solrorel.shq.utils.freight.TimeUtil;

import java.util.List;

public class FreightOrderStatusDetailAdapter extends RecyclerView.Adapter{

    private List<FreightOrderStatusList.Data> list;

    private Context mContext;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch
     * on these two values only.
     */
    public static final int VIEW_TYPE_FOOTER = 0x0300;
    public static final int VIEW_TYPE_NORMAL = 0x0100;
    private AlertDialog dialog;
    /**
     * Only 0 turns on the footer row; any other value makes every row a normal row.
     */
    private int type;
    String phone;

    public FreightOrderStatusDetailAdapter(Context mContext, List<FreightOrderStatusList.Data> list ,String phone, int type) {
        this.mContext = mContext;
        this.list = list;
        this.phone=phone;
        this.type=type;
    }

    @Override
    public int getItemViewType(int position) {
        // With type 0 and 3 items, position 2 satisfies 2 + 1 == 3 and becomes the footer; with a
        // single item, that item is the footer and gets no red highlight.
        if(type==0){
            if(position +1== getItemCount()){
                return VIEW_TYPE_FOOTER;
            }

        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==VIEW_TYPE_FOOTER){
            //当前绑定的是尾条目view  返回尾条目viewholder
          return new MyViewHolderSecond(LayoutInflater.from(mContext).inflate(R.layout.item_freight_order_status_detail_second,parent,false));
        }else {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_freight_order_status_detail,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the switch because both row kinds fill the same fields from it.
        FreightOrderStatusList.Data data = list.get(position);
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case VIEW_TYPE_FOOTER:
                MyViewHolderSecond holder1 = (MyViewHolderSecond) holder;
                // The listener is set on every bind, so a recycled footer always dials the current
                // phone value.
                holder1.tvCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty or null number shows a toast and opens no dialog.
                        if (!TextUtils.isEmpty(phone)) {
                            phoneDialog(phone);

                        } else {
                            Toast.makeText(mContext, "号码为空", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
                setData(holder1, data);
                break;
            case VIEW_TYPE_NORMAL:
                MyViewHolder holder2 = (MyViewHolder) holder;
                setData(holder2, data);
                // Both branches set colors and icon because holders are reused, and a row bound at
                // position 0 would otherwise keep the red style elsewhere.
                if (position == 0) {
                    holder2.tvTime.setTextColor((mContext.getResources().getColor(R.color.color_e43a3d)));
                    holder2.tvMessage.setTextColor((mContext.getResources().getColor(R.color.color_e43a3d)));
                    holder2.imageView.setImageResource(R.drawable.freight_circle_red);
                } else {
                    holder2.tvTime.setTextColor((mContext.getResources().getColor(R.color.color_666666)));
                    holder2.tvMessage.setTextColor((mContext.getResources().getColor(R.color.freight_font_text_323232)));
                    holder2.imageView.setImageResource(R.drawable.freight_order_status_up);
                }

                break;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime,tvMessage,tvMessageDetail;
        private ImageView imageView;
        public MyViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_freigt_order_status_time);
            tvMessage = (TextView) view.findViewById(R.id.tv_freigt_order_status_message);
            tvMessageDetail=(TextView)view.findViewById(R.id.tv_freigt_order_status_message_detail);
            imageView=(ImageView)view.findViewById(R.id.iv_freigt_order_status);
        }
    }

    /**
     * Extends MyViewHolder so setData can fill it, which means the footer layout must also contain
     * the four ids looked up there.
     */
    class MyViewHolderSecond extends MyViewHolder {
        TextView tvCall;
        public MyViewHolderSecond(View view) {
            super(view);
           tvCall = (TextView) view.findViewById(R.id.tv_freigt_order_status_call);
        }

    }
    private void setData(final MyViewHolder holder, FreightOrderStatusList.Data data) {
        // When the time is empty, tvTime is cleared.
        if (!TextUtils.isEmpty(data.getOperatorTime())) {
            // Passes the raw operator time and the display pattern to TimeUtil.getTime and shows
            // whatever text it returns.
            holder.tvTime.setText(TimeUtil.getTime(data.getOperatorTime(),"yyyy-MM-dd HH:mm:ss"));

        } else {
            holder.tvTime.setText("");
        }
        holder.tvMessage.setText(data.getOrderStatusVal());
        holder.tvMessageDetail.setText(data.getRemark());

    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Does not notify the adapter, so the caller must refresh the RecyclerView for the rows to
     * disappear.
     */
    public void isClean() {
        if (list!=null&&list.size()>0){
         list.clear();
        }

    }
    private void phoneDialog(final String phone) {
        // Each call replaces the dialog field, and the button listeners read the field, so they
        // act on the most recently opened dialog.
        dialog = new AlertDialog.Builder(mContext).create();
        // show() runs before setContentView so the custom layout replaces the content the
        // AlertDialog installs when it is shown, and the window exists for the sizing below.
        dialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_freight_order_detail_call, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);//背景居中
        WindowManager.LayoutParams params = window.getAttributes();//获得Dialog的window窗口的属性
        // Multiplies before dividing to keep integer precision, e.g. a 1080 px wide screen gives
        // 1080 * 3 / 4 = 810 px.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        window.setAttributes(params);

        TextView tvPositive = (TextView) view.findViewById(R.id.tv_dialog_freight_positive);
        TextView tvNegative = (TextView) view.findViewById(R.id.tv_dialog_freight_negative);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    // The dialog is dismissed before the dialer starts, so it is not left open
                    // behind the new screen.
                    dialog.dismiss();
                }
                call(phone);
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }
    private void call(String numbers) {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; the user still
        // places the call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + numbers));
        // Starting an activity this way relies on mContext being an Activity, since no new-task
        // flag is added.
        mContext.startActivity(intent);
    }
}
