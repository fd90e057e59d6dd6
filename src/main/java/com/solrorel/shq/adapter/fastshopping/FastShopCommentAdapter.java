/*
 * Feeds a RecyclerView that shows a shop's reviews as one header row with score statistics and
 * filter tabs, one content row per review, and one footer row. The constructor fires two GET
 * requests for the given shop number: a page of reviews and the score summary. Both answers come
 * back through mHandler, which parses them with Gson, fills the adapter's fields and calls
 * notifyDataSetChanged. Every loaded review piles up in mEvaListAll, while mEvaListTwo holds the
 * rows actually shown; the content filter and the rating tabs clear and rebuild it. Tapping a
 * rating tab resets to page 1, tells the host through OnBtnClickListener and refetches with a new
 * eva value.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.AvaluateBast;
import com.solrorel.shq.bean.fastshopping.EvaluateEVA;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 闪购的评价适配器
 */

public class FastShopCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //头布局
    private static final int ITEM_TYPE_HEADER = 0;
    //内容
    private static final int ITEM_TYPE_CONTENT = 1;
    //底部
    private static final int ITEM_TYPE_BOTTOM = 2;
    //头布局，条目个数
    private int mHeaderCount = 1;
    // 底部条目个数
    private int mBottomCount = 1;
    //上下文
    private Context mContext;
    // 列表
    private List<AvaluateBast.AvaluateData.EvaList> mEvaList = new ArrayList<>();
    //服务
    private List<EvaluateEVA.EvaluateDa.EvaStart> mEvaStart;
    //店铺序号
    private long mSeq;
    /**
     * Built once in the constructor from the given context and reused for every row type in
     * onCreateViewHolder.
     */
    private LayoutInflater mInflater;
    //数据分类
    private int DataSize, ExcellentSize, MiddleSize, BadSize;
    //页码
    private int pageIndex = 1, pageSize = 15, allPage;
    //当前显示的评价列表
    private List<AvaluateBast.AvaluateData.EvaList> mEvaListTwo = new ArrayList<>();
    //已加载的全部评价
    private List<AvaluateBast.AvaluateData.EvaList> mEvaListAll = new ArrayList<>();
    /**
     * True means the list shows every loaded review. False means it shows only reviews
     * with non-empty content. The ll_xuanZhe tab flips it through mhandler.
     */
    private boolean isFirst = true;
    /**
     * Overall score from the statistics response; the header shows a no-score message when it is
     * -1, and shows 0.0 until that response arrives.
     */
    private double serviceD;
    /**
     * Percent labels for star levels 1 to 5, set only for the levels present in the statistics
     * response; a null or empty one is shown as 0%.
     */
    private String percent1, percent2, percent3, percent4, percent5;
    //类型
    private int eva = 0;

    /**
     * 构造函数
     * @param context
     * @param seq
     */
    public FastShopCommentAdapter(Context context, long seq) {
        // Requests are sent from the constructor, so the shop number must be set before either URL
        // is built.
        mContext = context;
        mSeq = seq;
        mInflater = LayoutInflater.from(context);
        // Both requests go out at once, and the callback handles each by its request type, so the
        // two answers can be applied in any order.
        getData(pageIndex);
        getDataTwo();
    }

    /**
     * 查询评分统计
     */
    private void getDataTwo() {
        //调接口
        String url = "http://shop-api.example:92/localQuickPurchase/evaMongo/queryPageEVA?seq=" + mSeq
                + "&pageIndex=" + pageIndex
                + "&pageSize=" + pageSize;
        // Request type 1 marks the score-statistics answer, which mHandler's callback reads into
        // serviceD and percent1 to percent5.
        OkhttpHelper.getInstance().doGetRequest(1, url, mHandler);
    }

    /**
     * 接口
     * @param page
     */
    public void getData(int page) {
        //调接口
        String url = "http://shop-api.example:92/localQuickPurchase/evaMongo/queryEVASeq?seq=" + mSeq
                + "&pageIndex=" + page
                + "&pageSize=" + pageSize
                + "&eva=" + eva;
        // Request type 0 marks a page of reviews. The page number is passed in, not read from
        // pageIndex, so a caller loading more must supply the next page itself; eva picks the
        // rating group, 0 for all.
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);
    }

    /**
     * 正常内容条目个数
     *
     * @return
     */
    private int getContentItemCount() {
        // Only the shown list counts, so toggling the content filter changes the row count without
        // a new request.
        return mEvaListTwo == null ? 0 : mEvaListTwo.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Positions run header, reviews, footer. With 15 shown reviews there are 17 items:
        // position 0 is the header, 1 to 15 are reviews, and 16 is the footer.
        int contentItemCount = getContentItemCount();
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + contentItemCount)) {
            return ITEM_TYPE_BOTTOM;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; an unmatched type returns null.
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.fast_shop_item_evaluate_head, parent, false));
        } else if (viewType == mHeaderCount) {
            return new ContentViewHolder(mInflater.inflate(R.layout.fast_shop_item_evaluate_content, parent, false));
        } else if (viewType == ITEM_TYPE_BOTTOM) {
            return new BottomViewHolder(mInflater.inflate(R.layout.fast_shop_item_evaluate_bottom, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The header is rebound on every notifyDataSetChanged, so the counts, score and
        // percentages always reflect the latest responses.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.tv_all.setText("全部(" + DataSize + ")");
            headerHolder.tv_good.setText("好评(" + ExcellentSize + ")");
            headerHolder.tv_medium.setText("中评(" + MiddleSize + ")");
            headerHolder.tv_negative.setText("差评(" + BadSize + ")");
            // -1 is the value checked for a shop without a score; any other value, including the
            // default 0.0, is printed with a trailing unit.
            if (serviceD == -1) {
                headerHolder.tv_serviceD.setText("还没有评分哦");
            } else {
                headerHolder.tv_serviceD.setText(serviceD + "分");

            }
            if (!TextUtils.isEmpty(percent1)) {
                headerHolder.tv_rb1.setText(percent1);

            } else {
                headerHolder.tv_rb1.setText("0%");
            }
            if (!TextUtils.isEmpty(percent2)) {
                headerHolder.tv_rb2.setText(percent2);

            } else {
                headerHolder.tv_rb2.setText("0%");
            }
            if (!TextUtils.isEmpty(percent3)) {
                headerHolder.tv_rb3.setText(percent3);
            } else {
                headerHolder.tv_rb3.setText("0%");
            }
            if (!TextUtils.isEmpty(percent4)) {
                headerHolder.tv_rb4.setText(percent4);

            } else {
                headerHolder.tv_rb4.setText("0%");
            }
            if (!TextUtils.isEmpty(percent5)) {
                headerHolder.tv_rb5.setText(percent5);
            } else {
                headerHolder.tv_rb5.setText("0%");
            }
            //星星
            headerHolder.mStarRatingBarFive.setIntegerMark(true);   //设置是否是整数模式
            headerHolder.mStarRatingBarFive.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
            headerHolder.mStarRatingBarFive.setStarMark(1.0F);

            headerHolder.mStarRatingBarFoue.setIntegerMark(true);   //设置是否是整数模式
            headerHolder.mStarRatingBarFoue.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
            headerHolder.mStarRatingBarFoue.setStarMark(2.0F);

            headerHolder.mStarRatingBarOneThree.setIntegerMark(true);   //设置是否是整数模式
            headerHolder.mStarRatingBarOneThree.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
            headerHolder.mStarRatingBarOneThree.setStarMark(3.0F);

            headerHolder.mStarRatingBarTwo.setIntegerMark(true);   //设置是否是整数模式
            headerHolder.mStarRatingBarTwo.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
            headerHolder.mStarRatingBarTwo.setStarMark(4.0F);


            headerHolder.mStarRatingBarOne.setIntegerMark(true);   //设置是否是整数模式
            headerHolder.mStarRatingBarOne.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
            headerHolder.mStarRatingBarOne.setStarMark(5.0F);

        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // Recycled holders may carry the smaller size set for a masked anonymous name, so the
            // size read at creation is restored first, in pixels to match getTextSize.
            contentHolder.tv_userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentHolder.userNameTextSize);
            //匿名
            if (mEvaListTwo.get(position - mHeaderCount).isAnonymity() == true) {
                // The name is blanked first so a short or empty anonymous name does not keep text
                // from a recycled row.
                contentHolder.tv_userName.setText("");
                //第四位到第九位替换为*
                if (!TextUtils.isEmpty(mEvaListTwo.get(position - mHeaderCount).getUserName())) {
                    // Anonymous names longer than six characters have indices 3 to 8 replaced with
                    // '*'. An 11-character name keeps its first three and last two characters, as
                    // "13812345678" becomes "138******78". A 7-character name keeps only its first
                    // three. Empty names and names of six characters or fewer are shown as an empty
                    // name.
                    if (mEvaListTwo.get(position - mHeaderCount).getUserName().length() > 6) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < mEvaListTwo.get(position - mHeaderCount).getUserName().length(); i++) {
                            char c = mEvaListTwo.get(position - mHeaderCount).getUserName().charAt(i);
                            if (2 < i && i <= 8) {
                                stringBuilder.append("*");
                            } else {
                                stringBuilder.append(c);
                            }
                        }
                        // This one-argument call sets the size in scaled pixels, unlike the
                        // pixel-unit reset above.
                        contentHolder.tv_userName.setTextSize(12);
                        contentHolder.tv_userName.setText(stringBuilder.toString());
                    }
                }
            } else {
                // Non-anonymous names are shown in full at the restored size.
                contentHolder.tv_userName.setText(mEvaListTwo.get(position - mHeaderCount).getUserName());
            }
            //评价内容
            if (!TextUtils.isEmpty(mEvaListTwo.get(position - mHeaderCount).getEvaluationContent())) {
                contentHolder.tv_evaluationContent.setText(mEvaListTwo.get(position - mHeaderCount).getEvaluationContent());
            } else {
                // Reviews without text still get a row, with a fixed placeholder message.
                contentHolder.tv_evaluationContent.setText("该用户没有对商品评价哦!!");
            }

            // Service values 1 to 5 show that many stars; -1 hides the bar, and any other value
            // leaves the bar as the recycled holder last had it.
            if (mEvaListTwo.get(position - mHeaderCount).getService() == 1) {
                contentHolder.starRatingBar.setVisibility(View.VISIBLE);
                contentHolder.starRatingBar.setIntegerMark(true);   //设置是否是整数模式
                contentHolder.starRatingBar.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
                contentHolder.starRatingBar.setStarMark(1.0F);

            }
            if (mEvaListTwo.get(position - mHeaderCount).getService() == 2) {
                contentHolder.starRatingBar.setVisibility(View.VISIBLE);
                contentHolder.starRatingBar.setIntegerMark(true);   //设置是否是整数模式
                contentHolder.starRatingBar.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
                contentHolder.starRatingBar.setStarMark(2.0F);
            }
            if (mEvaListTwo.get(position - mHeaderCount).getService() == 3) {
                contentHolder.starRatingBar.setVisibility(View.VISIBLE);
                contentHolder.starRatingBar.setIntegerMark(true);   //设置是否是整数模式
                contentHolder.starRatingBar.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
                contentHolder.starRatingBar.setStarMark(3.0F);
            }
            if (mEvaListTwo.get(position - mHeaderCount).getService() == 4) {
                contentHolder.starRatingBar.setVisibility(View.VISIBLE);
                contentHolder.starRatingBar.setIntegerMark(true);   //设置是否是整数模式
                contentHolder.starRatingBar.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
                contentHolder.starRatingBar.setStarMark(4.0F);
            }
            if (mEvaListTwo.get(position - mHeaderCount).getService() == 5) {
                contentHolder.starRatingBar.setVisibility(View.VISIBLE);
                contentHolder.starRatingBar.setIntegerMark(true);   //设置是否是整数模式
                contentHolder.starRatingBar.setIsOnTouchEvent(true);    //设置为可以触摸改变星级
                contentHolder.starRatingBar.setStarMark(5.0F);
            }
            if (mEvaListTwo.get(position - mHeaderCount).getService() == -1) {
                contentHolder.starRatingBar.setVisibility(View.GONE);
            }
            //时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
            Date date = new Date(mEvaListTwo.get(position - mHeaderCount).getUpdateTime());
            String dateStr = format.format(date);
            contentHolder.tv_updateTime.setText(dateStr);

        } else if (holder instanceof BottomViewHolder) {
            // mEvaList is the last page fetched, after any content filtering, so a page shorter
            // than pageSize (15) shows the end-of-list text and a full page shows the load-more
            // text.
            if (mEvaList.size() < pageSize) {
                ((BottomViewHolder) holder).tv_end.setText("我是有底线的");
            } else {
                ((BottomViewHolder) holder).tv_end.setText("加载更多");
            }

        }
    }

    @Override
    public int getItemCount() {
        // Header and footer counts are both 1, so the list always has at least two rows, even
        // before any data arrives.
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }


    /**
     * 评价头的界面
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        // 五个条的进度的百分比
        private TextView tv_rb1, tv_rb2, tv_rb3, tv_rb4, tv_rb5,
                //评分和分类的内容
                tv_serviceD, tv_all, tv_good, tv_medium, tv_negative;
        // 五条评分的
        private StarRatingBar mStarRatingBarOne, mStarRatingBarTwo, mStarRatingBarOneThree,
                mStarRatingBarFoue, mStarRatingBarFive;
        // 线性布局
        private LinearLayout ll_all, ll_good, ll_medium, ll_negative, ll_xuanZhe;
        // 选中的
        private ImageView iv_xuanZhe;

        // 监听
        private MyOnClickListent mOnClickListent = new MyOnClickListent(this);

        /**
         * One listener instance serves all five header buttons and tells them apart by view id.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            //五个条的进度的百分比
            tv_rb1 = (TextView) itemView.findViewById(R.id.tv_rb1);
            tv_rb2 = (TextView) itemView.findViewById(R.id.tv_rb2);
            tv_rb3 = (TextView) itemView.findViewById(R.id.tv_rb3);
            tv_rb4 = (TextView) itemView.findViewById(R.id.tv_rb4);
            tv_rb5 = (TextView) itemView.findViewById(R.id.tv_rb5);
            //五条评分
            mStarRatingBarOne = (StarRatingBar) itemView.findViewById(R.id.starratingbar_one);
            mStarRatingBarTwo = (StarRatingBar) itemView.findViewById(R.id.starratingbar_two);
            mStarRatingBarOneThree = (StarRatingBar) itemView.findViewById(R.id.starratingbar_three);
            mStarRatingBarFoue = (StarRatingBar) itemView.findViewById(R.id.starratingbar_fruo);
            mStarRatingBarFive = (StarRatingBar) itemView.findViewById(R.id.starratingbar_five);
            //评分和分类的内容
            tv_serviceD = (TextView) itemView.findViewById(R.id.tv_serviceD);
            tv_all = (TextView) itemView.findViewById(R.id.tv_all);
            tv_good = (TextView) itemView.findViewById(R.id.tv_good);
            tv_medium = (TextView) itemView.findViewById(R.id.tv_medium);
            tv_negative = (TextView) itemView.findViewById(R.id.tv_negative);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
            ll_good = (LinearLayout) itemView.findViewById(R.id.ll_good);
            ll_medium = (LinearLayout) itemView.findViewById(R.id.ll_medium);
            ll_negative = (LinearLayout) itemView.findViewById(R.id.ll_negative);

            iv_xuanZhe = (ImageView) itemView.findViewById(R.id.iv_xuanZhe);
            ll_xuanZhe = (LinearLayout) itemView.findViewById(R.id.ll_xuanZhe);

            //设置监听
            ll_xuanZhe.setOnClickListener(mOnClickListent);
            ll_all.setOnClickListener(mOnClickListent);
            ll_good.setOnClickListener(mOnClickListent);
            ll_medium.setOnClickListener(mOnClickListent);
            ll_negative.setOnClickListener(mOnClickListent);
        }
    }

    /**
     * Holds the views of one review row.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        // 用户名、内容
        private TextView tv_userName, tv_evaluationContent,
                //上次时间
                tv_updateTime;
        // 评分
        private StarRatingBar starRatingBar;
        /**
         * Text size in pixels read when the holder is created, before any masked name shrinks it;
         * used to reset the size on each bind.
         */
        private float userNameTextSize;

        public ContentViewHolder(View itemView) {
            super(itemView);
            //用户名称
            tv_userName = (TextView) itemView.findViewById(R.id.tv_userName);
            // Read right after lookup, while the view still has its layout size.
            userNameTextSize = tv_userName.getTextSize();
            //评价内容
            tv_evaluationContent = (TextView) itemView.findViewById(R.id.tv_evaluationContent);
            //上次时间
            tv_updateTime = (TextView) itemView.findViewById(R.id.tv_updateTime);
            // 评分五条星
            starRatingBar = (StarRatingBar) itemView.findViewById(R.id.starratingbar);
        }
    }


    /**
     * 底部的界面
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        //到底 之前
        private TextView tv_end;

        /**
         * Holds the single footer label.
         */
        public BottomViewHolder(View itemView) {
            super(itemView);
            //我是有底线的
            tv_end = (TextView) itemView.findViewById(R.id.tv_end);
        }
    }


    /**
     * Handles the content-filter switch and the four rating tabs of one header. It keeps that
     * header so it can restyle the tabs and hand it to mhandler.
     */
    private class MyOnClickListent implements View.OnClickListener {
        /** The header holder that creates this listener. */
        private HeaderViewHolder headerHolder;

        /**
         * Every header holder builds its own instance, tied to itself.
         */
        public MyOnClickListent(HeaderViewHolder headerHolder) {
            this.headerHolder = headerHolder;
        }

        @Override
        public void onClick(View v) {
            // The four rating tabs all clear both lists, restyle the tabs, reset to page 1, set
            // eva, notify the host and fetch anew; they differ only in which tab is highlighted
            // and in eva, which is 0 for all, 3 for good, 2 for medium and 1 for negative.
            switch (v.getId()) {
                case R.id.ll_xuanZhe:
                    // The shown list is cleared here and rebuilt by mhandler from mEvaListAll, which
                    // holds every loaded review.
                    mEvaListTwo.clear();
                    // Notifying right away shows an empty list until the handler refills it.
                    notifyDataSetChanged();
                    Message message = Message.obtain();
                    message.obj = headerHolder;
                    message.what = 1;
                    // The rebuild runs later on mhandler's thread, after this click returns.
                    mhandler.sendMessage(message);
                    break;
                case R.id.ll_all:
                    // Clearing mEvaListAll as well drops reviews loaded under the previous tab, so
                    // the filter switch only works over the new group's pages.
                    mEvaListTwo.clear();
                    mEvaListAll.clear();
                    notifyDataSetChanged();
                    headerHolder.ll_all.setBackgroundResource(R.mipmap.bj_evaluate1);
                    headerHolder.ll_good.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_medium.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_negative.setBackgroundResource(R.mipmap.bj_evaluate2);
                    // 文字颜色
                    headerHolder.tv_all.setTextColor(Color.parseColor("#FFFFFF"));
                    headerHolder.tv_good.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_medium.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_negative.setTextColor(Color.parseColor("#3f3636"));
                    //赋值
                    pageIndex = 1;
                    eva = 0;
                    // setBtnClickListener must be called before any tab is tapped, since the
                    // listener is invoked without a null check.
                    btnClickListener.OnBtnClick();
                    //调用接口
                    getData(pageIndex);
                    break;
                case R.id.ll_good:
                    mEvaListTwo.clear();
                    mEvaListAll.clear();
                    notifyDataSetChanged();
                    //背景
                    headerHolder.ll_all.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_good.setBackgroundResource(R.mipmap.bj_evaluate1);
                    headerHolder.ll_medium.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_negative.setBackgroundResource(R.mipmap.bj_evaluate2);
                    //文字颜色
                    headerHolder.tv_all.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_good.setTextColor(Color.parseColor("#FFFFFF"));
                    headerHolder.tv_medium.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_negative.setTextColor(Color.parseColor("#3f3636"));

                    pageIndex = 1;
                    eva = 3;
                    btnClickListener.OnBtnClick();
                    //调用接口
                    getData(pageIndex);
                    break;
                case R.id.ll_medium:
                    mEvaListTwo.clear();
                    mEvaListAll.clear();
                    notifyDataSetChanged();
                    //背景
                    headerHolder.ll_all.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_good.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_medium.setBackgroundResource(R.mipmap.bj_evaluate1);
                    headerHolder.ll_negative.setBackgroundResource(R.mipmap.bj_evaluate2);
                    //文字颜色
                    headerHolder.tv_all.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_good.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_medium.setTextColor(Color.parseColor("#FFFFFF"));
                    headerHolder.tv_negative.setTextColor(Color.parseColor("#3f3636"));

                    pageIndex = 1;
                    eva = 2;
                    btnClickListener.OnBtnClick();
                    //调用接口
                    getData(pageIndex);
                    break;
                case R.id.ll_negative:
                    mEvaListTwo.clear();
                    mEvaListAll.clear();
                    notifyDataSetChanged();
                    //背景
                    headerHolder.ll_all.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_good.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_medium.setBackgroundResource(R.mipmap.bj_evaluate2);
                    headerHolder.ll_negative.setBackgroundResource(R.mipmap.bj_evaluate1);
                    //文字颜色
                    headerHolder.tv_all.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_good.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_medium.setTextColor(Color.parseColor("#3f3636"));
                    headerHolder.tv_negative.setTextColor(Color.parseColor("#FFFFFF"));

                    pageIndex = 1;
                    eva = 1;
                    btnClickListener.OnBtnClick();
                    //调用接口
                    getData(pageIndex);
                    break;
            }
        }
    }


    /**
     * Host callback set through setBtnClickListener and fired on every rating-tab tap, before the
     * new page is requested.
     */
    private OnBtnClickListener btnClickListener;

    /**
     * Lets the host react to a rating-tab switch, such as resetting its own paging state.
     */
    public interface OnBtnClickListener {
        void OnBtnClick();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    /**
     * Routes the answers to both requests into one callback, told apart by request type 0 for a
     * review page and 1 for statistics. Network and execution failures are ignored, so the list
     * keeps what it showed before.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String errorMsg) {

        }

        @Override
        public void onExecuteSSuccess(int requestType, String returnCode) {
            // Bad JSON, a missing data object or a missing list throws inside this block and is
            // only printed, so fields keep the values set before the failing step.
            try {
                if (requestType == 1) {
                    EvaluateEVA evaluateEVA = new Gson().fromJson(returnCode, EvaluateEVA.class);
                    // Only code 200 updates anything; other codes leave the header as it was.
                    if (evaluateEVA.getCode() == 200) {
                        serviceD = evaluateEVA.getData().getServiceD();
                        mEvaStart = evaluateEVA.getData().getEvaStart();
                        if (mEvaStart != null) {
                            // Entries are matched by their star level; levels outside 1 to 5 are
                            // ignored, a repeated level keeps its last percent, and a level absent
                            // from this response keeps its earlier percent.
                            for (int i = 0; i < mEvaStart.size(); i++) {
                                if (mEvaStart.get(i).getStart() == 1) {
                                    percent1 = mEvaStart.get(i).getPercent();
                                } else if (mEvaStart.get(i).getStart() == 2) {
                                    percent2 = mEvaStart.get(i).getPercent();
                                } else if (mEvaStart.get(i).getStart() == 3) {
                                    percent3 = mEvaStart.get(i).getPercent();
                                } else if (mEvaStart.get(i).getStart() == 4) {
                                    percent4 = mEvaStart.get(i).getPercent();
                                } else if (mEvaStart.get(i).getStart() == 5) {
                                    percent5 = mEvaStart.get(i).getPercent();
                                }
                            }

                        }

                        notifyDataSetChanged();
                    }


                }
                // Each review-page answer replaces mEvaList with the new page and appends it to
                // the kept lists, so pages add up until a tab clears them.
                if (requestType == 0) {
                    //实例化bean类
                    AvaluateBast avaluateBast = new Gson().fromJson(returnCode, AvaluateBast.class);
                    // 首先从网络正常链接
                    if (avaluateBast.getCode() == 200) {
                        // 取出data数据
                        AvaluateBast.AvaluateData data = avaluateBast.getData();
                        // 评论条件
                        mEvaList = avaluateBast.getData().getEvaList();
                        // The full page is saved before filtering, because the loop below removes
                        // items from mEvaList in place and the filter switch later rebuilds from
                        // this copy.
                        mEvaListAll.addAll(mEvaList);

                        // 删除为null 的数据
                        if (isFirst == false) {
                            // Stepping i back after a removal keeps the loop from skipping the
                            // item that slides into the freed index; with contents A, empty,
                            // empty, B, both empties go and A, B remain.
                            for (int i = 0; i < mEvaList.size(); i++) {
                                if (TextUtils.isEmpty(mEvaList.get(i).getEvaluationContent())) {
                                    mEvaList.remove(mEvaList.get(i));
                                    i--;
                                }
                            }
                            // The flag stays false, so later pages are filtered as well until the
                            // tab is toggled again.
                        }
                        // Appended, not replaced, so loading page 2 adds its rows below page 1.
                        mEvaListTwo.addAll(mEvaList);
                        // 条数
                        DataSize = data.getAllEvaSize();
                        // 好评
                        ExcellentSize = data.getExcellentSize();
                        // 中评
                        MiddleSize = data.getMiddleSize();
                        // 差评
                        BadSize = data.getBadSize();
                        // 计算总页数
                        int size = data.getEvaSize();
                        //判断总页数是否为页码
                        if (size % pageSize == 0) {
                            allPage = size / pageSize;
                        } else {
                            allPage = size / pageSize + 1;
                        }
                        notifyDataSetChanged();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestType, String exceptionMsg) {

        }

        @Override
        public void onDownloading(int requestType) {

        }
    });
    //切换是否只显示有内容的评价
    private Handler mhandler = new Handler() {
        // Message 1 rebuilds mEvaListTwo from mEvaListAll, which the click already emptied, and
        // swaps the switch icon to match the new filter state; other message codes are ignored.
        public void handleMessage(Message msg) {
            HeaderViewHolder holder = (HeaderViewHolder) msg.obj;
            switch (msg.what) {
                case 1:
                    // Turning the filter on copies only reviews with content. Turning it off
                    // copies every loaded review.
                    if (isFirst) {
                        // Clearing the flag also makes later review pages drop their empty reviews
                        // as they arrive.
                        isFirst = false;
                        holder.iv_xuanZhe.setImageResource(R.mipmap.fast_shop_honggou);
                        for (int i = 0; i < mEvaListAll.size(); i++) {
                            if (!TextUtils.isEmpty(mEvaListAll.get(i).getEvaluationContent())) {
                                mEvaListTwo.add(mEvaListAll.get(i));
                            }
                        }

                    } else {
                        isFirst = true;
                        holder.iv_xuanZhe.setImageResource(R.mipmap.fast_shop_huoggou);
                        // With the filter off, every loaded review is shown again, including those
                        // that arrived while the filter was on.
                        mEvaListTwo.addAll(mEvaListAll);
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 返回总页数
     *
     * @return
     */
    public int getAllPage() {
        // Computed from the eva size of the latest review-page answer, so it follows the selected
        // rating group and stays 0 until the first page arrives.
        return allPage;
    }


    /**
     * 它决定相应位置的条目的id
     *
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        // The id is the row position, so a review's id changes when rows before it are added or
        // removed.
        return position;
    }
}
