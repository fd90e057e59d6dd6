/*
 * Shows nearby businesses in a RecyclerView through BaseRecyclerAdapter, each row with a shop
 * photo whose URL is built from the shop's seq, the shop name, its address and a call icon.
 * Tapping the icon opens a custom confirmation dialog. Confirming opens the phone app with the
 * number and, if the user is logged in, posts a dial record to the server. The reply goes to the
 * ResponseHandler supplied by the caller, with 101 as the request's position argument, so the
 * caller decides how to react.
 */
package com.solrorel.shq.adapter.perimeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.perimeter.SurroundingLifeBusinesses;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.GlideImgManager;
import com.solrorel.shq.utils.LoginUtil;

import java.util.HashMap;
import java.util.Map;

public class PerLifeAdaper extends BaseRecyclerAdapter<SurroundingLifeBusinesses.Data.Lists> {

    /**
     * Supplied by the owner; it receives the response to every dial-record post.
     */
    ResponseHandler esponseHandler;
    /**
     * The dialog last opened, kept as a field so the buttons inside its custom layout can dismiss
     * it.
     */
    private AlertDialog dialog;

    public PerLifeAdaper(Activity context, ResponseHandler esponseHandler) {
        super(context, BOTH_HEADER_FOOTER);
        this.esponseHandler = esponseHandler;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        Log.i("tag", "onCreateDefaultViewHolder:--------");
        return new RecyclerViewHolder(mInflater
                .inflate(R.layout.item_per_life, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SurroundingLifeBusinesses.Data.Lists lists, int position) {
        Log.i("tag", "onBindDefaultViewHolder:--------");
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        // Declared final so the call-icon listener can read the same entity when it fires later.
        final SurroundingLifeBusinesses.Data.Lists entity = getItem(position);
        // The photo path puts "D" before the seq, so seq 15 gives
        // .../shopperDoc/D15/zheng/shop1.jpg.
        final String s = "http://media.example//shopperDoc/"+("D" + entity.getSEQ()) + "/zheng/shop1.jpg";
        ImageView ivImage = viewHolder.getImageView(R.id.iv_item_per_life);
        ImageView ivMakeACall = viewHolder.getImageView(R.id.iv_item_per_life_make_a_call);
        TextView tvDetail = viewHolder.getTextView(R.id.tv_item_per_life_detail);
        TextView tvPosition = viewHolder.getTextView(R.id.tv_item_per_life_position);
        // Child views are fetched through RecyclerViewHolder's lookup by id.
        View divider = viewHolder.get(R.id.divider);
        GlideImgManager.glideLoader(mContext, s, R.mipmap.no_image, R.mipmap.no_image, ivImage);
        tvDetail.setText(entity.getShopname());
        tvPosition.setText(entity.getAdressdetail() );
        /*打电话*/
        ivMakeACall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null mobile only shows a toast, and no dialog opens.
                if (!TextUtils.isEmpty(entity.getMobile())) {
                    phoneMerchantDialog(entity.getMobile(),entity.getSEQ(),entity.getAdressdetail(),entity.getShopname());
                } else {
                    Toast.makeText(mContext, "号码为空", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The divider is hidden only under the last row, judged by getCount().
        if (position == getCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The dialog is shown first, and only then are its custom content view, centred gravity and
     * width applied. The width is two thirds of the screen, so a 1080-pixel-wide screen gives 720
     * pixels.
     */
    private void phoneMerchantDialog(final String mobile, final int seq, final String adressdetail, final String shopName) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_per_call, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = mContext.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        window.setAttributes(attributes);
        TextView tvShowPhone = (TextView) view.findViewById(R.id.tv_dialog_per_phone);
        tvShowPhone.setText(mobile);
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_dialog_per_positive);
        TextView tvNegative = (TextView) view.findViewById(R.id.tv_dialog_per_negative);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null) {
                    dialog.dismiss();
                }
                // The phone app opens whether or not the user is logged in; only the server-side
                // dial record depends on login.
                call(mobile);
                if(LoginUtil.getIsLogin()){
                    dial(mobile, seq,adressdetail,shopName);
                }


            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    //拨打电话
    private void call(String mobile) {
        // Uses ACTION_VIEW with a tel: URI, so the number is handed to the phone app rather than
        // dialled directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mobile));
        mContext.startActivity(intent);

    }

    /*添加拨号记录*/
    private void dial(String mobile, int fmseq,String shopAddress,String shopName) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("fmseq", String.valueOf(fmseq));
        paramsMap.put("seq",LoginUtil.getSeq(mContext));
        paramsMap.put("shopname",shopName);
        paramsMap.put("address",shopAddress);
        paramsMap.put("mobile", mobile);
        paramsMap.put("type", "1");

        OkhttpHelper.getInstance().postString(101, "http://api.example:90/rest/sh/recods/dial.json", new Gson().toJson(paramsMap), esponseHandler);
    }

    class ViewHolder {

        ImageView ivImage;
        ImageView ivMakeACall;
        TextView tvGood;
        TextView tvPosition;
        View  divider;

        public ViewHolder(View itemView) {
            ivImage = (ImageView) itemView.findViewById(R.id.iv_item_per_life);
            ivMakeACall = (ImageView) itemView.findViewById(R.id.iv_item_per_life_make_a_call);
            tvGood = (TextView) itemView.findViewById(R.id.tv_item_per_life_detail);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_item_per_life_position);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
