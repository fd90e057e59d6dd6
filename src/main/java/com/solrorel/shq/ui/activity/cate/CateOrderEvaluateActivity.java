/*
 * Collects two star ratings and a written review for an order, then posts them to one of two
 * services. The path depends on whether the intent carries a serialized Orders object. With it,
 * fastShopEva sends one JSON map per goods line, covering either the whole order (evaluate extra
 * 110, shown in a list) or the single line chosen by mChildPosition. Without it, submitEvaluate
 * sends one catering review keyed by the bundle's orderNum. Both requests share one
 * ResponseHandler, and the request flag, 1 or 0, tells it which response shape to parse. Two
 * flags, updated by the star listeners, keep the submit button enabled only while both bars hold a
 * non-zero mark.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.order.ListOrderDetails;
import com.solrorel.shq.bean.fastshopping.order.Orders;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.MyListView;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.job.TimeUtil;
import com.solrorel.shq.widget.StarRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 填写评论Activity
 */

public class CateOrderEvaluateActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_my_evalutate_content)
    EditText etMyEvalutateContent;
    @BindView(R.id.tv_my_order_evaluate_text_index)
    TextView tvMyOrderEvaluateTextIndex;
    @BindView(R.id.cb_my_evaluate_anonymous_evaluate)
    CheckBox cbMyEvaluateAnonymousEvaluate;
    @BindView(R.id.btn_my_evaluate_submit)
    Button btnMyEvaluateSubmit;
    @BindView(R.id.tv_shopper_name)
    TextView tvShopperName;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.starratingbar2)
    StarRatingBar starratingbar2;
    @BindView(R.id.starratingbar)
    StarRatingBar starratingbar;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.iv_evaluate_goods_img)
    ImageView ivEvaluateGoodsImg;
    @BindView(R.id.tv_evaluate_goods_name)
    TextView tvEvaluateGoodsName;
    @BindView(R.id.tv_evaluate_goods_create_time)
    TextView tvEvaluateGoodsCreateTime;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_evaluate_goods_price)
    TextView tvEvaluateGoodsPrice;
    @BindView(R.id.tv_evaluate_goods_num)
    TextView tvEvaluateGoodsNum;
    @BindView(R.id.ll_evaluate_goods)
    LinearLayout llEvaluateGoods;
    @BindView(R.id.list_view)
    MyListView listView;

    /**
     * orderNum comes from the bundle and seq from the login store; only the catering path sends
     * them.
     */
    private String orderNum = "", seq = "";
    /**
     * Index into orders.listOrderDetails for the single-line mode; -1 when the extra is missing.
     */
    private int mChildPosition;
    private int groupPosition;
    /**
     * Set only in initView's single-line branch and overwritten by EvaluateAdapter in list mode;
     * initData shows the detail block only when it is non-null.
     */
    private ListOrderDetails listOrderDetails;
    private Orders orders;
    /**
     * Starts empty, and stays empty in single-line mode, which is how fastShopEva tells the two
     * modes apart.
     */
    private List<ListOrderDetails> mListOrderDetails = new ArrayList<>();
    /**
     * Both start true, so the first zero mark on either bar disables the button, and it re-enables
     * only once both are non-zero again.
     */
    private boolean isServiceStarNum = true, isStarNum = true;

    @Override
    public boolean initBundle(Bundle parms) {
        if (parms != null) {
            orderNum = parms.getString("orderNum");
        }
        return super.initBundle(parms);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_order_evaluate;
    }

    @Override
    protected void initData() {
        try {
            // orders is dereferenced only inside this check; listOrderDetails is set only when
            // orders was present.
            if (listOrderDetails != null) {
                tvShopperName.setText(orders.shopName);
                tvEvaluateGoodsName.setText(listOrderDetails.goodsName);
                tvEvaluateGoodsCreateTime.setText("" + TimeUtil.timesTwo(orders.payTime));
                // Double.valueOf throws on a non-numeric price, which the catch only prints;
                // "12.5" becomes "12.50".
                String price = String.format("%.2f", Double.valueOf(listOrderDetails.price));
                Spannable ss = new SpannableString(" ¥" + price);
                // For " ¥12.50" (length 7), the span covers indices 2 to 4, "12.", at 1.3 times
                // size, while " ¥" and the last two decimals stay normal size.
                ss.setSpan(new RelativeSizeSpan(1.3f), 2, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvEvaluateGoodsPrice.setText(ss);
                tvEvaluateGoodsNum.setText("数量:" + listOrderDetails.count);
                ImageLoader.loadImage(((BaseActivity) mContext).getImageLoader(), ivEvaluateGoodsImg, listOrderDetails.goodsImgUrl, R.mipmap.no_image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("评价");
        seq = LoginUtil.getSeq(mContext);
        etMyEvalutateContent.addTextChangedListener(this);
        starratingbar.setIntegerMark(true);
        starratingbar2.setIntegerMark(true);
        // Hidden, so the anonymity value fastShopEva sends is whatever state the checkbox already
        // has.
        cbMyEvaluateAnonymousEvaluate.setVisibility(View.GONE);

        orders = (Orders) getIntent().getSerializableExtra("orders");
        // 110 selects the multi-line list; any other value, including the -1 default, selects one
        // line.
        int evaluate = getIntent().getIntExtra("evaluate", -1);
        if (orders != null) {
            if (evaluate == 110) {
                llOrderDetail.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                llEvaluateGoods.setVisibility(View.VISIBLE);
                // Holds the same list object as orders; fastShopEva copies it before use.
                mListOrderDetails = orders.listOrderDetails;
                tvShopperName.setText(orders.shopName);
                EvaluateAdapter adapter = new EvaluateAdapter();
                listView.setAdapter(adapter);
            } else {
                listView.setVisibility(View.GONE);
                llOrderDetail.setVisibility(View.VISIBLE);
                llEvaluateGoods.setVisibility(View.VISIBLE);
                groupPosition = getIntent().getIntExtra("groupPosition", -1);
                mChildPosition = getIntent().getIntExtra("mChildPosition", -1);
                // Runs outside any try, so a missing "mChildPosition" extra (-1) makes get throw
                // here.
                listOrderDetails = orders.listOrderDetails.get(mChildPosition);
            }
        }

        starratingbar.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // For example, service 3 with quality 0 keeps the button disabled; raising quality
                // to 2 enables it, since isServiceStarNum is already true.
                if (mark == 0.0) {
                    btnMyEvaluateSubmit.setEnabled(false);
                    isServiceStarNum = false;
                } else {
                    isServiceStarNum = true;
                    if (isStarNum) {
                        btnMyEvaluateSubmit.setEnabled(true);
                    }
                }
            }
        });
        starratingbar2.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                if (mark == 0.0) {
                    btnMyEvaluateSubmit.setEnabled(false);
                    isStarNum = false;
                } else {
                    isStarNum = true;
                    if (isServiceStarNum) {
                        btnMyEvaluateSubmit.setEnabled(true);
                    }
                }
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the trimmed length, so "  ok " shows 2.
        String evaluateText = s.toString().trim();
        int length = evaluateText.length();
        LogUtils.e(TAG, "" + length);
        tvMyOrderEvaluateTextIndex.setText("" + length);
    }

    @OnClick({R.id.iv_back, R.id.btn_my_evaluate_submit,R.id.tv_shopper_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A present orders object means the shopping-cart review; its absence means the
            // catering review.
            case R.id.btn_my_evaluate_submit:
                //提交评价
                if (orders != null) {
                    fastShopEva();
                } else {
                    submitEvaluate();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shopper_name:
                // Needs orders; on the catering path orders is null and the tap does nothing.
                // Stores the seller seq in the static field before opening the shop page.
                if (orders == null) {
                    break;
                }
                // The static field is written before the shop page starts, which runs the page
                // with this seller.
                FastShopHomePageFragment.collectionShopSeq = orders.seqSeller;
                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                // Passed as a boxed Integer, so the receiver must read "seq" as an int extra.
                intent.putExtra("seq", Integer.valueOf(orders.seqSeller));
                mContext.startActivity(intent);
                break;
            default:

                break;
        }
    }

    //购物车评价
    private void fastShopEva() {
        // The cast truncates, so a mark of 4.0 is sent as "4". The list carries one map per
        // goods line, so the body is a JSON array.
        int quality = (int) starratingbar2.getStarMark();
        int service = (int) starratingbar.getStarMark();
        boolean isAnonymous = cbMyEvaluateAnonymousEvaluate.isChecked();
        List<Map<String, Object>> list = new ArrayList<>();
        // Copying keeps the fallback add from changing mListOrderDetails; in single-line mode the
        // list is empty, so only listOrderDetails is sent. With three goods lines, three maps are
        // sent.
        List<ListOrderDetails> goods = new ArrayList<>(mListOrderDetails);
        if (goods.isEmpty()) {
            goods.add(listOrderDetails);
        }
        for (ListOrderDetails detail : goods) {
            Map<String, Object> map = new HashMap<>();
            // Rating, text and anonymity are the same in every map; only goodsId differs per line.
            map.put("userName", LoginUtil.getMobile(mContext));
            map.put("seq", orders.seqSeller);
            map.put("orderno", orders.orderno);
            map.put("evaluationContent", etMyEvalutateContent.getText().toString());
            map.put("quality", quality + "");
            map.put("service", service + "");
            map.put("goodsId", detail.goodsId);
            // Stored as a boolean, so it serializes as JSON true/false while quality and service
            // are strings.
            map.put("anonymity", isAnonymous);
            list.add(map);
        }
        // Flag 1 routes the reply to the code/message branch of the handler.
        OkhttpHelper.getInstance().postString(1, "http://api.example:92/localQuickPurchase/evaMongo/addOrderEVA", new Gson().toJson(list), handler);
    }

    private void submitEvaluate() {
        // Marks are sent as float strings, so 4 stars become "4.0", unlike fastShopEva's "4".
        float servicePoint = starratingbar.getStarMark();
        float goodsPoint = starratingbar2.getStarMark();
        String content = etMyEvalutateContent.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        // Key names are sent exactly as written here.
        map.put("serivcepoint", "" + servicePoint);
        map.put("goodspoint", "" + goodsPoint);
        map.put("cfseq", seq);
        map.put("ordernum", orderNum);
        map.put("context", content);
        String jsonString = new Gson().toJson(map);
        // Flag 0 routes the reply to the status/msg branch of the handler.
        OkhttpHelper.getInstance().postString(0, "http://cate.example:5201/services/toGoEvaluate/saveOrderEvaluation/", jsonString, handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int flag, String result) {
            if (flag == 0) {
                //点餐评价
                if (result == null) {
                    return;
                }
                try {
                    Map map1 = JsonUtil.toMap(result);
                    // Concatenating with "" turns a missing key into "null", so a reply without
                    // "status" fails the check and the toast shows the msg text, or "null" if that
                    // is missing too.
                    String success = "" + map1.get("status");
                    String msg = "" + map1.get("msg");
                    LogUtils.e(TAG, result);
                    if ("200".equals(success)) {
                        ToastUtils.makeText(mContext, "评价成功");
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (flag == 1) {
                //购物车评价
                try {
                    if (flag == 1) {
                        Map map = JsonUtil.toMap(result);
                        // Success on this path is code "200"; any other code gives a generic
                        // failure toast.
                        String code = "" + map.get("code");
                        String message = "" + map.get("message");
                        if ("200".equals(code)) {
                            ToastUtils.makeText(mContext, "评价成功!");
                            //评价成功销毁该Activity
                            CateOrderEvaluateActivity.this.setResult(102);
                            CateOrderEvaluateActivity.this.finish();
                        } else {
                            ToastUtils.makeText(mContext, "评价失败,请稍后再试!");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onExecuteFail(int flag, String errorMsg) {
            // Both failure callbacks only show a toast; the screen stays open and the user can
            // submit again.
            ToastUtils.makeText(mContext, "网络连接失败");
        }

        @Override
        public void onOkhttpFail(int flag, String errorMsg) {
            ToastUtils.makeText(mContext, "网络连接失败或超时");
        }

        @Override
        public void onDownloading(int flag) {

        }
    });

    /**
     * Lists every goods line of the order in list mode; each row shows that line's name, price,
     * count and image.
     */
    class EvaluateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mListOrderDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return mListOrderDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates the layout once and caches its views in a ViewHolder; a recycled
            // row reads them back from its tag.
            if (convertView == null) {
                convertView = View.inflate(mContext,R.layout.adapter_order_evaluate_item_department_store,null);
                holder = new ViewHolder();
                holder.mImageView = (ImageView) convertView.findViewById(R.id.iv_evaluate_goods_img);
                holder.mGoodsName = (TextView) convertView.findViewById(R.id.tv_evaluate_goods_name);
                holder.mTime = (TextView) convertView.findViewById(R.id.tv_evaluate_goods_create_time);
                holder.mPrice = (TextView) convertView.findViewById(R.id.tv_evaluate_goods_price);
                holder.mCount = (TextView) convertView.findViewById(R.id.tv_evaluate_goods_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Overwrites the activity field on every bind, so it ends up holding the last row
            // bound. In list mode fastShopEva sends every row instead.
            listOrderDetails = mListOrderDetails.get(position);
            holder.mGoodsName.setText(listOrderDetails.goodsName);
            // Every row shows the order's pay time, as the lines carry no time of their own.
            holder.mTime.setText("" + TimeUtil.timesTwo(orders.payTime));
            String price = String.format("%.2f", Double.valueOf(listOrderDetails.price));
            Spannable ss = new SpannableString(" ¥" + price);
            ss.setSpan(new RelativeSizeSpan(1.3f), 2, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mPrice.setText(ss);
            holder.mCount.setText("数量:" + listOrderDetails.count);
            ImageLoader.loadImage(((BaseActivity) mContext).getImageLoader(), holder.mImageView, listOrderDetails.goodsImgUrl, R.mipmap.no_image);
            return convertView;
        }
    }
    /**
     * Caches a row's child views so recycled rows skip the findViewById lookups.
     */
    class ViewHolder{
        private TextView mTime;
        private TextView mPrice;
        private TextView mCount;
        private TextView mGoodsName;
        private ImageView mImageView;
    }

}
