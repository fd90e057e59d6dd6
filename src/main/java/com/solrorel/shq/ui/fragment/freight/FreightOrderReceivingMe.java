/*
 * Shows the logged-in freight driver's profile page. It displays the avatar from the app-wide
 * image URL, the driver's name, vehicle description, plate number, an audit status label and a
 * five-star rating, and it routes taps on its rows to other screens. initView sets the status bar
 * colour and loads the avatar once. initData sends a GET for the user details with request id 0,
 * and it runs again on every onResume and onVisible. The handler parses the reply into root and
 * keeps the raw text in results, and onViewClicked reads both later, so the driver-info screen
 * opens only after a successful load.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.freight.FreightHeadURLBean;
import com.solrorel.shq.bean.freight.ReceivingMeRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.FreightRates;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCustomerServiceActivity;
import com.solrorel.shq.ui.activity.freight.FreightPersonaLcenter;
import com.solrorel.shq.ui.activity.freight.FreightServeStandard;
import com.solrorel.shq.ui.activity.freight.MyBill;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REHelpActivity;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

public class FreightOrderReceivingMe extends BaseFragment {


    /**
     * These view fields are filled by FreightOrderReceivingMe_ViewBinding from the layout named in
     * getLayoutId. They are null before binding and after unbind, so any code that touches them,
     * the response handler included, needs the binding in place.
     */
    RelativeLayout FreightDriverMyCallMvp;
    RelativeLayout ivHelpCenter;
    RelativeLayout RlMyRates;
    RelativeLayout RlServeStandard;
    RelativeLayout rlMyBill;
    CircleImageView FreightMyHeadPortrait;
    TextView FreightMyNameTv;
    TextView VehicleNameTv;
    TextView CarnoTv;
    TextView AuditStatusTv;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;

    /**
     * Holds the last parsed user-details response. It is null until the first response arrives,
     * and the avatar tap checks it for null and code 200 before opening the driver-info screen.
     */
    private ReceivingMeRoot root;
    private String mImagerUrl;
    private RequestManager requestManager;
    /**
     * Holds the raw JSON text of the last user-details response, which is passed unchanged as the
     * "results" extra to the driver-info screen.
     */
    private String results = "";


    @Override
    protected void initView(View view) {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.top_background);

        // One Glide request manager bound to mContext, used for the avatar load below.
        requestManager = Glide.with(mContext);

        if ("".equals(AppContext.getmImagerUrl())) {
            mImagerUrl = "";
        } else {
            mImagerUrl = AppContext.getmImagerUrl();
        }
        ImageLoader.loadImage(requestManager, FreightMyHeadPortrait, mImagerUrl, R.mipmap.logo);


    }

    @Override
    protected void initData() {
        // The stored seq is appended as the query value without encoding, so it must already be
        // URL-safe.
        String url = "http://freight.example:24881/users/getUserDetails?seq=" + LoginUtil.getSeq(mContext);
        // The handler's switch acts only on request id 0. A new request type needs its own id and
        // its own case there.
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
    }

    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {


        @Override
        public void onOkhttpFail(int i, String s) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int i, String s) throws Exception {
            Gson gson = new Gson();
            switch (i) {
                case 0:
                    // results is overwritten before the code check. A non-200 reply therefore
                    // still replaces it, while the views keep the values from the previous
                    // successful load.
                    results = s;
                    // Gson maps the JSON onto ReceivingMeRoot. A malformed body makes fromJson
                    // throw, and because the callback declares throws Exception, the exception
                    // passes out of this method.
                    root = gson.fromJson(s, ReceivingMeRoot.class);
                    // Only code 200 updates the views and the stored status. Any other code leaves
                    // the text and the stars from the last successful load.
                    if (root.getCode() == 200) {
                        FreightMyNameTv.setText(root.getData().getRealName());
                        VehicleNameTv.setText(root.getData().getMyCarDesc());
                        CarnoTv.setText(root.getData().getCarNo());
                        // Saves the numeric status as text, so the stored value follows the server
                        // even when the switch below has no case for it.
                        LoginUtil.setStatus(mContext,root.getData().getStatus()+"");

                        int status = root.getData().getStatus();
                        // Statuses 1 to 4 each set their own label and store the same digit again.
                        // Any other value leaves the previous label on screen.
                        switch (status) {
                            case 1:
                                AuditStatusTv.setText("待审中");
                                LoginUtil.setStatus(mContext,"1");
                                break;
                            case 2:
                                AuditStatusTv.setText("已被冻结");
                                LoginUtil.setStatus(mContext,"2");
                                break;
                            case 3:
                                AuditStatusTv.setText("正常");
                                LoginUtil.setStatus(mContext,"3");
                                break;
                            case 4:
                                AuditStatusTv.setText("审核未通过");
                                LoginUtil.setStatus(mContext,"4");
                                break;

                        }


                        // The score runs from 0 to 10 in half-star steps. A score of n gives n/2
                        // red stars, then a half star if n is odd, then grey stars. For example, 7
                        // gives three red stars, a half fourth star and a grey fifth star. Scores
                        // outside 0 to 10 match no case and leave the stars as they were.
                        int score = root.getData().getScore();
                        switch (score) {
                            case 1:
                                imageView1.setImageResource(R.mipmap.star_half);
                                imageView2.setImageResource(R.mipmap.star_grey);
                                imageView3.setImageResource(R.mipmap.star_grey);
                                imageView4.setImageResource(R.mipmap.star_grey);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                            case 2:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_grey);
                                imageView3.setImageResource(R.mipmap.star_grey);
                                imageView4.setImageResource(R.mipmap.star_grey);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                            case 3:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_half);
                                imageView3.setImageResource(R.mipmap.star_grey);
                                imageView4.setImageResource(R.mipmap.star_grey);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                            case 4:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_red);
                                imageView3.setImageResource(R.mipmap.star_grey);
                                imageView4.setImageResource(R.mipmap.star_grey);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                            case 5:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_red);
                                imageView3.setImageResource(R.mipmap.star_half);
                                imageView4.setImageResource(R.mipmap.star_grey);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                            case 6:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_red);
                                imageView3.setImageResource(R.mipmap.star_red);
                                imageView4.setImageResource(R.mipmap.star_grey);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                            case 7:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_red);
                                imageView3.setImageResource(R.mipmap.star_red);
                                imageView4.setImageResource(R.mipmap.star_half);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                            case 8:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_red);
                                imageView3.setImageResource(R.mipmap.star_red);
                                imageView4.setImageResource(R.mipmap.star_red);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                            case 9:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_red);
                                imageView3.setImageResource(R.mipmap.star_red);
                                imageView4.setImageResource(R.mipmap.star_red);
                                imageView5.setImageResource(R.mipmap.star_half);
                                break;
                            case 10:
                                imageView1.setImageResource(R.mipmap.star_red);
                                imageView2.setImageResource(R.mipmap.star_red);
                                imageView3.setImageResource(R.mipmap.star_red);
                                imageView4.setImageResource(R.mipmap.star_red);
                                imageView5.setImageResource(R.mipmap.star_red);
                                break;
                            case 0:
                                imageView1.setImageResource(R.mipmap.star_grey);
                                imageView2.setImageResource(R.mipmap.star_grey);
                                imageView3.setImageResource(R.mipmap.star_grey);
                                imageView4.setImageResource(R.mipmap.star_grey);
                                imageView5.setImageResource(R.mipmap.star_grey);
                                break;
                        }


                    }
                    break;
            }
        }

        @Override
        public void onDownloading(int i) throws Exception {

        }

        @Override
        public void onExecuteFail(int i, String s) throws Exception {

        }
    });

    /**
     * Handles clicks from the six rows that the binding class wires to this method and tells them
     * apart by view id. Most rows open their screen directly, but the avatar also needs a prior
     * successful load.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.freight_my_head_portrait:
                //司机信息修改
                System.out.println("----results-------" + results);
                // When the stored seq is the string "null", the login screen opens instead of the
                // driver-info screen.
                if (!"null".equals(LoginUtil.getSeq(mContext))) {
                    // Without a successful response there is no driver record to open, so a toast
                    // is shown instead.
                    if (root != null && root.getCode() == 200) {
                        intent = new Intent(mContext, FreightPersonaLcenter.class);
                        // Passes the raw JSON text rather than the parsed root object.
                        intent.putExtra("results", results);
                        // The avatar URL and id go into static fields of FreightHeadURLBean rather
                        // than into the intent. They are set before startActivity, so they hold
                        // the current values when the activity starts.
                        FreightHeadURLBean.headImageUrl = root.getData().getHeadPortraitURL();
                        FreightHeadURLBean.headPortraitId = root.getData().getHeadPortraitId();
                        startActivity(intent);

                    } else {

                        ToastUtils.makeText(mContext, "暂未注册司机");
                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));

                }


                break;

            case R.id.rl_drivermyCall_Center:
                //我的客服
                startActivity(new Intent(mContext, FastShopCustomerServiceActivity.class));
                break;
            case R.id.rl_dirver_help_center:
                //帮助中心
                intent = new Intent(mContext, REHelpActivity.class);
                // Starts REHelpActivity with the type extra set to 2. This case launches through
                // mContext rather than through the fragment.
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
                break;
            case R.id.rl_myRates:
                //我的费率
                startActivity(new Intent(mContext, FreightRates.class));
                break;
            case R.id.rl_serve_standard:
                //服务标准
                startActivity(new Intent(mContext, FreightServeStandard.class));
                break;
            case R.id.rl_my_bill:
                //账单

                intent = new Intent(mContext, MyBill.class);
                // Starts MyBill with the type extra set to 0.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_receivingme_freight;
    }

    @Override
    public void onVisible() {
        // Each time the fragment becomes visible, the status bar colour is reapplied and the
        // profile is fetched again. Status and score changes therefore appear without recreating
        // the fragment.
        super.onVisible();
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.top_background);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refetches on resume, so the profile is reloaded when the user returns from one of
        // the screens opened above.
        initData();
    }
}
