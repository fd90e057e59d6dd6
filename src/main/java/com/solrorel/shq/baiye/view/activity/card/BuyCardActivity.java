/*
 * Lets the user renew a VIP card: it asks VipCardPresenter which renewal cards exist, lets the
 * user pick between two card panels, and submits an order that opens CashierActivity. cardType is
 * the shared selection state. onResume resets it to 1, panel clicks set 1 or 4, and the choice
 * dialog may overwrite it; submitOrder and the cashier Intent both read it. init caches userId,
 * token and level_id from the stored login bean, so every submit uses the values loaded when the
 * screen was created. Presenter replies come back through showResult, keyed by a case string.
 */
package com.solrorel.shq.baiye.view.activity.card;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.ReNewCard;
import com.solrorel.shq.baiye.bean.SubmitBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.VipCardPresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;

import butterknife.BindView;
import butterknife.OnClick;

public class BuyCardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.tv_submit_order)
    TextView tv_submit_order;
    @BindView(R.id.tv_card_title)
    TextView tv_card_title;
    @BindView(R.id.tv_nian_card)
    TextView tv_nian_card;
    @BindView(R.id.tv_nian_amount)
    TextView tv_nian_amount;
    @BindView(R.id.tv_ji_card)
    TextView tv_ji_card;
    @BindView(R.id.tv_jika_amount)
    TextView tv_jika_amount;
    @BindView(R.id.ll_nianka)
    LinearLayout ll_nianka;
    @BindView(R.id.ll_jika)
    LinearLayout ll_jika;
    /**
     * Built at field initialisation with this as both arguments, so it exists before init calls
     * getRenewalcard.
     */
    private VipCardPresenter vipCardPresenter = new VipCardPresenter(this, this);
    /**
     * 类型
     */
    private int cardType;
    /**
     * Assigned in showDialog and read by that dialog's option listeners to close it.
     */
    private  Dialog dialog;
    private int userId;
    private String token;
    /**
     * Compared against 2 on submit to decide whether the choice dialog appears.
     */
    private  int level_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_card;
    }

    @Override
    protected void init() {
        tv_title.setText("续卡");
        // Assumes a login bean has been saved; its user id, token and level are copied once here.
        BaiyeLoginBean baiyeLoginBean = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);
         userId = baiyeLoginBean.getUserId();
         token = baiyeLoginBean.getToken();
         level_id = baiyeLoginBean.getLevel_id();
        vipCardPresenter.getRenewalcard(baiyeLoginBean.getUserId());
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back, for example after returning from CashierActivity, the
        // selection falls back to 1 and the highlight is redrawn.
        cardType = 1;
        setbackground();
    }

    @Override
    public void showResult(Object resultObj, String caseType) {
        switch (caseType) {
            case "get_Renewalcard":
                // This reply carries raw JSON text, which is parsed here with Gson, whereas
                // "submit_Order" delivers an already typed SubmitBean.
                String bean = (String) resultObj;
                Gson gson = new Gson();
                ReNewCard card = gson.fromJson(bean, ReNewCard.class);
                if (card != null && card.getData() != null) {
                    // Only the list size decides visibility. Two entries show both panels, one
                    // shows only ll_nianka, and zero or more than two hide both; the entries'
                    // contents are not read. A null reply or null data leaves the panels as they
                    // were.
                    if( card.getData().getRenewalCardList().size() == 2) {
                        ll_nianka.setVisibility(View.VISIBLE);
                        ll_jika.setVisibility(View.VISIBLE);
                    }else if( card.getData().getRenewalCardList().size() == 1) {
                        ll_nianka.setVisibility(View.VISIBLE);
                        ll_jika.setVisibility(View.GONE);
                    }else {
                        ll_nianka.setVisibility(View.GONE);
                        ll_jika.setVisibility(View.GONE);
                    }
                }
            break;
            case "submit_Order":
                SubmitBean submitBean = (SubmitBean) resultObj;
                // Only errno 0 opens the cashier; any other result is ignored without feedback.
                if (submitBean != null && submitBean.getErrno() == 0) {
                    // 跳转到支付界面
                    Intent intent = new Intent(this, CashierActivity.class);
                    intent.putExtra("data",submitBean.getData());
                    // Passes the cardType in effect when the reply arrives, which the dialog may
                    // have changed from the panel selection.
                    intent.putExtra("card_type",cardType);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showError(ApiException ex, String caseType) {

    }

    @OnClick({R.id.rl_return_back, R.id.tv_submit_order, R.id.ll_nianka, R.id.ll_jika})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
            case R.id.tv_submit_order:
                // The dialog appears only when level_id >= 2 and panel 4 is selected. Level 3 with
                // 4 shows it; level 1 with 4, or level 3 with 1, submits directly.
                if (level_id >= 2 && cardType == 4){
                    showDialog();
                }else {
                    vipCardPresenter.submitOrder(userId, cardType, token);
                }
                break;
            case R.id.ll_nianka://时效卡
                cardType = 1;
                setbackground();
                break;
            case R.id.ll_jika://次数卡
                cardType = 4;
                setbackground();
                break;
        }
    }

    private void setbackground() {
        // Highlights the panel for the current cardType with shape_card_type1 and red text and
        // dims the other; values other than 1 and 4 leave the views unchanged.
        switch (cardType) {
            case 4://次数卡
                ll_nianka.setBackgroundResource(R.drawable.shape_card_type);
                ll_jika.setBackgroundResource(R.drawable.shape_card_type1);
                tv_ji_card.setTextColor(Color.parseColor("#ec074c"));
                tv_jika_amount.setTextColor(Color.parseColor("#ec074c"));
                tv_nian_card.setTextColor(Color.parseColor("#666666"));
                tv_nian_amount.setTextColor(Color.parseColor("#333333"));
                break;
            case 1://年卡
                ll_nianka.setBackgroundResource(R.drawable.shape_card_type1);
                ll_jika.setBackgroundResource(R.drawable.shape_card_type);
                tv_nian_card.setTextColor(Color.parseColor("#ec074c"));
                tv_nian_amount.setTextColor(Color.parseColor("#ec074c"));
                tv_ji_card.setTextColor(Color.parseColor("#666666"));
                tv_jika_amount.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }
    private void showDialog(){
        LinearLayout layout = new LinearLayout(this);
        // Inflating into the throwaway LinearLayout attaches the layout to it and returns that
        // wrapper, so v is the wrapper and the lookups below search inside it.
        View v = getLayoutInflater().inflate(R.layout.dialog_buycard, layout);
        TextView tv_jika = (TextView) v.findViewById(R.id.tv_jika);
        TextView tv_nianka= (TextView) v.findViewById(R.id.tv_nianka);
        //续买次数卡
        tv_jika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the panel selection so the cashier Intent reports the option picked
                // here.
                cardType = 4;
                vipCardPresenter.submitOrder(userId, cardType, token);
                // The dialog field is assigned below before show, so it is set whenever this click
                // can happen.
                dialog.dismiss();
            }
        });
        //续买时效卡
        tv_nianka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardType = 1;
                vipCardPresenter.submitOrder(userId, cardType, token);
                dialog.dismiss();
            }
        });
        dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setContentView(v);
        if(dialog.getWindow() != null){
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Integer math on 78% of the screen width: 1080 px gives 1080*78/100 = 842 px.
        params.width = dm.widthPixels*78/100;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes to the dialog's window so the width and centring take
        // effect.
        dialog.onWindowAttributesChanged(params);
        // Outside touches are ignored, so the dialog closes only through one of its two options.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
