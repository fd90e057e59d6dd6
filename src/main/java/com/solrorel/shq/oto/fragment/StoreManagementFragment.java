/*
 * Shows a store-management home screen with the merchant name, logo, today's order count and
 * sales, a four-column grid of function entries, a customer-service dial dialog and a link to a
 * message page. Views are bound in onCreateView and released in onDestroyView through ButterKnife.
 * When the user is logged in, init asks the presenter for today's sales and for the application
 * list using the first merchant id, then builds the grid. The presenter answers through showResult
 * with a tag, which fills the views and stores the phone number and message URL that the click
 * handlers read later.
 */
package com.solrorel.shq.oto.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.dialog.MyDialog;
import com.solrorel.shq.oto.activity.WebBaseActivity;
import com.solrorel.shq.oto.adapter.StoreManagementAdapter;
import com.solrorel.shq.oto.bean.QueryApplicationsBean;
import com.solrorel.shq.oto.bean.QueryTodaySalesBean;
import com.solrorel.shq.oto.presenter.StoreManagementPresenter;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.LoginUtil;

public class StoreManagementFragment extends BaseFragment {


    /**
     * These view fields are filled by StoreManagementFragment_ViewBinding and set back to null by
     * its unbind after onDestroyView.
     */
    ImageView ivCustomerService;
    ImageView ivNews;
    CircleImageView ivHead;
    RecyclerView rcRecyclerView;
    TextView tvName;
    TextView tvTodayOrder;
    TextView tvSalesToday;


    Unbinder unbinder;
    /**
     * Only created in init when the user is logged in, so it stays null otherwise.
     */
    private StoreManagementAdapter storeManagementAdapter;
    /**
     * The fragment is passed as both constructor arguments.
     */
    private StoreManagementPresenter storeManagementPresenter = new StoreManagementPresenter(this, this);
    /**
     * Set from the today's-sales result and read by the dial dialog; it stays null until that
     * result arrives.
     */
    private String phoneNumber;
    /**
     * Set from the same result and opened by the news icon.
     */
    private String messageUrl;
    /**
     * Created on first use and reused, so later opens replace its content view instead of building
     * a new dialog.
     */
    private MyDialog myDailog;

    /**
     * 返回StoreManagementFragment的对象
     *
     * @return
     */
    public static StoreManagementFragment newInstance() {
        /**
         * 可以用来传递参数
         */
        Bundle args = new Bundle();
        // The bundle is empty, so the fragment reads no arguments and initBundleData has nothing
        // to do.
        StoreManagementFragment fragment = new StoreManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_storemanagement;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showResult(Object data, String tag) {

        // The tags are the names the presenter reports; any other tag is ignored, and a null tag
        // would make the string switch throw NullPointerException.
        switch (tag) {
            case "getQueryTodaySales":
                // The cast relies on the presenter pairing this tag with a QueryTodaySalesBean.
                QueryTodaySalesBean queryTodaySalesBean = (QueryTodaySalesBean) data;
                if(queryTodaySalesBean.getData() != null){
                    // An empty or missing name leaves whatever text the label already shows.
                    if (!TextUtils.isEmpty(queryTodaySalesBean.getData().getMerName())) {
                        tvName.setText(queryTodaySalesBean.getData().getMerName());
                    }
                    // Glide loads the logo into the round image without a fade, caches the source
                    // image on disk, and shows R.mipmap.logo if loading fails.
                    Glide.with(mContext)
                            .load(queryTodaySalesBean.getData().getLogoUrl())
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(R.mipmap.logo)
                            .into(ivHead);
                    // Appending an empty string turns the value into text; an int passed straight
                    // to setText would be read as a string resource id.
                    tvTodayOrder.setText(queryTodaySalesBean.getData().getToDayOrderQuantity() + "");
                    tvSalesToday.setText(queryTodaySalesBean.getData().getToDaySales() + "");
                    phoneNumber = queryTodaySalesBean.getData().getKefuMobile();
                    messageUrl = queryTodaySalesBean.getData().getMessageUrl();
                }



                break;
            case "getQueryApplications":
                QueryApplicationsBean queryApplicationsBean = (QueryApplicationsBean) data;
                if(queryApplicationsBean.getData() != null){
                    // The returned entries are added to the adapter, and notifyDataSetChanged
                    // redraws the whole grid.
                    storeManagementAdapter.addAll(queryApplicationsBean.getData());
                    storeManagementAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void showError(ApiException e, String tag) {

    }

    @Override
    protected void init() {
        // When not logged in, no request is sent and the grid gets no adapter.
        if (LoginUtil.getIsLogin()) {
            Integer merId = null;
            // The first merchant id is used if the list has any; otherwise merId stays null and
            // null is passed to both requests.
            if(NewLoginUtil.getMerIds(mContext) != null && NewLoginUtil.getMerIds(mContext).size() > 0){
                merId = (Integer) NewLoginUtil.getMerIds(mContext).get(0);
            }
            // The requests are sent before the adapter is created below, so the adapter must be
            // assigned by the time the application list result reaches showResult.
            storeManagementPresenter.getQueryTodaySales(merId);//查询进销存首页
            storeManagementPresenter.getQueryApplications(merId);//查询功能列表





            /**
             * 处理加载布局
             */
            /**
             * 第一个参数上下文
             * 第二个参数显示几列
             */
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            rcRecyclerView.setLayoutManager(manager);
            storeManagementAdapter = new StoreManagementAdapter(mContext, 0);
            rcRecyclerView.setAdapter(storeManagementAdapter);
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after super.onCreateView because the inflated view must exist; the
        // returned unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; calling it a second time for the same
        // binding throws.
        unbinder.unbind();
    }

    /**
     * Called by the view binding for both the customer-service icon and the news icon, with the
     * tapped view, so the branch is chosen by its id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customerService://客服
                callbackDialog();//弹出拨打电话框
                break;
            case R.id.iv_news:
                // Opens WebBaseActivity with type 1 and the message URL taken from the
                // today's-sales result.
                mContext.startActivity(new Intent(mContext, WebBaseActivity.class).putExtra("type", 1).putExtra("url", messageUrl));
                break;
            default:
                break;
        }
    }


    /**
     * 拨打电话  对话框
     */
    private void callbackDialog() {
        if (myDailog == null) {
            myDailog = new MyDialog(mContext);
        }
        // The layout is inflated again on every call and attached to no parent, then set as the
        // dialog's content.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_customer_service, null, false);
        TextView number = (TextView) inflate.findViewById(R.id.tv_number);// 电话号码
        TextView cancel = (TextView) inflate.findViewById(R.id.tv_cancel);// 取消
        TextView determine = (TextView) inflate.findViewById(R.id.tv_determine);// 确定
        // Builds the confirmation prompt from phoneNumber.
        number.setText("您确定拨打：" + phoneNumber);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDailog.dismiss();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);

            }
        });

        myDailog.setContentView(inflate);
        // setCancelable(false) below also stops outside taps and the back key from closing the
        // dialog, so only the cancel button dismisses it.
        myDailog.setCanceledOnTouchOutside(true);
        myDailog.show();
        Window dialogWindow = myDailog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        myDailog.setCancelable(false);
        dialogWindow.setAttributes(p);

    }


}
