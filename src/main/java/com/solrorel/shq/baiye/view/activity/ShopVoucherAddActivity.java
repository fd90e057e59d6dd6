/*
 * Lets the user add a voucher to a merchant by picking a type and typing details, then hands both
 * to ShopVoucherAddPresenter. initBundleData reads the merchant id and the isSelft flag from the
 * launching Intent, fills the two type labels and builds the wheel dialog. The dialog's callback
 * stores the chosen id in voucherType, and onClick later passes that id to voucherSave. Clicks
 * arrive through ShopVoucherAddActivity_ViewBinding, which sends the back icon, both type views
 * and the add button to onClick. A successful "add" result shows a toast and closes the screen.
 */
package com.solrorel.shq.baiye.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.dialog.CategoryWheelViewDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.ShopVoucherAddPresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

public class ShopVoucherAddActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_basetitle_title)
    TextView tv_basetitle_title;
    @BindView(R.id.ll_basetitle)
    LinearLayout ll_basetitle;
    @BindView(R.id.heat_backe)
    ImageView heat_backe;
    @BindView(R.id.voucher_type)
    TextView voucher_type;
    @BindView(R.id.voucher_details)
    EditText voucher_details;
    @BindView(R.id.voucher_add)
    Button voucher_add;
    @BindView(R.id.coupon_type_fl)
    FrameLayout coupon_type_fl;
    /**
     * Labels handed to the wheel dialog on each show; filled once in initBundleData, and the first
     * entry is what voucher_type displays before any pick.
     */
    private List<String> selecteTypeList = new ArrayList<>();


    private CategoryWheelViewDialog categoryWheelViewDialog;
    /**
     * Set only by the wheel dialog callback; until a pick is made it keeps the int default of 0,
     * and that value is what gets submitted.
     */
    int voucherType;//代金券类型
    int oldVoucherType;//代金券类型
    private ShopVoucherAddPresenter shopVoucherAddPresenter;
    private int merid;
    private boolean isSelft = true;

    public PromptDialog promptDialog;

    @Override
    protected void init() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_voucher_add;
    }

    @Override
    protected void initBundleData() {
        shopVoucherAddPresenter = new ShopVoucherAddPresenter(this, this);
        // -100 is the fallback when the Intent carries no "merid" extra; the value is passed to
        // voucherSave unchanged.
        merid = getIntent().getIntExtra("merid", -100);
        // Defaults to true when the extra is absent.
        isSelft = getIntent().getBooleanExtra("isSelft", true);
        ll_basetitle.setBackgroundResource(R.drawable.shape_head_bg);
        promptDialog = new PromptDialog(this);
        oldVoucherType = getIntent().getIntExtra("voucherType", -1);
        selecteTypeList.add("活动");
        selecteTypeList.add("优惠");
        // Shows the first label so the field is not blank before the user opens the picker.
        voucher_type.setText(selecteTypeList.get(0));
        // 初始化类型选择框
        initWheelViewDialog();
    }

    private void initWheelViewDialog() {
        // The callback ignores picotherQty and only updates the visible label and voucherType.
        categoryWheelViewDialog = new CategoryWheelViewDialog(this,
                new CategoryWheelViewDialog.WheelViewSelectListener() {

                    @Override
                    public void selectitem(String name, int id, int picotherQty) {
                        voucher_type.setText(name);
                        voucherType = id;
                    }
                }, 0);
    }

    @Override
    public void showResult(Object resultObj, String caseType) {
        try {
            // caseType tags which presenter request this result answers; only "add" is handled,
            // and other tags are ignored.
            switch (caseType) {
                case "add":
                    ToastUtils.makeText(this, "添加成功");
                    finish();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(ApiException ex, String caseType) {
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.heat_backe:
                    finish();
                    break;
                case R.id.coupon_type_fl:
                case R.id.voucher_type:
                    // The guard covers a click arriving before initBundleData has built the
                    // dialog.
                    if (categoryWheelViewDialog != null) {
                        categoryWheelViewDialog.show(selecteTypeList);
                    }
                    break;
                case R.id.voucher_add:
                    // Blank details stop the request and show a prompt; the selected type is not
                    // checked here.
                    if (StringTools.isEmpty(voucher_details.getText().toString())) {
                        ToastUtils.makeText(this, "请填写完整信息");
                        return;
                    }
                    if (shopVoucherAddPresenter != null) {
                        // The token comes from the stored login bean, and the fourth argument is
                        // always an empty string here.
                        shopVoucherAddPresenter.voucherSave(
                                SharedPreferencesHelper.getLoginBean(this).getToken(),
                                voucherType,
                                voucher_details.getText().toString(),
                                "",
                                merid, isSelft);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
