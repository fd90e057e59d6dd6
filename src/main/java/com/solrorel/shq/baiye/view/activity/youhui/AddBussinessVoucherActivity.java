/*
 * Form that creates a voucher of one of four kinds, chosen by an int passed in the intent.
 * onResume relabels and limits the two input rows for that kind and keeps one NewVoucherBean as
 * the draft. The start and end pickers write epoch milliseconds into the draft after checking them
 * against now and against each other. Confirm validates the inputs, copies the text of the rows
 * into the fields that match the kind and hands the draft to voucherPresenter. An "add_voucher"
 * reply is parsed as JSON and closes the form only on code 0.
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
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.EorrBean;
import com.solrorel.shq.baiye.bean.NewVoucherBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.VoucherPresenter;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.StringTools;
import com.zyyoona7.popup.EasyPopup;

import java.util.Date;

public class AddBussinessVoucherActivity extends BaseActivity {
    TextView tv_title;
    RelativeLayout rl_return_back;
    TextView tv_voucher1;
    TextView tv_voucher2;
    ImageView img_voucher1;
    ImageView img_voucher2;
    EditText ed_voucher2;
    EditText ed_voucher1;
    EditText ed_remarks;
    RelativeLayout rl_voucher2;
    RelativeLayout rl_voucher1;
    TextView tv_start_time;
    TextView tv_end_time;
    LinearLayout ll_end_time;
    LinearLayout ll_start_time;
    TextView tv_confirm_add;
    /**
     * Read from the "voucher_type" extra with a default of -1, which matches no case in onResume
     * and no field-copy branch on confirm.
     */
    private int type;//0,打折，1.折上折，2，满减，3，一口价
    /**
     * Draft sent on confirm; its start and end dates are epoch milliseconds, and 0 means not
     * picked yet.
     */
    private NewVoucherBean newVoucherBean;

    private int merid;
    private EasyPopup voucherPopu;


    /**
     * Built when the activity object is constructed, passing this activity for both arguments.
     */
    private VoucherPresenter voucherPresenter = new VoucherPresenter(this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initBundleData() {
        type = getIntent().getIntExtra("voucher_type", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each case sets labels, hints, input types and length filters. Type 0 shows only row 1,
        // limited to two digits, so 0 to 99. Types 1 and 2 use numeric rows, with decimals allowed
        // up to 10 characters for type 2. Type 3 takes free text up to 15 characters in row 1 and
        // a price in row 2.
        switch (type) {
            case 0:
                tv_title.setText("打折优惠管理");
                img_voucher1.setVisibility(View.GONE);
                img_voucher2.setVisibility(View.GONE);
                rl_voucher1.setVisibility(View.VISIBLE);
                rl_voucher2.setVisibility(View.GONE);
                tv_voucher1.setText("享受优惠折扣 (%)");
                ed_voucher1.setHint("请输入百分比数字");
                ed_voucher1.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher2.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                ed_voucher2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                break;
            case 1:
                tv_title.setText("折上折优惠管理");
                rl_voucher1.setVisibility(View.VISIBLE);
                rl_voucher2.setVisibility(View.VISIBLE);
                img_voucher1.setVisibility(View.VISIBLE);
                img_voucher2.setVisibility(View.VISIBLE);
                tv_voucher1.setText("享受折上折扣 (%)");
                tv_voucher2.setText("享受折上优惠 (%)");
                ed_voucher1.setHint("请输入百分比数字");
                ed_voucher2.setHint("请输入百分比数字");
                ed_voucher1.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher2.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_voucher1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                ed_voucher2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                break;
            case 2:
                tv_title.setText("满减优惠管理");
                img_voucher1.setVisibility(View.GONE);
                img_voucher2.setVisibility(View.GONE);
                rl_voucher1.setVisibility(View.VISIBLE);
                rl_voucher2.setVisibility(View.VISIBLE);
                tv_voucher1.setText("满足金额(元)");
                tv_voucher2.setText("立减金额(元)");
                ed_voucher1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                ed_voucher1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                ed_voucher2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                ed_voucher2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                ed_voucher1.setHint("请输入金额");
                ed_voucher2.setHint("请输入金额");
                break;
            case 3:
                tv_title.setText("一口价优惠管理");
                img_voucher1.setVisibility(View.GONE);
                img_voucher2.setVisibility(View.GONE);
                rl_voucher1.setVisibility(View.VISIBLE);
                rl_voucher2.setVisibility(View.VISIBLE);
                tv_voucher1.setText("一口价内容");
                tv_voucher2.setText("一口价(元)");
                ed_voucher1.setHint("请输入一口价详情");
                ed_voucher1.setInputType(InputType.TYPE_CLASS_TEXT);
                ed_voucher1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                ed_voucher2.setHint("请输入一口价金额");
                ed_voucher2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                ed_voucher2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
        }
        // The bean is built on the first resume and kept afterwards, so dates picked before the
        // screen was paused stay in it and match the time labels.
        if (newVoucherBean == null) {
            newVoucherBean = new NewVoucherBean();
        }

        // Written on every resume; the type is stored as text, so 2 becomes "2".
        newVoucherBean.setMerid(AppContext.getMerid());
        newVoucherBean.setType(type + "");
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_discount;
    }

    @Override
    protected void init() {

    }

    @Override
    public void showResult(Object result, String tag) {

        // Only a code of 0 closes the form. Other codes show the message and leave the form open.
        // A null tag throws here.
        if (tag.equals("add_voucher")) {//添加优惠返回数据
            Gson gson = new Gson();
            // The reply is parsed from its string form; Gson returns null for empty input, and in
            // that case neither branch runs and nothing is shown.
            EorrBean eorrBean = gson.fromJson(result.toString(), EorrBean.class);
            if (eorrBean != null && eorrBean.getCode() == 0) {
                showToast(eorrBean.getMsg());
                finish();
            } else if (eorrBean != null) {
                // Falls back to 添加失败 when the server message is empty.
                showToast(TextUtils.isEmpty(eorrBean.getMsg()) ? "添加失败" : eorrBean.getMsg());
            }
        }
    }

    @Override
    public void showError(ApiException e, String tag) {

    }

    public void onViewClicked(View view) {
        // Any exception from the checks below is printed. For example, Double.valueOf on an
        // amount like "." throws NumberFormatException, and the user is asked for a valid amount.
        try {
            switch (view.getId()) {
                case R.id.rl_return_back:
                    finish();
                    break;
                case R.id.img_voucher1:
                    showPopu(1);
                    break;
                case R.id.img_voucher2:
                    showPopu(2);
                    break;
                case R.id.ll_end_time://选择结束时间
                    chooseTime(2);
                    break;
                case R.id.ll_start_time://选择开始时间
                    chooseTime(1);
                    break;
                case R.id.tv_confirm_add://添加凭证
                    if (newVoucherBean == null) {
                        return;
                    }
                    // A zero here can only mean no pick, because the picker stores only times not
                    // earlier than when it opened.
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
                    // Type 0 has a single row, so the second row is required for every other type,
                    // including -1.
                    if (type != 0) {
                        if (TextUtils.isEmpty(ed_voucher2.getText().toString())) {
                            showToast("请填写完整优惠");
                            return;
                        }
                    }
                    if (this.type == 0) {
                        this.newVoucherBean.setDiscount(ed_voucher1.getText().toString());
                    } else if (this.type == 1) {
                        this.newVoucherBean.setPreferential(ed_voucher1.getText().toString());
                        this.newVoucherBean.setPrivilege(ed_voucher2.getText().toString());
                    } else if (this.type == 2) {
                        // Uses a strict comparison: threshold 100 with reduction 20 passes, 100
                        // with 100 passes, and 20 with 100 is rejected.
                        if (Double.valueOf(ed_voucher1.getText().toString()) < Double.valueOf(ed_voucher2.getText().toString())) {
                            showToast("优惠不能比总价高");
                            return;
                        }
                        this.newVoucherBean.setEnoughAmount(ed_voucher1.getText().toString());
                        this.newVoucherBean.setVerticalReduction(ed_voucher2.getText().toString());
                    } else if (this.type == 3) {
                        this.newVoucherBean.setFixedPriceDetails(ed_voucher1.getText().toString());
                        this.newVoucherBean.setFixedPrice(ed_voucher2.getText().toString());
                    }

                    // Remarks are optional and are sent even when empty.
                    this.newVoucherBean.setRemarks(ed_remarks.getText().toString());


                    LogUtils.d("TAG", "数据是" + newVoucherBean.toString());
                    // Values are sent as the raw strings typed in the rows.
                    voucherPresenter.saveVoucher(newVoucherBean);

                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showToast("请输入正确的金额");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 初始化PopuWindow 优惠样式
     */
    private void showPopu(int type) {

        //设置Popu相关属性
        voucherPopu = new EasyPopup(this)
                .setContentView(R.layout.layout_youhui_type) //设置contentView
                .setFocusAndOutsideEnable(true)
                .apply();
        // A new popup is built on each tap. The parameter shadows the type field: 1 shows
        // explanation image 01 anchored to img_voucher1, and any other value shows image 02
        // anchored to img_voucher2.
        ImageView imgYouhui = voucherPopu.findViewById(R.id.img_youhui);

        if (type == 1) {
            imgYouhui.setImageResource(R.drawable.dpyh_box_explain_01);
            voucherPopu.showAtAnchorView(img_voucher1, 2, 0, 10, 10);
        } else {
            imgYouhui.setImageResource(R.drawable.dpyh_box_explain_02);
            voucherPopu.showAtAnchorView(img_voucher2, 2, 0, 10, 10);
        }

    }


    //选择日期时间
    private void chooseTime(final int flag) {
        // Captured when the picker opens; a later pick is compared against this moment, not
        // against the time of selection.
        Date nowdate = new Date();
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Picks earlier than the moment the picker opened are rejected, for both start and
                // end.
                if (nowdate.getTime() > date.getTime()) {
                    showToast("开始时间不能是当前时间，请设置大于1分钟");
                } else {


                    // Each pick is compared against the other date once that one has been set.
                    if (flag == 1) {
                        // Checked only once an end date is set; the start must be strictly before
                        // it, so with an end of 10:00 a start of 10:00 is refused.
                        if (newVoucherBean.getUseEndDate() != 0 && date.getTime() >= newVoucherBean.getUseEndDate()) {
                            showToast("开始时间不能大于结束时间");
                            return;
                        }

                        // The label and the draft are updated together, only after the checks
                        // pass, so they always show the same value.
                        tv_start_time.setText(StringTools.convertData1(date.getTime()));
                        newVoucherBean.setUseStartDate(date.getTime());
                    } else {
                        // With no start picked the stored value is 0, so any end that passed the
                        // earlier check is accepted; otherwise the end must be strictly after the
                        // start.
                        if (newVoucherBean.getUseStartDate() >= date.getTime()) {
                            showToast("结束时间不能小于开始时间");
                            return;
                        }
                        tv_end_time.setText(StringTools.convertData1(date.getTime()));
                        newVoucherBean.setUseEndDate(date.getTime());

                    }
                }

            }
        })

                .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(mContext, R.color.main_color))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.blues))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.blues))//取消按钮文字颜色
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The dismiss listener is attached after show and does nothing.
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });


    }

}
