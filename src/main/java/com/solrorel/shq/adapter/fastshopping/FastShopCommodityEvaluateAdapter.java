/*
 * Binds product review rows: the reviewer name, the review text, a 1 to 5 star rating and the
 * update time. Anonymous reviews hide most of the name before it is shown, and a long anonymous
 * name also gets a smaller font. Each holder records the name's layout text size when it is
 * created, so every bind can restore that size before deciding on it again.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.fastshopping.CommodityBast;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FastShopCommodityEvaluateAdapter extends BaseRecyclerAdapter<CommodityBast.CommodityData.EvaList> {
    private Context mContext;
    public FastShopCommodityEvaluateAdapter(Context context) {
        super(context, ONLY_FOOTER);
        this.mContext=context;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_fast_shop_commodity,parent,false);
        return new ViewHodler(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CommodityBast.CommodityData.EvaList item, int position) {
        ViewHodler hodler= (ViewHodler) holder;
        if (item!=null){
             // Restores the size read when the holder was created, in pixels as getTextSize gives
             // it. A reused holder may still carry the 12 set for an earlier long anonymous name.
             hodler.tv_userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, hodler.userNameTextSize);
             boolean anonymity = item.isAnonymity();
            if (anonymity){
                String userName = item.getUserName();
                // An empty or missing anonymous name shows as "***" alone.
                String firstChar = TextUtils.isEmpty(userName) ? "" : userName.substring(0, 1);
                // A short anonymous name shows only its first character, e.g. abc becomes a***.
                hodler.tv_userName.setText(firstChar+"***");
                // Names longer than 6 characters replace that text: the characters at indexes 4 to
                // 7 become '*' and the rest stay. So abcdefghij shows as abcd****ij, and the
                // 7-character abcdefg shows as abcd***.
                if (!TextUtils.isEmpty(item.getUserName())&&item.getUserName().length()>6){
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < item.getUserName().length(); i++) {
                        //遍历时通过下标拿到当前字符并拼接
                        char c = item.getUserName().charAt(i);
                        //用*代替用户名字符
                        if (i>3&&i<8){
                            stringBuilder.append('*');

                        }else {
                            stringBuilder.append(c);
                        }
                    }
                    // setTextSize(float) uses scaled pixels, unlike the pixel unit used for the
                    // restore above.
                    hodler.tv_userName.setTextSize(12f);
                    hodler.tv_userName.setText(stringBuilder.toString());

                }

            } else {
                // A named reviewer is shown in full.
                hodler.tv_userName.setText(item.getUserName());
            }

            if (!TextUtils.isEmpty(item.getEvaluationContent())){
                hodler.tv_evaluationContent.setText(item.getEvaluationContent());
            }else {
                hodler.tv_evaluationContent.setText("该用户没有对商品评论哦!!");
            }
            // Only the exact values 1 to 5 set the stars. Any other quality hides the bar.
            double quality = item.getQuality();
            // The bar is hidden first so that a reused row does not keep showing stars from an
            // earlier item.
            hodler.mStarRatingBar.setVisibility(View.GONE);
            if (quality==1){
                hodler.mStarRatingBar.setVisibility(View.VISIBLE);
                hodler.mStarRatingBar.setIntegerMark(true);
                hodler.mStarRatingBar.setIsOnTouchEvent(true);
                hodler.mStarRatingBar.setStarMark(1);
            }
            if (quality==2){
                hodler.mStarRatingBar.setVisibility(View.VISIBLE);
                hodler.mStarRatingBar.setIntegerMark(true);
                hodler.mStarRatingBar.setIsOnTouchEvent(true);
                hodler.mStarRatingBar.setStarMark(2);
            }
            if (quality==3){
                hodler.mStarRatingBar.setVisibility(View.VISIBLE);
                hodler.mStarRatingBar.setIntegerMark(true);
                hodler.mStarRatingBar.setIsOnTouchEvent(true);
                hodler.mStarRatingBar.setStarMark(3);
            }
            if (quality==4){
                hodler.mStarRatingBar.setVisibility(View.VISIBLE);
                hodler.mStarRatingBar.setIntegerMark(true);
                hodler.mStarRatingBar.setIsOnTouchEvent(true);
                hodler.mStarRatingBar.setStarMark(4);
            }
            if (quality==5){
                hodler.mStarRatingBar.setVisibility(View.VISIBLE);
                hodler.mStarRatingBar.setIntegerMark(true);
                hodler.mStarRatingBar.setIsOnTouchEvent(true);
                hodler.mStarRatingBar.setStarMark(5);
            }


            // updateTime is read as milliseconds since the epoch. It is shown as year/month/day
            // hour:minute in the device's default locale and time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
            String date = format.format(new Date(item.getUpdateTime()));
            hodler.tv_updateTime.setText(date);

        }
    }

    /**
     * Looks up the row's views once and keeps the name's original text size for restoring on each
     * bind.
     */
    class ViewHodler extends RecyclerView.ViewHolder{
        private TextView tv_userName;//用户名字
        private TextView tv_evaluationContent;//评论内容
        private StarRatingBar mStarRatingBar;//星级评分
        private TextView tv_updateTime;//时间
        private float userNameTextSize;


        public ViewHodler(View itemView) {
            super(itemView);

            tv_userName = (TextView) itemView.findViewById(R.id.tv_userName);//用户名字
            userNameTextSize = tv_userName.getTextSize();
            tv_evaluationContent = (TextView)itemView.findViewById(R.id.tv_evaluationContent);//评论内容
            tv_updateTime = (TextView) itemView.findViewById(R.id.tv_updateTime);//时间
            mStarRatingBar = (StarRatingBar) itemView.findViewById(R.id.starratingbar);//星级评分
        }
    }
}
