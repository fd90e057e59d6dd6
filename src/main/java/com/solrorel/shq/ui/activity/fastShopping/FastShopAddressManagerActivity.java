/*
 * Shows the logged-in user's shipping addresses, fetched from the server into mShingList and drawn
 * by the inner adapter, and lets the user pick, edit, delete or set a default address. All three
 * network calls share one parameter map and one ResponseHandler, which routes each reply by
 * request id: 0 for the list, 1 for delete and 2 for set-default. Delete and set-default record
 * the row index in mPosition or defPosition before sending, and the reply handler then updates
 * that same index. Tapping a row returns the address to the caller with result code 100. Leaving
 * through the back button or key returns result code 102 with the list size and the last deleted
 * address.
 */
package com.solrorel.shq.ui.activity.fastShopping;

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
import com.solrorel.shq.bean.fastshopping.AddressManagement;
import com.solrorel.shq.bean.fastshopping.AddressManagementRoot;
import com.solrorel.shq.bean.fastshopping.DeleteAddressRoot;
import com.solrorel.shq.bean.fastshopping.SetUpAddressRoot;
import com.solrorel.shq.bean.fastshopping.Shing;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.ValidateUtils;
import com.solrorel.shq.utils.fastshop.stickyheaders.DistanceCalcultaion;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class FastShopAddressManagerActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    ImageButton ibBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    ListView lvAddressManagement;
    RecyclerRefreshLayout srAddressRefresh;
    TextView tvNoAddressData;
    TextView tvAddAddress;
    RelativeLayout rlBottomAddAddress;
    private PromptDialog mDialog;
    /**
     * lat and lng are -1 when the starting intent carries no coordinates, and distance is
     * overwritten for each row that is drawn or tapped.
     */
    private double lng, lat, distance;
    private String userName;
    private boolean dDefauult;
    /**
     * Shared by every request and never cleared, so keys pile up: once a delete or set-default has
     * put a shippingAddressId, later list requests send it too, and deletes also carry the
     * userName put earlier.
     */
    private Map<String, Object> map = new HashMap<>();
    private List<Shing> mShingList = new ArrayList<>();
    /**
     * mPosition is the index of the last address confirmed for deletion (-1 until then), and
     * defPosition is the index of the last row tapped to become the default.
     */
    private int mPosition = -1, defPosition = -1;
    /**
     * Id of the address last confirmed for deletion, handed back to the caller in the result-102
     * intent.
     */
    private String shippingAddressId;
    private AddrssManagementAdapter mAdapter = new AddrssManagementAdapter();
    /**
     * Request ids that onExecuteSSuccess compares against to decide which kind of reply it has
     * received.
     */
    private static final int ALL_ADDRESS = 0, DELETE_ADDRESS = 1, EDIT_ADDRESS = 2;
    /**
     * Comes from the bundle's "type" and is 0 when that key is absent; the value 18 turns rows
     * into plain pickers with no distance check and a white background.
     */
    private int mType;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mType = bundle.getInt("type", 0);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_shop_address_manager_fast_shop;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mDialog = new PromptDialog(this);
        // The -1 defaults act as a "no location" marker, and getView checks for both being -1
        // before choosing a background.
        lat = getIntent().getDoubleExtra("lat", -1);
        lng = getIntent().getDoubleExtra("lng", -1);
        // If reading the username throws, the error is only logged and userName stays unset, so
        // getDataFromNet falls back to the mobile number.
        try {
            userName = LoginUtil.getUsername(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        srAddressRefresh.setSuperRefreshLayoutListener(this);
        srAddressRefresh.setColorSchemeResources(R.color.colorAccent, R.color.blueviolet, R.color.yellow, R.color.blue);
        // The spinner stays on until the first reply reaches one of the mHandler callbacks, each
        // of which calls onComplete.
        srAddressRefresh.setRefreshing(true);
        tvTitle.setText("地址管理");

        setListener();

        getDataFromNet();
    }

    @Override
    protected void initData() {

    }

    private void getDataFromNet() {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://shop-api.example:92/localQuickPurchase/shippingAddress/allShippingAddress");
        // Falls back to the mobile number when no username is available; setUpAddress does the
        // same.
        if (TextUtils.isEmpty(userName)) {
            userName = LoginUtil.getMobile(this);
        }
        map.put("userName", userName);
        requestInfo.setParams(map);
        OkhttpHelper.getInstance().doPostRequestToJson(ALL_ADDRESS, requestInfo, mHandler);
    }

    private void setListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    // The position extra is -1 if no delete was confirmed in this session.
                    intent.putExtra("size", mShingList.size());
                    intent.putExtra("shippingAddressId", shippingAddressId);
                    intent.putExtra("position", mPosition);
                    setResult(102, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        lvAddressManagement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Shing shing = mShingList.get(position);
                // Only type 18, or a row whose tipLocation holds text, returns a result; taps on
                // other rows do nothing. For example, "113.2,23.1" splits into lng 113.2 and lat
                // 23.1, and a value with no comma makes substring(0, -1) throw.
                if (mType == 18) {
                    finishView(shing);
                } else if (!TextUtils.isEmpty(shing.tipLocation)) {
                    String lngStr = shing.tipLocation.substring(0, shing.tipLocation.indexOf(","));
                    String latStr = shing.tipLocation.substring(shing.tipLocation.indexOf(",") + 1);
                    Double lng2 = Double.valueOf(lngStr);
                    Double lat2 = Double.valueOf(latStr);
                    distance = DistanceCalcultaion.getDistance(lng, lat, lng2, lat2);
                    finishView(shing);
                }
            }

            // Sends the tapped address back as a Serializable under "shing" with result code 100,
            // then closes.
            private void finishView(Shing shing) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("shing", shing);
                intent.putExtras(bundle);
                setResult(100, intent);
                finish();
            }
        });
        rlBottomAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it_addMoreAddress = new Intent(FastShopAddressManagerActivity.this, AddOrEditAddressActivity.class);
                it_addMoreAddress.putExtra("type", 0);
                // Request code 100 is matched in onActivityResult, which looks for result code 112
                // from the add screen.
                startActivityForResult(it_addMoreAddress, 100);
            }
        });
        srAddressRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list is emptied and redrawn before the reload, so
                // stale rows are not shown while the request is pending.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            // With an empty list no result is set here, so the caller gets whatever result was set
            // before, or the platform default if none was.
            if (mShingList.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("size", mShingList.size());
                intent.putExtra("shippingAddressId", shippingAddressId);
                intent.putExtra("position", mPosition);
                setResult(102, intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the edit screen's static EDIT_SUCCESS flag equals 1, which is how edits
        // started with startActivity in getView get refreshed.
        if (AddOrEditAddressActivity.EDIT_SUCCESS == 1) {
            getDataFromNet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful add only hides the empty-list label here; the list itself is not reloaded
        // in this method.
        if (requestCode == 100 && resultCode == 112) {
            tvNoAddressData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        ResponseHandler mHandler = this.mHandler;
        mHandler.setmCallback(mHandler);
        super.onDestroy();
    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Every callback first stops the refresh spinner, and any exception while parsing or applying
     * a reply is caught and logged, so a bad reply leaves the screen unchanged.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int id, String error) {
            srAddressRefresh.onComplete();
        }

        @Override
        public void onExecuteFail(int id, String error) {
            srAddressRefresh.onComplete();
        }

        @Override
        public void onExecuteSSuccess(int id, String result) {
            srAddressRefresh.onComplete();
            try {
                if (id == ALL_ADDRESS) {
                    AddressManagementRoot amr = new Gson().fromJson(result, AddressManagementRoot.class);
                    if (amr != null) {
                        final AddressManagement data = amr.data;
                        if (data != null) {
                            // Replaces the list object outright, and the adapter picks it up
                            // because it reads the mShingList field on every call; if data.shing
                            // is null, size() throws and the catch below absorbs it.
                            mShingList = data.shing;
                            if (mShingList.size() > 0) {
                                lvAddressManagement.setAdapter(mAdapter);
                            } else {
                                tvNoAddressData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                if (id == DELETE_ADDRESS) {
                    DeleteAddressRoot amr = new Gson().fromJson(result, DeleteAddressRoot.class);
                    if (amr != null) {
                        if (amr.code == 200) {
                            ToastUtils.makeText(FastShopAddressManagerActivity.this, "删除成功");
                            // Removes the row recorded by deleteHint when the user confirmed,
                            // keeping the local list in step with the server.
                            mShingList.remove(mPosition);
                            mAdapter.notifyDataSetChanged();
                            if (mShingList.size() == 0)
                                tvNoAddressData.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.makeText(FastShopAddressManagerActivity.this, "删除失败");
                        }
                    }
                }

                if (id == EDIT_ADDRESS) {
                    SetUpAddressRoot bean = new Gson().fromJson(result, SetUpAddressRoot.class);
                    if (bean != null) {
                        if (bean.getCode() == 200) {
                            // The old default was already cleared locally in the row's click
                            // handler, so success only marks the new one; on failure the full list
                            // is fetched again to restore the server's view.
                            mShingList.get(defPosition).bDefault = true;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mShingList.get(defPosition).bDefault = false;
                            ToastUtils.makeText(FastShopAddressManagerActivity.this, "设置默认地址失败");
                            getDataFromNet();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int count) {
        }

    });

    /**
     * 地址管理适配器
     */
    class AddrssManagementAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 when the list is null, so the ListView shows nothing instead of throwing.
            return mShingList == null ? 0 : mShingList.size();
        }

        @Override
        public Object getItem(int position) {
            return mShingList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolde holde;
            if (convertView == null) {
                convertView = View.inflate(FastShopAddressManagerActivity.this, R.layout.address_management_list_item, null);
                holde = new ViewHolde();
                holde.ll_address_management_root = (LinearLayout) convertView.findViewById(R.id.ll_address_management_root);
                holde.tv_address_home = (TextView) convertView.findViewById(R.id.tv_address_home);
                holde.tv_address_other = (TextView) convertView.findViewById(R.id.tv_address_other);
                holde.tv_address_company = (TextView) convertView.findViewById(R.id.tv_address_company);
                holde.tv_user_address = (TextView) convertView.findViewById(R.id.tv_user_address);
                holde.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
                holde.tv_user_phone = (TextView) convertView.findViewById(R.id.tv_user_phone);
                holde.rl_edit_address = (RelativeLayout) convertView.findViewById(R.id.rl_edit_address);
                holde.rl_delete_address = (RelativeLayout) convertView.findViewById(R.id.rl_delete_address);
                holde.tv_set_up_address = (TextView) convertView.findViewById(R.id.tv_set_up_address);
                holde.iv_set_up_address = (ImageView) convertView.findViewById(R.id.iv_set_up_address);
                holde.ll_defaddress = (LinearLayout) convertView.findViewById(R.id.ll_defaddress);
                convertView.setTag(holde);
            } else {
                holde = (ViewHolde) convertView.getTag();
            }

            final Shing shing = mShingList.get(position);
            // Type 18 rows are always white. Otherwise a row with a location turns
            // bg_cate_user_cutline when its distance from the passed point exceeds 5000, and stays
            // white when no point was passed. Rows without tipLocation keep whatever background
            // the recycled view already had.
            if (mType == 18) {
                holde.ll_address_management_root.setBackgroundResource(R.color.white);
            } else if (!TextUtils.isEmpty(shing.tipLocation)) {
                String lngStr = shing.tipLocation.substring(0, shing.tipLocation.indexOf(","));
                String latStr = shing.tipLocation.substring(shing.tipLocation.indexOf(",") + 1);
                Double lng2 = null;
                Double lat2 = null;
                // An empty half of the "lng,lat" text leaves that coordinate null when it reaches
                // getDistance.
                if (!TextUtils.isEmpty(lngStr)) {
                    lng2 = Double.valueOf(lngStr);
                }
                if (!TextUtils.isEmpty(latStr)) {
                    lat2 = Double.valueOf(latStr);
                }
                distance = DistanceCalcultaion.getDistance(lng, lat, lng2, lat2);
                if (lng == -1 && lat == -1) {
                    holde.ll_address_management_root.setBackgroundResource(R.color.white);
                } else if (distance > 5000) {
                    holde.ll_address_management_root.setBackgroundResource(R.color.bg_cate_user_cutline);
                } else {
                    holde.ll_address_management_root.setBackgroundResource(R.color.white);
                }
            }
            dDefauult = shing.bDefault;
            // The default row hides the delete control with INVISIBLE, which keeps its layout
            // space, and shows the checked icon and red label. Other rows get the unchecked icon
            // and grey text.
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
            holde.tv_user_name.setText(shing.shippingName);
            holde.tv_user_phone.setText(shing.shippingTelephone);
            // Shows city + district + street when all three pass validation, or city + district
            // when the street fails. If city or district fails, the text is left as the recycled
            // view had it.
            if (ValidateUtils.isValidate(shing.tipCity) && ValidateUtils.isValidate(shing.tipDistrict) && ValidateUtils.isValidate(shing.address)) {
                holde.tv_user_address.setText(shing.tipCity + shing.tipDistrict + shing.address);
            } else if (ValidateUtils.isValidate(shing.tipCity) && ValidateUtils.isValidate(shing.tipDistrict)) {
                holde.tv_user_address.setText(shing.tipCity + shing.tipDistrict);
            }
            holde.rl_edit_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it_addMoreAddress = new Intent(FastShopAddressManagerActivity.this, AddOrEditAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shing", shing);
                    bundle.putInt("type", EDIT_ADDRESS);
                    it_addMoreAddress.putExtras(bundle);
                    // Started without a result code, so the list refresh after editing relies on
                    // onResume and the EDIT_SUCCESS flag.
                    startActivity(it_addMoreAddress);
                }
            });

            holde.rl_delete_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured here becomes mPosition only if the user confirms in
                    // the dialog.
                    deleteHint(position);
                }
            });

            holde.ll_defaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the current default locally before asking the server. If defPosition
                    // still points at a default row, only that row is cleared; otherwise every row
                    // is scanned. For example, with the default at index 2 and a first tap on
                    // index 0, defPosition is -1, so the loop clears index 2, then defPosition
                    // becomes 0 and the request is sent.
                    if (defPosition != -1 && defPosition < mShingList.size() && mShingList.get(defPosition).bDefault) {
                        mShingList.get(defPosition).bDefault = false;
                    } else {
                        for (int i = 0; i < mShingList.size(); i++) {
                            if (mShingList.get(i).bDefault) {
                                mShingList.get(i).bDefault = false;
                            }
                        }
                    }
                    defPosition = position;
                    setUpAddress(position);
                }
            });

            return convertView;
        }

    }

    class ViewHolde {
        // 返回的地址总布局
        LinearLayout ll_address_management_root;
        TextView tv_address_home;
        TextView tv_address_other;
        TextView tv_address_company;
        TextView tv_user_address, tv_set_up_address;
        TextView tv_user_name;
        TextView tv_user_phone;
        RelativeLayout rl_edit_address;
        RelativeLayout rl_delete_address;
        LinearLayout ll_defaddress;
        ImageView iv_set_up_address;
    }

    /*设置为默认地址*/
    private void setUpAddress(int position) {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://shop-api.example:92/localQuickPurchase/shippingAddress/setDefault");
        if (TextUtils.isEmpty(userName)) {
            userName = LoginUtil.getMobile(this);
        }
        map.put("userName", userName);
        // Adds the chosen address id to the shared map, where it stays for later requests as well.
        map.put("shippingAddressId", mShingList.get(position).shippingAddressId);
        requestInfo.setParams(map);
        OkhttpHelper.getInstance().doPostRequestToJson(EDIT_ADDRESS, requestInfo, mHandler);
    }

    private void deleteHint(final int position) {
        PromptButton delete = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                // mPosition and shippingAddressId are recorded only on confirmation; the DELETE
                // reply removes that index, and the back result reports it.
                mPosition = position;
                shippingAddressId = mShingList.get(position).shippingAddressId;
                RequestInfo requestInfo = RequestInfo.getRequestInfo();
                requestInfo.setUrl("http://shop-api.example:92/localQuickPurchase/shippingAddress/deleteShippingAddress");
                map.put("shippingAddressId", mShingList.get(position).shippingAddressId);
                requestInfo.setParams(map);
                OkhttpHelper.getInstance().doPostRequestToJson(DELETE_ADDRESS, requestInfo, mHandler);
            }
        });
        delete.setTextColor(Color.parseColor("#ff0000"));
        mDialog.showWarnAlert("你确定要删除吗？", new PromptButton("取消", new PromptButtonListener() {

            @Override
            public void onClick(PromptButton button) {
                // Cancelling only closes the dialog; no state changes and no request is sent.
                mDialog.dismiss();
            }
        }), delete);


    }
}
