/*
 * Shows the logged-in merchant's shop header and routes each shop-management row according to the
 * shop's review status. Each onResume reloads the saved login from shared preferences and asks the
 * presenter for merchant info with its token. The presenter answers through showResult or
 * showError, keyed by a method name. showResult parses the JSON, keeps the bean, turns the
 * merchant status into errno and posts UPDATE so the handler fills the header. onClick reads errno
 * to open a feature screen, the application screen, or a TIPS dialog. Scanning first needs camera
 * and storage permission through EasyPermissions.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.MerchantInfoBean;
import com.solrorel.shq.baiye.dialog.TipsDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.BusinessFragmentPresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.InvitationApplyActivity;
import com.solrorel.shq.baiye.view.activity.ShopMessageManageActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.view.activity.youhui.SettingBussinessVoucherActivity;
import com.solrorel.shq.baiye.widget.CircleImageView;
import com.solrorel.shq.ui.activity.scan.ScanActivity;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BusinessFragment extends BaseFragment implements  View.OnClickListener{


    @BindView(R.id.ll_basetitle)
    LinearLayout llBasetitle;
    @BindView(R.id.heat_backe)
    ImageView heatBacke;
    @BindView(R.id.tv_basetitle_title)
    TextView basetitleTitle;
    @BindView(R.id.business_head)
    CircleImageView businessHead;
    @BindView(R.id.business_name)
    TextView businessName;
    @BindView(R.id.business_category)
    TextView businessCategory;
    @BindView(R.id.business_adress)
    TextView businessAdress;
    @BindView(R.id.business_rl_message)
    LinearLayout businessRlMessage;
    @BindView(R.id.business_rl_goods)
    LinearLayout businessRlYulan;
    @BindView(R.id.business_rl_youhui)
    LinearLayout businessRlYouhui;
    @BindView(R.id.business_rl_scan)
    LinearLayout business_rl_scan;
    @BindView(R.id.business_rl_detailed)
    LinearLayout business_rl_detailed0;
    @BindView(R.id.business_rl_query)
    LinearLayout business_rl_query;
    private PromptDialog promptDialog;

    private BusinessFragmentPresenter businessFragmentPresenter;
    private BaiyeLoginBean loginBean;
    /**
     * Handler message codes: TIPS shows the review-status dialog and UPDATE fills the header from
     * merchantInfoBean.
     */
    private final int TIPS = 1;
    private final int REGIST = 2;
    private final int UPDATE = 3;
    private Gson gson = new Gson();
    private int clickIndex = -1;
    //二维码
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    public static final int CODE_QRCODE = 102;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ng_business;
    }


    private TipsDialog tipsDialog;

    @Override
    protected void init() {
        heatBacke.setVisibility(View.GONE);
        llBasetitle.setBackgroundResource(R.drawable.shape_head_bg);
        basetitleTitle.setText("店铺管理");

        promptDialog = new PromptDialog(getActivity());

        // Hidden by default and shown only for level_id 3 or higher. The local loginBean shadows
        // the field, and initBundleData fills the field.
        business_rl_query.setVisibility(View.INVISIBLE);
        BaiyeLoginBean loginBean = SharedPreferencesHelper.load(mContext, BaiyeLoginBean.class);
        if (loginBean != null && loginBean.getLevel_id() >= 3) {
            business_rl_query.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initBundleData() {
        // The cast requires HomeMainActivity as the host; any other activity throws
        // ClassCastException here.
        businessFragmentPresenter = new BusinessFragmentPresenter(this, (HomeMainActivity) getActivity());
        loginBean = SharedPreferencesHelper.load(mContext, BaiyeLoginBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The login is reloaded on every resume, so the token and level stay current. With no
        // saved login, nothing is requested and no loading dialog appears.
        loginBean = SharedPreferencesHelper.load(mContext, BaiyeLoginBean.class);
        if (loginBean != null) {

            // Only levels 3 and 4 keep the query row here. A level above 4, which init showed, is
            // hidden again on resume.
            if (loginBean.getLevel_id() == 3 || loginBean.getLevel_id() == 4) {
                business_rl_query.setVisibility(View.VISIBLE);
            } else {
                business_rl_query.setVisibility(View.INVISIBLE);
            }

            clickIndex = -1;
            // The loading dialog opens right after the request. showResult and showError both
            // dismiss it.
            businessFragmentPresenter.merchantInfo(loginBean.getToken());
            if (promptDialog != null)
                promptDialog.showLoading("加载中...");
        }

    }

    @Override
    public void showResult(Object result, String method) {

        // The dialog is dismissed before parsing, so it closes even if parsing throws.
        if (promptDialog != null)
            promptDialog.dismiss();

        try {
            switch (method) {
                case "merchantInfo":
                    // A parse failure lands in the catch below and leaves errno and
                    // merchantInfoBean unchanged.
                    MerchantInfoBean merchantInfoBean = gson.fromJson(result.toString(), MerchantInfoBean.class);
                    if (merchantInfoBean != null && merchantInfoBean.getData() != null) {
                        this.merchantInfoBean = merchantInfoBean;
                        // The id is stored before errno is checked, so a reply with data but a
                        // nonzero errno still updates it. A null merchant throws here, the catch
                        // handles it, and no UPDATE is posted.
                        AppContext.setMerid(""+merchantInfoBean.getData().getMerchant().getId());

                        // Only errno 0 refreshes the status. A status outside 0 to 2 keeps the
                        // earlier errno, so on a first load it stays -1 and every click is
                        // ignored. Example: status 2 sets errno 2, and tapping the goods row then
                        // shows the rejection tip.
                        if (merchantInfoBean.getErrno() == 0) {
                            int status = merchantInfoBean.getData().getMerchant().getStatus();
                            if (status == 1) {//审核通过
                                errno = 1;
                            } else if (status == 2) {//审核不通过
                                errno = 2;
                            }
                            if (status == 0) {//审核中
                                errno = 0;
                            }
                            handler.sendEmptyMessage(UPDATE);
                        }
                    } else if (merchantInfoBean != null && !StringTools.isEmpty(merchantInfoBean.getErrmsg())) {

                        if (merchantInfoBean!=null) {
                            ToastUtils.makeText(mContext , merchantInfoBean.getErrmsg());
                            ((HomeMainActivity) getActivity()).onclickMyFragment();
                        }
                    } else if (merchantInfoBean != null && !StringTools.isEmpty(merchantInfoBean.msg)) {
                        ToastUtils.makeText(mContext, merchantInfoBean.msg);
                        ((HomeMainActivity) getActivity()).onclickMyFragment();
                    } else {
                        ToastUtils.makeText(mContext, "请求异常请重试");
                        ((HomeMainActivity) getActivity()).onclickMyFragment();
                    }
                    break;

                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showError(ApiException ex, String method) {

        // errno is not touched, so a failed refresh keeps the status from the last successful
        // load.
        clickIndex = -1;

        if (promptDialog != null)
            promptDialog.dismiss();
    }
    public MerchantInfoBean merchantInfoBean;

    @Override
    public void onClick(View v) {
        // -1 means no status has loaded yet, so every row, including the query row, ignores the
        // tap.
        if (errno==-1)return;
        try {
        switch (v.getId()) {
            case R.id.business_rl_message://店铺信息
                // Pending or rejected shops get the application screen with the full bean
                // serialized into it. Approved shops get the management screen.
                if(errno==0||errno==2){
                    Intent intentOq = new Intent(mContext, InvitationApplyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MerchantInfoBean", merchantInfoBean);
                    intentOq.putExtras(bundle);
                    startActivity(intentOq);
                    return;
                }
                else if (errno==1){
                    Intent intent2 = new Intent(mContext, ShopMessageManageActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.business_rl_goods://预览商品
                // The tip goes through the handler rather than being shown directly. The same gate
                // repeats for each feature row below.
                if(errno==0||errno==2){
                    if (handler!=null){
                        handler.sendEmptyMessage(TIPS);
                    }
                    return;
                }
                // The action number and merchant id are passed to WebBaseActivity unchanged.
                // Without a loaded merchant, the tap does nothing.
                if (merchantInfoBean!=null&&merchantInfoBean.getData()!=null&&merchantInfoBean.getData().getMerchant()!=null) {
                    Intent xianIntent = new Intent(getContext(), WebBaseActivity.class);
                    xianIntent.putExtra("action", 10);
                    xianIntent.putExtra("id", merchantInfoBean.getData().getMerchant().getId());
                    getContext().startActivity(xianIntent);
                }
                break;
            case R.id.business_rl_youhui://优惠设置
                if(errno==0||errno==2){
                    if (handler!=null){
                        handler.sendEmptyMessage(TIPS);
                    }
                    return;
                }
                Intent youhuiIntent = new Intent(getContext(), SettingBussinessVoucherActivity.class);
                getContext().startActivity(youhuiIntent);
                break;
            case R.id.business_rl_scan://扫一扫
                if(errno==0||errno==2){
                    if (handler!=null){
                        handler.sendEmptyMessage(TIPS);
                    }
                    return;
                }
                requestCodeQRCodePermissions();

                break;

            case R.id.business_rl_detailed://核销明细
                if(errno==0||errno==2){
                    if (handler!=null){
                        handler.sendEmptyMessage(TIPS);
                    }
                    return;
                }
                if (merchantInfoBean!=null&&merchantInfoBean.getData()!=null&&merchantInfoBean.getData().getMerchant()!=null) {
                    Intent intentOq = new Intent(mContext, WebBaseActivity.class);
                    intentOq.putExtra("id", merchantInfoBean.getData().getMerchant().getId());
                    intentOq.putExtra("action", 12);
                    startActivity(intentOq);
                }
                break;
            // Unlike the other rows, this one has no review-status gate. Only the errno -1 check
            // and the row's visibility limit it.
            case R.id.business_rl_query://邀请查询

                Intent intentOq = new Intent(getActivity(), WebBaseActivity.class);
                intentOq.putExtra("action", 7);
                startActivity(intentOq);
                break;
            default:
                break;
        }}catch (Exception e){
            e.printStackTrace();
        }
    }


    private int errno = -1;
    /**
     * A Handler made with no arguments binds to the looper of the thread that builds the fragment,
     * and view updates in handleMessage run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {switch (msg.what) {

                case TIPS:
                    // The dialog is built once and reused. Its text is reset on every show because
                    // errno can change between refreshes. Any errno other than 0 gets the
                    // rejection text.
                    if (tipsDialog == null) {
                        tipsDialog = new TipsDialog(mContext);
                        tipsDialog.setCanceledOnTouchOutside(false);
                        tipsDialog.setTitle("提示");
                    }
                    if (errno==0){
                        tipsDialog.setContent("\t\t抱歉，您的店铺申请还在审核中，此功能不能操作，我们将尽快为您审核，请耐心等候。谢谢！");
                    }else {
                        tipsDialog.setContent("\t\t抱歉，您的店铺审核不通过，请点击\"店铺信息\"查看原因，谢谢！");
                    }

                    tipsDialog.show();
                    break;
                case UPDATE:

                    // This relies on showResult having set merchantInfoBean first. Any exception
                    // from a missing part is caught at the end of handleMessage.
                    MerchantInfoBean.DataBean.MerchantBean merchantBean = merchantInfoBean.getData().getMerchant();
                    businessName.setText(merchantBean.getName());
                    businessCategory.setText("店铺类型：" + merchantBean.getCategoryName());
                    // The parts are joined with single spaces after the label, for example
                    // province A, city B, county C and street D give "A B C D".
                    businessAdress.setText("店铺地址：" + merchantBean.getProvince() + " " + merchantBean.getCity() + " " + merchantBean.getCounty() + " " + merchantBean.getAddress());
                    if (merchantInfoBean.getData().getMerchant() != null) {
                        // dontAnimate displays the photo without a transition. SOURCE caches the
                        // downloaded original on disk.
                        Glide.with(mContext).load(merchantInfoBean.getData().getMerchant().getFacadePhoto()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(businessHead);
                    }
                    break;
                default:
                    break;
            }}catch (Exception e){
                e.printStackTrace();
            }
        }


    };

    /**
     * With all permissions granted, the camera starts at once. Otherwise EasyPermissions prompts,
     * and the annotation calls this method again after a grant, which then reaches the else
     * branch.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            Intent intent = new Intent(mContext, ScanActivity.class);
            // The scan is started from the host activity with request code 66, so the result goes
            // to the activity's onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(intent, 66);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to EasyPermissions so it can find this fragment's
        // @AfterPermissionGranted method for the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
