/*
 * Binds the businesses from a search result into a RecyclerView through the project's
 * BaseRecyclerAdapter, showing each shop's image, name and address. Tapping the call icon opens a
 * custom dialog with the number. Confirming dismisses the dialog, starts an intent with a tel: URI
 * and, for a logged-in user, posts a dial record to the server as JSON. That post reports to the
 * ResponseHandler the caller passed in, under request code 101. Shop clicks that arrive through
 * onClickItemListener are forwarded to the listener given to setItemOnClickListener.
 */
package com.solrorel.shq.adapter.perimeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.solrorel.shq.bean.perimeter.SurroundingLifeBusinesses;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.utils.GlideImgManager;
import com.solrorel.shq.utils.LoginUtil;

import java.util.HashMap;
import java.util.Map;

public class PerSeekResultAdapter extends BaseRecyclerAdapter<SurroundingLifeBusinesses.Data.Lists> implements OnClickHomeShopListener {

    private OnClickHomeShopListener onClickItemListener;
    /**
     * The call dialog currently shown, kept so its buttons can dismiss it; opening another dialog
     * replaces it.
     */
    private AlertDialog dialog;
    /**
     * Supplied by the caller and passed to the dial-record post, so the caller sees that reply.
     */
    ResponseHandler esponseHandler;

    public PerSeekResultAdapter(Activity context,ResponseHandler esponseHandler) {
        super(context, ONLY_FOOTER);
        this.esponseHandler=esponseHandler;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_per_life, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SurroundingLifeBusinesses.Data.Lists
            surroundingLifeBusinessesData, int position) {
        Log.i("tag", "onBindDefaultViewHolder:--------");
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final SurroundingLifeBusinesses.Data.Lists seq = getItem(position);
        // The image path is built from the shop's SEQ, one folder per shop. no_image is passed
        // twice to the loader as its fallback drawable.
        final String image = "http://img.example//shopperDoc/D" + seq.getSEQ() + "/zheng/shop1.jpg";
        GlideImgManager.glideLoader(mContext, image, R.mipmap.no_image, R.mipmap.no_image, myViewHolder.ivImage);
        myViewHolder.tvGood.setText(seq.getShopname());
        myViewHolder.tvPosition.setText(seq.getAdressdetail());
        // A new listener is set on every bind so that it captures this row's item rather than one
        // from a recycled row.
        myViewHolder.ivMakeACall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and an empty string alike, so both show the toast
                // and no dialog.
                if (!TextUtils.isEmpty(seq.getMobile())) {
                    phoneMerchantDialog(seq.getMobile(), seq.getSEQ(), seq.getAdressdetail(), seq.getShopname());
                } else {
                    Toast.makeText(mContext, "号码为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Only the row at getCount() - 1 hides its divider. The visibility is reset on every bind
        // because holders are recycled.
        if (position == getCount() - 1) {
            myViewHolder.divider.setVisibility(View.GONE);
        } else {
            myViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvGood;
        TextView tvPosition;
        ImageView ivMakeACall;
        View divider;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_item_per_life);
            ivMakeACall = (ImageView) itemView.findViewById(R.id.iv_item_per_life_make_a_call);
            tvGood = (TextView) itemView.findViewById(R.id.tv_item_per_life_detail);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_item_per_life_position);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * The dialog is shown before its window is given the content view and size, and the buttons
     * are then looked up on that window. Each call builds a new dialog bound to this shop's
     * number, seq, address and name.
     */
    private void phoneMerchantDialog(final String mobile, final int fmseq, final String adressdetail, final String
            shopname) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        window.setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_per_call, null));
        window.setGravity(Gravity.CENTER);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        //设置窗口宽度为屏幕宽度的2/3
        lp.width = dm.widthPixels * 2 / 3;
        window.setAttributes(lp);
        // Looked up on the window after setContentView, so these views come from the
        // dialog_per_call layout.
        TextView tvCallNum = (TextView) window.findViewById(R.id.tv_dialog_per_phone);
        TextView tvPositive = (TextView) window.findViewById(R.id.tv_dialog_per_positive);
        TextView tvNegative = (TextView) window.findViewById(R.id.tv_dialog_per_negative);
        tvCallNum.setText(mobile);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The call intent starts whether or not the user is logged in; only the server
                // record depends on login.
                call(mobile);
                if (LoginUtil.getIsLogin()) {
                    dial(mobile, fmseq, adressdetail, shopname);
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

    private void call(String mobile) {
        // ACTION_VIEW with a tel: URI hands the number to whichever app handles tel links.
        Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("tel:"+ mobile));
        mContext.startActivity(intent);
    }

    private void dial(String mobile, int fmseq, String adressdetail, String shopname) {
        String url = "http://rest.example:90/rest/sh/recods/dial.json";
        // Gson serialises this raw map into a flat JSON object of string values. fmseq is
        // converted with String.valueOf, so seq 12 becomes "12", and type is always "1".
        final Map map = new HashMap<>();
        map.put("fmseq", String.valueOf(fmseq));//店铺seq
        map.put("seq", LoginUtil.getSeq(mContext));//用户seq
        map.put("shopname", shopname);//店铺名称
        map.put("address", adressdetail);//地址
        map.put("mobile", mobile);//电话
        map.put("type", "1");//类型
        Gson gson = new Gson();
        String params = gson.toJson(map);
        // Request code 101 lets the shared handler tell this reply apart from the caller's other
        // requests.
        OkhttpHelper.getInstance().postString(101, url, params,esponseHandler);
    }

    /**
     * 店铺点击回调
     */
    @Override
    public void onClickItemListener(int position,int shopSeq) {
        // Forwards to the listener from setItemOnClickListener, which must be set before any shop
        // click arrives here.
        onClickItemListener.onClickItemListener(position,shopSeq);
    }

    /**
     * 设置店铺点击回调
     */
    public void setItemOnClickListener(OnClickHomeShopListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
