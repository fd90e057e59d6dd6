/*
 * Shows the user's membership card and lets them pay for one or use it. On each resume it reads
 * the saved login bean and picks one of two layouts. An active card (or `isFake == 1`) gets card
 * details from the presenter and a payment QR code. Otherwise it shows the purchase view and
 * fetches the card record. Presenter results come back through `showResult`/`showError`, keyed by
 * method-name strings; clicks go through `onViewClicked`. The identity fields filled in `onResume`
 * feed both `createQRImage` and `submitOrder`, so a resume with a saved user must happen before
 * either is used.
 */
package com.solrorel.shq.baiye.view.fragment.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.CardRecordBean;
import com.solrorel.shq.baiye.bean.SubmitBean;
import com.solrorel.shq.baiye.bean.VipCardBean;
import com.solrorel.shq.baiye.dialog.CategoryWheelViewDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.VipCardPresenter;
import com.solrorel.shq.baiye.utils.ByAPPConfig;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.QRCodeUtil;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.view.activity.card.BuyCardActivity;
import com.solrorel.shq.baiye.view.activity.card.CardRecrodActivity;
import com.solrorel.shq.baiye.view.activity.card.CashierActivity;
import com.solrorel.shq.utils.DisplayUtils;
import com.solrorel.shq.utils.ImageTools;

import java.util.ArrayList;
import java.util.List;

/**
 会员
 */

public class VIPFragment extends BaseFragment implements CategoryWheelViewDialog.WheelViewSelectListener {
    public static final int CHOOSETYPE = 2;
    ImageView img_card;
    LinearLayout ll_buy_card;
    LinearLayout ll_buy_record;
    TextView tv_start_time;
    TextView tv_end_time;
    TextView tv_count;
    TextView tv_look_code;
    ImageView img_code;
    TextView tv_xuka;
    RelativeLayout rl_card_number;
    RelativeLayout rl_return_back;
    TextView tv_title;
    TextView tv_right;
    TextView tv_card_number;
    TextView tv_card_type;
    TextView tv_level_name;
    TextView tv_amount;
    EditText ed_amount;
    TextView tv_payChannel;
    TextView tv_submit_order;
    LinearLayout ll_payChannel;
    /**
     * `card_no`, `userId`, `token` and `realname` are copied from the saved login bean in
     * `onResume`; they keep their previous (or default) values if no bean is saved.
     */
    private int card_no;
    private String token;
    private int userId;
    private String realname;
    /**
     * Id reported by the wheel dialog in `selectitem`, reset to 0 on every resume with an active
     * card; it is read only when a QR code is built.
     */
    private int payChannel;
    private Bitmap qrImage;
    private String url;
    /**
     * Built at field initialisation with this fragment passed twice; its answers arrive
     * asynchronously in `showResult`/`showError`.
     */
    private VipCardPresenter vipCardPresenter = new VipCardPresenter(this, this);
    private int cardType;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ng_vip;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        tv_title.setText("惠盟用户");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("购卡记录");
        rl_return_back.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaiyeLoginBean user = SharedPreferencesHelper.load(getActivity(), BaiyeLoginBean.class);
        // With no saved user nothing is updated, and the views keep their layout defaults.
        if (user != null) {

            card_no = user.getCard_no();
            userId = user.getUserId();
            token = user.getToken();
            realname = user.getRealName();
            isFake = user.getIsFake();
            cardType = user.getCardType();

            int level_id = user.getLevel_id();
            // Either flag equal to 1 selects the active-card layout; both must differ from 1 for
            // the purchase layout.
            if (user.getIsActive() == 1 || isFake == 1) {

                rl_card_number.setBackgroundColor(Color.parseColor("#432007"));
                img_card.setBackgroundResource(R.drawable.vip_card);
                tv_card_number.setText("NO." + this.card_no);
                // Resets to the first entry of `payChannellist`, so a channel picked in the dialog
                // does not survive leaving and returning.
                payChannel = 0;
                tv_payChannel.setText("微信支付");

                ll_buy_record.setVisibility(View.VISIBLE);
                ll_buy_card.setVisibility(View.GONE);
                // For example, `cardType` 1 gives the annual label, 3 or 4 the quarterly label,
                // and any other value (0, 2, 5…) the trial label.
                if (cardType == 1) {
                    tv_card_type.setText("优惠一卡通(年卡)");
                } else if (cardType == 3 || cardType == 4) {
                    tv_card_type.setText("优惠一卡通(季卡)");
                } else {
                    tv_card_type.setText("优惠一卡通(体验卡)");
                }
                vipCardPresenter.queryByCardNo(userId);
                // An empty amount yields a URL ending in `&amount=&username=...`; the user can
                // later regenerate it with a typed amount via `tv_look_code`.
                createQRImage(payChannel, "");
                tv_xuka.setVisibility(View.VISIBLE);
            } else {
                // A `level_id` outside 0–5 leaves `tv_level_name` showing whatever it had before.
                if (level_id == 0) {
                    tv_level_name.setText("普通用户");
                } else if (level_id == 1) {
                    tv_level_name.setText("惠盟用户");
                } else if (level_id == 2) {
                    tv_level_name.setText("推 广 商");
                } else if (level_id == 3) {
                    tv_level_name.setText("县运营商");
                } else if (level_id == 4) {
                    tv_level_name.setText("市运营商");
                } else if (level_id == 5) {
                    tv_level_name.setText("省运营商");
                }
                tv_card_type.setText("优惠一卡通(年卡)");
                tv_amount.setText("¥ 365");
                ll_buy_record.setVisibility(View.GONE);
                ll_buy_card.setVisibility(View.VISIBLE);
                img_card.setBackgroundResource(R.drawable.vip_card01);
                rl_card_number.setBackgroundColor(Color.parseColor("#818181"));
                // The renew button's visibility in this branch is decided later by the
                // `get_card_record` case of `showResult`.
                vipCardPresenter.getcardRecord(user.getUserId());
            }
        }

    }

    @Override
    public void showResult(Object result, String methodInfo) {
        // The case strings must match the names the presenter passes back; any other name falls
        // through and is ignored.
        switch (methodInfo) {
            case "queryByCardNo":
                VipCardBean vipCardBean = (VipCardBean) result;
                // Only `errno == 0` with non-null data updates the dates and count; otherwise the
                // previous text stays.
                if (vipCardBean != null && vipCardBean.getErrno() == 0) {
                    VipCardBean.DataBean data = vipCardBean.getData();
                    if (data != null) {
                        tv_start_time.setText(StringTools.convertData2(data.getStartTime()));
                        tv_end_time.setText(StringTools.convertData2(data.getEndTime()));
                        tv_count.setText(String.valueOf(data.getCount()));
                    }
                }
                break;
            case "get_card_record":
                CardRecordBean recordBean = (CardRecordBean) result;
                // The renew button is hidden only when data is present and its list is empty. A
                // null bean, data or list shows it.
                if (recordBean != null && recordBean.getData() != null && recordBean.getData().getList() != null && recordBean.getData().getList().size() == 0) {
                    tv_xuka.setVisibility(View.GONE);
                } else {
                    tv_xuka.setVisibility(View.VISIBLE);
                }

                break;
            case "submit_Order":
                SubmitBean data = (SubmitBean) result;
                // A successful order opens the cashier screen, passing the order payload under the
                // "data" extra.
                if (data != null && data.getErrno() == 0) {
                    Intent intent = new Intent(getActivity(), CashierActivity.class);
                    intent.putExtra("data", data.getData());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showError(ApiException e, String methodInfo) {
        // Only `queryByCardNo` failures clear the card fields and show a toast; errors from other
        // calls are dropped.
        switch (methodInfo) {
            case "queryByCardNo":
                tv_start_time.setText("");
                tv_end_time.setText("");
                tv_count.setText("");
                showToast(e.getMessage());
                break;
        }
    }

    /**
     * Dispatches by the clicked view's id; ids not listed do nothing.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_submit_order:
                vipCardPresenter.submitOrder(userId, 1, token);
                break;
            case R.id.tv_xuka:
                intent = new Intent(getActivity(), BuyCardActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_right:
                intent = new Intent(getActivity(), CardRecrodActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_look_code:
                // Cleared first because `createQRImage` sets a new image only when generation
                // succeeds, so a failure leaves a blank slot rather than the old code.
                img_code.setImageDrawable(null);
                // The typed text goes into the URL's amount parameter as is.
                createQRImage(payChannel, ed_amount.getText().toString());
                break;
            case R.id.ll_payChannel:
                // A new dialog is created on every click; it reports the choice back through
                // `selectitem`.
                dialog = new CategoryWheelViewDialog(getActivity());
                dialog.setWheelViewSelectListener(this);
                dialog.show(payChannellist);
                break;
        }
    }

    /**
     * Anonymous `ArrayList` subclass filled at construction; this order is the order shown in the
     * wheel.
     */
    private List<String> payChannellist = new ArrayList<String>() {{
        add("微信支付");
        add("支付宝支付");
        add("刷卡支付");
        add("现金支付");
        add("其他");
    }};
    private CategoryWheelViewDialog dialog;
    private int isFake;

    @Override
    public void selectitem(String type, int id, int index) {
        // Updates only the stored id and label; the QR image keeps the old channel until
        // `tv_look_code` is clicked.
        payChannel = id;
        tv_payChannel.setText(type);

    }

    /**
     * 生成二维码
     */
    public void createQRImage(int payChannel, String money) {
        // Example: userId 7, card_no 1001, channel 0, money "" gives `BASE_URL +
        // "/api/user/saveAndGetCardUsedLog?userId=7&cardNo=1001&payChannel=0&amount=&username=" +
        // realname`. Values are concatenated without encoding, and a null `realname` becomes the
        // text "null".
        url = ByAPPConfig.BASE_URL + "/api/user/saveAndGetCardUsedLog?" + "userId="
                + userId + "&cardNo=" + card_no + "&payChannel=" + payChannel + "&amount=" + money + "&username=" + realname;
        LogUtils.d("TAG", "到这了" + url);
        // The 125 dp square is converted to pixels for the current screen density.
        qrImage = QRCodeUtil.createQRImage(url, DisplayUtils.dipToPx(getActivity(), 125), DisplayUtils.dipToPx(getActivity(), 125));//传入二维码里面的信息
        // A null result leaves `img_code` unchanged.
        if (qrImage != null) {
            Bitmap compressed = ImageTools.compressImage(qrImage);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(compressed);
            img_code.setImageDrawable(bitmapDrawable);
        }
    }

}
