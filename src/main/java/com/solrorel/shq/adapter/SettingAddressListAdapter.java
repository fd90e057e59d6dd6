/*
 * Shows the user's saved delivery addresses in a list and lets the user mark one as default or
 * delete one. getView builds rows with the view-holder pattern. Each DataBean's selected flag
 * drives the tick, the label and whether the delete control shows. Choosing or deleting an address
 * sends a GET request through OkhttpHelper, and only a successful response changes the shared
 * addressListData list, after which notifyDataSetChanged redraws the rows. setData replaces the
 * list and the isFirst flag, which lets the server-default address be preselected once.
 */
package com.solrorel.shq.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.myBean.SettingAddressList;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.List;

/**
 * 设置收货地址列表的适配器
 */
public class SettingAddressListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SettingAddressList.DataBean> addressListData;
    /**
     * One builder is reused for every delete confirmation; each click resets its title, message
     * and buttons before creating a new dialog.
     */
    private android.support.v7.app.AlertDialog.Builder dialog;
    /**
     * Set by setData and cleared by getView after the first preselection, so later redraws do not
     * reselect the server default over the user's choice.
     */
    private boolean isFirst;


    public SettingAddressListAdapter(Context context) {
        mContext = context;
        dialog = new android.support.v7.app.AlertDialog.Builder(mContext);
        mInflater = LayoutInflater.from(context);
    }
    /**
     * Keeps the given list reference and does not notify; the rows change only after
     * notifyDataSetChanged. The select and delete callbacks later change this same list.
     */
    public void setData(List<SettingAddressList.DataBean> addressListData,boolean isFirst) {
        this.addressListData = addressListData;
        this.isFirst=isFirst;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        if (addressListData != null)
            return addressListData.size();
        else
            return 0;
    }

    @Override
    public SettingAddressList.DataBean getItem(int position) {
        return addressListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when an address is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; its child views are looked up
        // once and kept in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_settingaddresslist, null);
            holder = new ViewHolder();
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tvUserName = (TextView) convertView.findViewById(R.id.tv_userName);
            holder.tvUserPhone = (TextView) convertView.findViewById(R.id.tv_userPhone);
            holder.tvDefaultAddress = (TextView) convertView.findViewById(R.id.tv_defaultAddress);
            holder.llSelectAddress = (LinearLayout) convertView.findViewById(R.id.ll_selectAddress);
            holder.llDelete = (LinearLayout) convertView.findViewById(R.id.ll_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvAddress.setText(addressListData.get(position).getAdressdetail());
        holder.tvUserName.setText(addressListData.get(position).getUsername());
        holder.tvUserPhone.setText(addressListData.get(position).getPhone());
        //如果默认地址为1，则进入页面就设置他为默认选中地址
        if(addressListData.get(position).getYn().equals("1") && isFirst){
            // Because isFirst is cleared here, only the first matching row rendered gets
            // preselected, even if several rows carry "1".
            addressListData.get(position).setSelect(true);
            isFirst=false;
        }
        //修改默认点击效果
        if (addressListData.get(position).isSelect()){
            holder.ivCheck.setImageResource(R.mipmap.setting_redtick);
            holder.tvDefaultAddress.setText(R.string.defaultAddress);
            holder.llDelete.setVisibility(View.GONE);
        }else{
            holder.ivCheck.setImageResource(R.mipmap.setting_grey_hook);
            holder.tvDefaultAddress.setText(R.string.setDefault);
            holder.llDelete.setVisibility(View.VISIBLE);
        }

        // Listeners are reattached on every call so the captured position matches the row data now
        // displayed.
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.setTitle("提示")
                        .setMessage("确定删除改地址吗？")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAddress(position);
                            }
                        })
                        .create().show();

            }
        });
        //使该地址为默认地址
        holder.llSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果该地址已经是默认地址，则不需要在进行网络访问
                if (!addressListData.get(position).isSelect())
                    selectAddress(position);
            }
        });
        return convertView;
    }

    /**
     * Caches one row's child views; stored as that row view's tag.
     */
    private class ViewHolder {
        ImageView ivCheck;
        TextView tvAddress;
        TextView tvUserName;
        TextView tvUserPhone;
        TextView tvDefaultAddress;
        LinearLayout llSelectAddress;
        LinearLayout llDelete;
    }

    /**
     * 将此地址修改为默认地址
     */
    private void selectAddress(final int position) {

        // The request carries the login sequence value from LoginUtil together with the chosen
        // address id.
        String url = "http://pubrest.example:90/rest/user/shezhiAdress.json?SEQ=" + LoginUtil.getSeq(mContext) + "&id=" + addressListData.get(position).getId();
        // 只记录不含SEQ的地址部分
        LogUtils.e("-----url选择为默认地址-----", "url=" + url.substring(0, url.indexOf('?')));
        // Request code 0 is passed here, and the callbacks below act only when handleCode is 0.
        OkhttpHelper.getInstance().doGetRequest(0, url, new ResponseHandler(new CallBack() {
            @Override
            public void onExecuteFail(int handleCode, String response) {
                switch (handleCode) {
                    case 0://请求失败
                        ToastUtils.makeText(mContext, "设置默认地址失败");
                        break;
                }

            }

            @Override
            public void onExecuteSSuccess(int handleCode, String response) {
                switch (handleCode) {
                    case 0://请求成功
                        try {
                            LogUtils.e("-----result选择为默认地址-----", "result=" + response);
                            /*
                             * 将除被选择的地址外，其他地址设为非默认地址，将被地址设为默认地址
                             */
                            for (int i = 0; i < addressListData.size(); i++) {
                                addressListData.get(i).setSelect(false);
                            }
                            // Clearing every flag before setting this one leaves exactly one
                            // selected address, which the next getView pass renders as the
                            // default.
                            addressListData.get(position).setSelect(true);
                            ToastUtils.makeText(mContext,"设置默认地址成功");
                            notifyDataSetChanged();//刷新适配器
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            // Transport-level failures are ignored here, so no message is shown for them.
            @Override
            public void onOkhttpFail(int handleCode, String response) {

            }

            @Override
            public void onDownloading(int process) {

            }
        }));
    }

    /**
     * 删除地址
     */
    private void deleteAddress(final int position) {
        // The item is captured now and later removed with List.remove(Object) rather than by
        // index, so a position that shifts while the request is pending does not remove a
        // different row.
        final SettingAddressList.DataBean item = addressListData.get(position);
        // Unlike selectAddress, this request sends only the address id.
        String url = "http://pubrest.example:90/rest/user/delAdress.json?id=" + item.getId();
        LogUtils.e("-----url删除地址-----", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, new ResponseHandler(new CallBack() {
            @Override
            public void onExecuteFail(int handleCode, String response) {
                switch (handleCode) {
                    case 0://请求失败
                        ToastUtils.makeText(mContext, "删除地址失败");
                        break;
                }
            }

            @Override
            public void onExecuteSSuccess(int handleCode, String response) {
                switch (handleCode) {
                    case 0://请求成功
                        try {
                            LogUtils.e("-----result删除地址-----", "result=" + response);
                            ToastUtils.makeText(mContext, "删除地址成功");
                            // Removing the item from the shared list and then notifying is what
                            // drops the row from the screen; the response body is only logged.
                            addressListData.remove(item);
                            notifyDataSetChanged();//刷新适配器
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onOkhttpFail(int handleCode, String response) {

            }

            @Override
            public void onDownloading(int process) {

            }
        }));

    }
}
