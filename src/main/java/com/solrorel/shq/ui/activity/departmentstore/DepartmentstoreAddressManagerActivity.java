/*
 * Shows the user's shipping addresses in a pull-to-refresh list. From the list the user can pick
 * one to hand back to the caller, delete one after confirming, mark one as default, or open the
 * add and edit screen. Every request goes through OkhttpHelper with a request code: 0 loads the
 * list, 1 deletes and 2 sets the default. All replies land in the one mHandler callback, which
 * branches on that code and updates mShingList. The adapter reads mShingList directly, so the list
 * is redrawn by changing or replacing it and then calling notifyDataSetChanged or setAdapter.
 * mPosition and defPosition remember which row a pending delete or set-default request refers to,
 * between the click and the reply.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.departmentstore.Root;
import com.solrorel.shq.bean.departmentstore.ShippingAddress;
import com.solrorel.shq.bean.fastshopping.DeleteAddressRoot;
import com.solrorel.shq.bean.fastshopping.SetUpAddressRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

//超市-地址管理
public class DepartmentstoreAddressManagerActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    ImageButton ibBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    ListView lvAddressManagement;
    RecyclerRefreshLayout srAddressRefresh;
    /**
     * Shared parameter map reused by the delete and set-default requests; keys are never removed,
     * so a delete sent after a set-default still carries the earlier userName entry.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Request codes let mHandler tell replies apart; deletion uses the literal 1 instead of a
     * named constant.
     */
    private static final int ALL_ADDRESS = 0;//获取所有地址/默认地址
    private static final int EDIT_ADDRESS = 2;//设置默认地址
    private PromptDialog mDialog;
    private List<ShippingAddress> mShingList = new ArrayList<>();
    /**
     * Row of the last confirmed deletion, -1 until one happens; the delete reply removes this
     * index and the back key returns it.
     */
    private int mPosition = -1;
    private AddrssManagementAdapter mAdapter = new AddrssManagementAdapter();
    private double lat;
    private double lng;
    /**
     * Overwritten for each row in getView, so it only holds the flag of the row drawn last.
     */
    private boolean dDefauult;
    private double distance;//距离
    TextView tvNoAddressData;
    TextView tvAddAddress;
    RelativeLayout rlBottomAddAddress;
    /**
     * Id of the last address the user confirmed for deletion, returned to the caller on the back
     * key.
     */
    private String shippingAddressId;
    /**
     * Sent as the userName of set-default requests; falls back to the mobile number when empty.
     */
    private String userName;
    /**
     * 默认地址的位置
     */
    private int defPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_shop_address_manager_fast_shop;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mDialog = new PromptDialog(this);
        // getDoubleExtra yields -1 when the caller passed no coordinate.
        lat = getIntent().getDoubleExtra("lat", -1);
        lng = getIntent().getDoubleExtra("lng", -1);
        userName = LoginUtil.getUsername(this);
        srAddressRefresh.setSuperRefreshLayoutListener(this);
        srAddressRefresh.setColorSchemeResources(R.color.colorAccent, R.color.blueviolet, R.color.yellow, R.color.blue);
        // Shows the spinner before the first load; each mHandler callback calls onComplete to stop
        // it, whether the request succeeded or failed.
        srAddressRefresh.setRefreshing(true);
        tvTitle.setText("地址管理");
        setListener();
        //填充数据
        getDataFromNet();
    }

    /**
     * 填充数据
     */
    private void getDataFromNet() {
        // Posts the mobile number as userName, in a local map separate from the shared field, and
        // the reply comes back under ALL_ADDRESS.
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://host1.market.example/localQuickPurchase/shippingAddress/allShippingAddress");
        Map<String, Object> map = new HashMap<>();
        map.put("userName", LoginUtil.getMobile(mContext));
        requestInfo.setParams(map);
        OkhttpHelper.getInstance().doPostRequestToJson(ALL_ADDRESS, requestInfo, mHandler);
    }

    private void setListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        lvAddressManagement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The clicked position indexes mShingList; finishView returns that address
                    // under key "shing" with result code 100 and closes the screen.
                    finishView(mShingList.get(i));
            }

            private void finishView(ShippingAddress ship) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("shing",ship);
                intent.putExtras(bundle);
                setResult(100, intent);
                finish();
            }
        });
        rlBottomAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 opens the add mode; onActivityResult matches request 100 against result
                // 112.
                Intent intent = new Intent(DepartmentstoreAddressManagerActivity.this, DepartmentstoreAddOrEditAddressActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 100);
            }
        });
        srAddressRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list is emptied and redrawn before reloading, so
                // stale rows vanish while the request runs.
                srAddressRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mShingList.clear();
                        mAdapter.notifyDataSetChanged();
                        getDataFromNet();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Left empty because pull-to-refresh is handled by the OnRefreshListener set in setListener.
     */
    @Override
    public void onRefreshing() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Single callback for all three request codes; `what` is the code passed to
     * doPostRequestToJson.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int what) {

        }

        @Override
        public void onOkhttpFail(int what, String e) {
                // A transport failure only stops the spinner; the user sees no message and the
                // list keeps its current contents.
                srAddressRefresh.onComplete();


        }

        @Override
        public void onExecuteFail(int what, String e) {
            srAddressRefresh.onComplete();

        }

        @Override
        public void onExecuteSSuccess(int what, String e) {
            srAddressRefresh.onComplete();
            try {

                // Replaces mShingList with the server's list object. setAdapter attaches the
                // adapter on every reload, and an empty result only makes the no-data text
                // visible.
                if (what == ALL_ADDRESS) {
                    Root data = new Gson().fromJson(e, Root.class);
                    if (data != null && data.data != null) {
                        mShingList = data.data.shing;
                        // Any remembered default row index belongs to the old list, so it is
                        // cleared.
                        defPosition = -1;
                        if (mShingList.size()>0) {
                            lvAddressManagement.setAdapter(mAdapter);
                        } else {
                            tvNoAddressData.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Delete reply: on code 200 the row at mPosition is removed locally without a
                // reload, and the no-data text appears once the last row is gone.
                if (what == 1) {
                    DeleteAddressRoot result = new Gson().fromJson(e, DeleteAddressRoot.class);
                    if (result != null) {
                        if (result.code==200) {
                            ToastUtils.makeText(DepartmentstoreAddressManagerActivity.this, "删除成功");
                            mShingList.remove(mPosition);
                            defPosition = -1;
                            mAdapter.notifyDataSetChanged();
                            if (mShingList.size() == 0) {
                                tvNoAddressData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.makeText(DepartmentstoreAddressManagerActivity.this, "删除失败");
                        }
                    }
                }
                // Set-default reply. Other rows were already cleared on the click, so success only
                // flags the chosen row. Failure unflags it and reloads from the server to restore
                // the real default.
                if (what == EDIT_ADDRESS) {
                    SetUpAddressRoot result = new Gson().fromJson(e, SetUpAddressRoot.class);
                    if (result != null) {
                        if (result.getCode() == 200) {
                            mShingList.get(defPosition).setBDefault(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mShingList.get(defPosition).setBDefault(false);
                            ToastUtils.makeText(DepartmentstoreAddressManagerActivity.this,"设置默认地址失败");
                            mAdapter.notifyDataSetChanged();
                            getDataFromNet();
                        }
                    }

                }
            } catch (Exception w) {
                w.printStackTrace();
                if (mShingList == null) {
                    mShingList = new ArrayList<>();
                }
                ToastUtils.makeText(DepartmentstoreAddressManagerActivity.this, "数据加载失败");
            }
        }
    });

    //这里写的是内部类adapter
    class AddrssManagementAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 while the list is null.
            return mShingList == null ? 0 : mShingList.size();
        }

        @Override
        public Object getItem(int i) {
            return mShingList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled: a new view is inflated only when none is passed in, and its
            // ViewHolde is stored as the tag for later reuse.
            ViewHolde holde;
            if (view == null) {
                view = View.inflate(mContext, R.layout.address_management_list_item, null);
                holde = new ViewHolde();
                holde.ll_address_management_root = (LinearLayout) view.findViewById(R.id.ll_address_management_root);
                holde.tv_address_home = (TextView) view.findViewById(R.id.tv_address_home);
                holde.tv_address_other = (TextView) view.findViewById(R.id.tv_address_other);
                holde.tv_address_company = (TextView) view.findViewById(R.id.tv_address_company);
                holde.tv_user_address = (TextView) view.findViewById(R.id.tv_user_address);
                holde.tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
                holde.tv_user_phone = (TextView) view.findViewById(R.id.tv_user_phone);
                holde.rl_edit_address = (RelativeLayout) view.findViewById(R.id.rl_edit_address);
                holde.rl_delete_address = (RelativeLayout) view.findViewById(R.id.rl_delete_address);
                holde.tv_set_up_address = (TextView) view.findViewById(R.id.tv_set_up_address);
                holde.iv_set_up_address = (ImageView) view.findViewById(R.id.iv_set_up_address);
                holde.ll_defaddress = (LinearLayout) view.findViewById(R.id.ll_defaddress);
                view.setTag(holde);
            } else {
                holde = (ViewHolde) view.getTag();
            }
            //将数据放入到item对应的组件中，以便显示到listview上。
            final ShippingAddress shing = mShingList.get(i);
            // tipLocation is read as "lng,lat": for example "121.5,31.2" gives 121.5 for longitude
            // and 31.2 for latitude. A value with no comma makes indexOf return -1 and substring
            // throw.
            if (!TextUtils.isEmpty(shing.getTipLocation())) {
                String bdLng = shing.getTipLocation().substring(0, shing.getTipLocation().indexOf(","));
                String bdLat = shing.getTipLocation().substring(shing.getTipLocation().indexOf(",") + 1);
                double bdlng = Double.valueOf(bdLng);
                double bdlat = Double.valueOf(bdLat);
            }
            // On the default row the delete button is made INVISIBLE, which keeps its layout
            // space, so the default address cannot be deleted from here.
            dDefauult = shing.getBDefault();
            if (dDefauult) {
                holde.rl_delete_address.setVisibility(View.INVISIBLE);
                holde.iv_set_up_address.setImageResource(R.mipmap.icon_evaluate_check_s);
                holde.tv_set_up_address.setTextColor(Color.RED);
                holde.tv_set_up_address.setText("默认地址");
            } else {
                holde.rl_delete_address.setVisibility(View.VISIBLE);
                holde.iv_set_up_address.setImageResource(R.mipmap.hxl_unselected);
                holde.tv_set_up_address.setTextColor(Color.parseColor("#4d4d4d"));
                holde.tv_set_up_address.setText("设为默认");
            }
            holde.tv_user_name.setText(shing.getShippingName());
            holde.tv_user_phone.setText(shing.getShippingTelephone());
            // The tip name and address are joined with no separator.
            holde.tv_user_address.setText(shing.getTipName() + shing.getAddress());
            holde.rl_edit_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens edit mode (type 2) without waiting for a result; onResume reloads when
                    // the edit screen's EDIT_SUCCESS flag is 1.
                    Intent intent = new Intent(DepartmentstoreAddressManagerActivity.this, DepartmentstoreAddOrEditAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shing", shing);
                    bundle.putInt("type", 2);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            holde.rl_delete_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteHint(i);
                }
            });
            holde.ll_defaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the old default before sending the request. Example: row 0 is default
                    // after a load and the user taps row 2. defPosition is -1, so the loop clears
                    // row 0, defPosition becomes 2, and the reply then flags row 2. The adapter is
                    // not notified until the reply arrives.
                    if (defPosition != -1) {
                        mShingList.get(defPosition).setBDefault(false);
                    } else {
                        for (int j = 0; j < mShingList.size(); j++) {
                            if (mShingList.get(j).getBDefault()) {
                                mShingList.get(j).setBDefault(false);
                            }
                        }
                    }
                    defPosition = i;
                    setUpAddress(i);
                }
            });
            return view;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set only when the list is not empty. It carries the row count, plus the id
        // and position of the last deletion, which are null and -1 if nothing was deleted.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(mShingList.size()>0){
                Intent intent=new Intent();
                intent.putExtra("size",mShingList.size());
                intent.putExtra("shippingAddressId",shippingAddressId);
                intent.putExtra("position",mPosition);
                setResult(102,intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A static flag on the edit screen decides whether to reload; this check also runs on the
        // first resume, right after initView.
        if (DepartmentstoreAddOrEditAddressActivity.EDIT_SUCCESS == 1) {
            getDataFromNet();
        }
    }

    /**
     * Caches one row's child views so getView skips findViewById on recycled rows.
     */
    class ViewHolde {
        LinearLayout ll_address_management_root;//整体布局
        TextView tv_address_home;//地址类型--家
        TextView tv_address_other;//地址类型--其他
        TextView tv_address_company;//地址类型--公司
        TextView tv_user_address;//用户地址
        TextView tv_user_name;//用户姓名
        TextView tv_user_phone;//用户手机号
        RelativeLayout rl_edit_address;//编辑按钮
        RelativeLayout rl_delete_address;//删除按钮
        TextView tv_set_up_address;//设置默认
        ImageView iv_set_up_address;//勾选的图标
        LinearLayout ll_defaddress;
    }

    private void setUpAddress(final int position) {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://host2.market.example:92/localQuickPurchase/shippingAddress/setDefault");
        // A username that LoginUtil leaves empty is replaced by the mobile number before the
        // request.
        if (TextUtils.isEmpty(userName)) {
            userName = LoginUtil.getMobile(this);
        }
        map.put("userName", userName);
        // The id is read at request time, so position must still index the same row when this
        // runs.
        map.put("shippingAddressId", mShingList.get(position).getShippingAddressId());
        requestInfo.setParams(map);
        OkhttpHelper.getInstance().doPostRequestToJson(EDIT_ADDRESS, requestInfo, mHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add screen's result 112 hides the no-data text; the list itself is not reloaded
        // here.
        if (requestCode == 100 && resultCode == 112) {
            tvNoAddressData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.setmCallback(mHandler);
        super.onDestroy();
    }

    /**
     * 删除提示
     */
    private void deleteHint(final int position) {
        // Confirming stores the position and id first, so the delete reply and the back key can
        // use them, then posts with request code 1.
        PromptButton sure = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                mPosition = position;
                shippingAddressId = mShingList.get(position).getShippingAddressId();
                RequestInfo requestInfo = RequestInfo.getRequestInfo();
                requestInfo.setUrl("http://host2.market.example:92/localQuickPurchase/shippingAddress/deleteShippingAddress");
                map.put("shippingAddressId", mShingList.get(position).getShippingAddressId());
                requestInfo.setParams(map);
                OkhttpHelper.getInstance().doPostRequestToJson(1, requestInfo, mHandler);
            }
        });
        sure.setTextColor(Color.parseColor("#ff0000"));
        // Shows a warning dialog with cancel, which just dismisses it, and the red confirm button.
        mDialog.showWarnAlert("你确定要删除吗？", new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                mDialog.dismiss();
            }
        }), sure);
    }
}
