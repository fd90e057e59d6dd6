/*
 * Lets the user edit an existing voucher that arrives in the launching Intent as a serialized list
 * entry. initBundleData reads that entry, and setInfo copies it into a ChangeNewVoucherBean. The
 * form, both date pickers and the confirm handler all read and write that bean. The voucher's type
 * (0 to 3) decides which input rows are shown, their labels, input types and length limits, and
 * which bean fields they fill. On confirm, onViewClicked checks the dates and fields, writes the
 * edited values into the bean and passes it to VoucherPresenter. showResult and showError then
 * react to the "update_voucher" tag.
 */
package com.solrorel.shq.baiye.view.activity.youhui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.ChangeNewVoucherBean;
import com.solrorel.shq.baiye.bean.EorrBean;
import com.solrorel.shq.baiye.bean.VoucherListBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.VoucherPresenter;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.StringTools;
import com.zyyoona7.popup.EasyPopup;

import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;

/*
 * 修改代金券
 * */
public class ChangeBussinessVoucherActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;

    @BindView(R.id.tv_voucher1)
    TextView tv_voucher1;
    @BindView(R.id.tv_voucher2)
    TextView tv_voucher2;
    @BindView(R.id.img_voucher1)
    ImageView img_voucher1;
    @BindView(R.id.img_voucher2)
    ImageView img_voucher2;

    @BindView(R.id.ed_voucher2)
    EditText ed_voucher2;
    @BindView(R.id.ed_voucher1)
    EditText ed_voucher1;
    @BindView(R.id.ed_remarks)
    EditText ed_remarks;
    @BindView(R.id.rl_voucher2)
    RelativeLayout rl_voucher2;
    @BindView(R.id.rl_voucher1)
    RelativeLayout rl_voucher1;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.tv_confirm_add)
    TextView tv_confirm_add;


    /**
     * Rebuilt on every hint-icon tap in showPopu, so this only ever refers to the most recently
     * shown popup.
     */
    private EasyPopup voucherPopu;
    /**
     * Sends the edited bean from the confirm button; showResult and showError below handle the
     * "update_voucher" tag.
     */
    private VoucherPresenter voucherPresenter = new VoucherPresenter(this, this);
    /**
     * The voucher being edited, or null when the "databean" extra is absent; in that case setInfo
     * never runs.
     */
    private VoucherListBean.PageUtilBean.ListBean listBean;
    /**
     * Chosen from the titles set in setInfo: 0 is a discount, 1 a discount on a discount, 2 a
     * spend-and-reduce offer and 3 a fixed price. It stays 0 when no voucher is passed.
     */
    private int type;
    /**
     * Payload for the update request. It stays null until setInfo runs, and confirm returns early
     * while it is null.
     */
    private ChangeNewVoucherBean newVoucherBean;
    private int merid;


    @Override
    protected void init() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_discount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBundleData() {
        // The extra must hold a serialized object of exactly this nested bean type, or the cast
        // fails.
        listBean = (VoucherListBean.PageUtilBean.ListBean) getIntent().getSerializableExtra("databean");//拿到的是哪个优惠
        if (listBean != null) {
            type = listBean.getType();
            // The bean and the form are filled only when a voucher was passed in.
            setInfo();
        }
    }

    private void setInfo() {
        // A fresh bean is created on each call. Ids and type are sent as strings built by
        // concatenating with "".
        newVoucherBean = new ChangeNewVoucherBean();

        newVoucherBean.setId(listBean.getId() + "");
        newVoucherBean.setMerid(listBean.getMerid() + "");
        newVoucherBean.setType(listBean.getType() + "");

        // All six amounts are copied whatever the type, each turned into a string and passed
        // through subZeroAndDot. Fields that the current type never edits are therefore sent back
        // unchanged in the update.
        newVoucherBean.setDiscount(StringTools.subZeroAndDot(listBean.getDiscount() + ""));
        newVoucherBean.setPreferential(StringTools.subZeroAndDot(listBean.getPreferential() + ""));
        newVoucherBean.setPrivilege(StringTools.subZeroAndDot(listBean.getPrivilege() + ""));
        newVoucherBean.setEnoughAmount(StringTools.subZeroAndDot(listBean.getEnoughAmount() + ""));
        newVoucherBean.setVerticalReduction(StringTools.subZeroAndDot(listBean.getVerticalReduction() + ""));
        newVoucherBean.setFixedPrice(StringTools.subZeroAndDot(listBean.getFixedPrice() + ""));
        // Dates are kept as numeric timestamps. The pickers compare them with Date.getTime(), and
        // the confirm check treats 0 as "not chosen".
        newVoucherBean.setFixedPriceDetails(listBean.getFixedPriceDetails());
        newVoucherBean.setUseEndDate(listBean.getUseEndDate());
        newVoucherBean.setUseStartDate(listBean.getUseStartDate());
        newVoucherBean.setRemarks(listBean.getRemarks());

        // A type outside 0 to 3 leaves the rows as the layout defines them, but remarks and dates
        // below are still filled.
        switch (type) {
            case 0:
                tv_title.setText("打折优惠设置");
                img_voucher1.setVisibility(View.GONE);
                img_voucher2.setVisibility(View.GONE);
                rl_voucher1.setVisibility(View.VISIBLE);
                rl_voucher2.setVisibility(View.GONE);
                tv_voucher1.setText("享受优惠折扣 (%)");
                ed_voucher1.setText(newVoucherBean.getDiscount());
                // Only the first row is visible. Digits-only input with a 2-character limit keeps
                // the discount between 0 and 99.
                ed_voucher1.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher2.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                ed_voucher2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});


                break;
            // Both rows and both explanation icons are shown only for this type.
            case 1:
                tv_title.setText("折上折优惠设置");
                rl_voucher1.setVisibility(View.VISIBLE);
                rl_voucher2.setVisibility(View.VISIBLE);
                img_voucher1.setVisibility(View.VISIBLE);
                img_voucher2.setVisibility(View.VISIBLE);

                tv_voucher1.setText("享受折上折扣 (%)");
                tv_voucher2.setText("享受折上优惠 (%)");

                ed_voucher1.setText(newVoucherBean.getPreferential());
                ed_voucher2.setText(newVoucherBean.getPrivilege());
                ed_voucher1.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher2.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Both percentages are limited to two digits, as for type 0.
                ed_voucher1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                ed_voucher2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                break;
            case 2:
                tv_title.setText("满减优惠设置");
                img_voucher1.setVisibility(View.GONE);
                img_voucher2.setVisibility(View.GONE);
                rl_voucher1.setVisibility(View.VISIBLE);
                rl_voucher2.setVisibility(View.VISIBLE);
                tv_voucher1.setText("满足金额(元)");
                tv_voucher2.setText("立减金额(元)");

                ed_voucher1.setText(newVoucherBean.getEnoughAmount());
                ed_voucher2.setText(newVoucherBean.getVerticalReduction());
                ed_voucher1.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher2.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Amounts allow up to 10 digits. They are compared as doubles on confirm.
                ed_voucher1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                ed_voucher2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case 3:
                tv_title.setText("一口价优惠设置");
                img_voucher1.setVisibility(View.GONE);
                img_voucher2.setVisibility(View.GONE);
                rl_voucher1.setVisibility(View.VISIBLE);
                rl_voucher2.setVisibility(View.VISIBLE);
                tv_voucher1.setText("一口价内容");
                tv_voucher2.setText("一口价(元)");

                // The first row becomes free text of up to 15 characters and the second a price of
                // up to 4 digits. Hints are set only for this type.
                ed_voucher1.setHint("请输入一口价详情");
                ed_voucher1.setInputType(InputType.TYPE_CLASS_TEXT);
                ed_voucher1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                ed_voucher2.setHint("请输入一口价金额");
                ed_voucher2.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

                ed_voucher1.setText(newVoucherBean.getFixedPriceDetails());
                ed_voucher2.setText(newVoucherBean.getFixedPrice());

                break;
        }
        ed_remarks.setText(newVoucherBean.getRemarks());
        // Both dates go through convertData1 for display. The bean keeps the raw timestamps.
        tv_start_time.setText(StringTools.convertData1(newVoucherBean.getUseStartDate()));
        tv_end_time.setText(StringTools.convertData1(newVoucherBean.getUseEndDate()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relabels the confirm button for editing every time the screen resumes.
        tv_confirm_add.setText("修改优惠");
    }

    @Override
    public void showResult(Object object, String tag) {
        switch (tag) {
            case "update_voucher":
                // The response text is parsed as JSON. Only code 0 closes the screen; any other
                // code shows the message and leaves the screen open.
                EorrBean eorrBean = new Gson().fromJson(object.toString(), EorrBean.class);
                if (eorrBean.getCode() == 0) {//成功
                    showToast(eorrBean.getMsg());
                    finish();
                } else {
                    // When the response carries no message, a fixed failure text is shown instead.
                    showToast(TextUtils.isEmpty(eorrBean.getMsg()) ? "修改失败" : eorrBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void showError(ApiException e, String tag) {
        switch (tag) {
            case "update_voucher":
                // Any error for this request shows a fixed failure toast and leaves the form open
                // for another try.
                showToast("修改失败");
                break;
        }
    }

    @OnClick({R.id.rl_return_back, R.id.tv_confirm_add, R.id.img_voucher1, R.id.img_voucher2, R.id.ll_end_time, R.id.ll_start_time})
    public void onViewClicked(View view) {
        // The whole handler sits in a catch that only prints the stack trace. For example, a parse
        // exception from Double.valueOf in the type 2 check ends the submit with no toast and no
        // request.
        try {
            switch (view.getId()) {
                case R.id.tv_confirm_add://确认添加
                    // Null when no voucher extra was supplied, so confirm does nothing.
                    if (newVoucherBean == null) {
                        return;
                    }
                    // A date of 0 means it was never set, either by the passed voucher or by a
                    // picker.
                    if (newVoucherBean.getUseStartDate() == 0) {
                        showToast("请选择开始时间");
                        return;
                    }
                    if (newVoucherBean.getUseEndDate() == 0) {
                        showToast("请选择结束时间");
                        return;
                    }
                    if (TextUtils.isEmpty(ed_voucher1.getText().toString())) {
                        showToast("请填写完整优惠");
                        return;
                    }

                    // Type 0 shows only the first row, so the second field is required only for
                    // the other types.
                    if (type != 0 && TextUtils.isEmpty(ed_voucher2.getText().toString())) {
                        showToast("请填写完整优惠");
                        return;
                    }
                    // Only the fields of the current type are overwritten; the rest keep the
                    // values copied in setInfo.
                    if (type == 0) {
                        newVoucherBean.setDiscount(ed_voucher1.getText().toString());//打折

                    } else if (type == 1) {
                        //折上折 优惠
                        newVoucherBean.setPreferential(ed_voucher1.getText().toString());//享受折上折扣
                        newVoucherBean.setPrivilege(ed_voucher2.getText().toString());
                    } else if (type == 2) {
                        // The reduction may equal the threshold but not exceed it. For example,
                        // 100 and 120 shows the toast and returns, while 100 and 100 passes.
                        if (Double.valueOf(ed_voucher1.getText().toString()) < Double.valueOf(ed_voucher2.getText().toString())) {
                            showToast("优惠不能比总价高");
                            return;
                        }
                        newVoucherBean.setEnoughAmount(ed_voucher1.getText().toString());
                        newVoucherBean.setVerticalReduction(ed_voucher2.getText().toString());
                    } else if (type == 3) {
                        newVoucherBean.setFixedPriceDetails(ed_voucher1.getText().toString());
                        newVoucherBean.setFixedPrice(ed_voucher2.getText().toString());
                    }
                    // Remarks are always overwritten, even with an empty string.
                    newVoucherBean.setRemarks(ed_remarks.getText().toString());

                    LogUtils.d("TAG", "数据是" + newVoucherBean.toString());
                    // The bean is sent as it stands; the outcome arrives in showResult or
                    // showError.
                    voucherPresenter.changeVoucher(newVoucherBean);


                    break;
                case R.id.rl_return_back://返回
                    finish();
                    break;
                case R.id.ll_start_time:

                    // Flag 1 edits the start date; chooseTime treats any other flag as the end
                    // date.
                    chooseTime(1);
                    break;
                case R.id.ll_end_time:
                    chooseTime(2);

                    break;
                case R.id.img_voucher1:
                    // 1 shows the first explanation image anchored to img_voucher1; any other
                    // value shows the second image at img_voucher2.
                    showPopu(1);
                    break;
                case R.id.img_voucher2:
                    showPopu(2);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPopu(int which) {
        // A new popup is built on each tap. Focus and outside touches are enabled, so tapping
        // elsewhere can close it.
        voucherPopu = new EasyPopup(this)
                .setContentView(R.layout.layout_youhui_type)//设置布局文件
                .setFocusAndOutsideEnable(true) //设置是否获取焦点以及外部是否能点击
                .apply();//启用设置

        ImageView imageView = voucherPopu.findViewById(R.id.img_youhui);
        if (which == 1) {
            imageView.setImageResource(R.drawable.dpyh_box_explain_01);
            //获取控件在屏幕上对应的位置
            final int[] location = new int[2];
            img_voucher1.getLocationOnScreen(location);
            final int x = location[0];
            final int y = location[1];
            // Uses the same placement arguments as the other branch; only the anchor and the image
            // differ.
            voucherPopu.showAtAnchorView(img_voucher1, //基于这个控件
                    2,
                    0,
                    0,
                    5);
        } else {
            imageView.setImageResource(R.drawable.dpyh_box_explain_02);
            voucherPopu.showAtAnchorView(img_voucher2, //基于这个控件
                    2,
                    0,
                    0,
                    5);
        }


    }

    /**
     * Flag 1 edits the start date; any other value edits the end date. Both paths write to the
     * label and the bean only after the checks pass.
     */
    private void chooseTime(int flag) {
        //展示一个时间选择器
        final Date nowdate = new Date();
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (nowdate.getTime() > date.getTime()) {
                    showToast("开始时间不能是当前时间，请设置大于1分钟");
                    return;
                }
                if (flag == 1) {//开始时间
                    // A start is rejected if an end is already set and the start is on or after
                    // it; an equal time counts as invalid.
                    if (newVoucherBean.getUseEndDate() != 0 && date.getTime() >= newVoucherBean.getUseEndDate()) {
                        showToast("结束时间不能小于开始时间");
                        return;
                    }
                    // The label is updated before the bean, but both happen only after every check
                    // has passed.
                    tv_start_time.setText(StringTools.convertData1(date.getTime()));
                    newVoucherBean.setUseStartDate(date.getTime());
                } else {//结束时间
                    // An end is rejected if it is on or before the start. When no start is set,
                    // the start is 0, so any end that passed the "now" check is accepted.
                    if (newVoucherBean.getUseStartDate() >= date.getTime()) {
                        showToast("结束时间不能小于开始时间");
                        return;
                    }
                    tv_end_time.setText(StringTools.convertData1(date.getTime()));
                    newVoucherBean.setUseEndDate(date.getTime());
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(ContextCompat.getColor(mContext, R.color.main_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.blues))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.blues))
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .build();
        timePickerView.show();
        timePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });

    }
}
