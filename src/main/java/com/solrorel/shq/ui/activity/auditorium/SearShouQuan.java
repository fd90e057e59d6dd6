/*
 * Searches a group's members by phone or name, lists the matches, and lets the viewer change one
 * member's permissions or delete them from a popup. A search click goes to getData, whose callback
 * posts the JSON to the handler; the handler parses it, fills data and swaps between the list and
 * the empty-state text. Clicking a row sets up the popup's rows and switches from the viewer role
 * and that member's managerFlag, stores the member id and row position, and shows the popup.
 * Switch toggles and delete call senData, whose callback posts result codes back to the handler to
 * refresh the list, close dialogs or report failure. The fields data, id, currentSelected,
 * isDeleteData and isBinding are shared between these steps, so a row must be clicked before any
 * permission request is sent.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.SearShouQuanRoot;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.SwitchButton;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class SearShouQuan extends AppCompatActivity implements View.OnClickListener {

    /**
     * Every network result comes back here as a message, and msg.what picks the UI update. 111
     * carries the search JSON in msg.obj, 222 follows a delete that has already removed the row
     * from data, 333 follows any other successful operation, and 444 follows any failure from
     * either kind of request.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // msg.obj is a String only for 111; the empty messages carry null, and casting null to
            // String does not throw.
            String jsonString = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 111:
                    try {
                        searShouQuanRoot = gson.fromJson(jsonString, SearShouQuanRoot.class);

                        // Only an "OK" reply replaces data. The new adapter wraps this same list
                        // object, so rows that senData later removes from data disappear once
                        // notifyDataSetChanged runs.
                        if ("OK".equals(searShouQuanRoot.getMessage())) {
                            data = searShouQuanRoot.getData();
                            if (data == null) {
                                rv_search_phone_or_name.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.VISIBLE);
                            } else {
                                rv_search_phone_or_name.setVisibility(View.VISIBLE);
                                zanwushuju.setVisibility(View.GONE);
                                adapter = new SearShouQuanAdapter(SearShouQuan.this, data);
                                rv_search_phone_or_name.setAdapter(adapter);

                            }
                        } else {
                            // A reply that is not "OK" changes the screen only when its message
                            // contains the no-data marker text; otherwise the previous results
                            // stay visible.
                            if (searShouQuanRoot.getMessage().contains("无数据")){
                                rv_search_phone_or_name.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.VISIBLE);
                            }
                        }
                        // Closes the loading dialog that getData opened.
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                    } catch (Exception E) {
                        E.printStackTrace();
                    }
                    break;
                case 333:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    break;
                case 222:
                    // The adapter is non-null only after a successful search, which is also the
                    // only way a row, and so the popup, could have been opened.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        mPopupWindow.dismiss();
                    }
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    break;
                // 444 is shared by search and permission requests, so it always dismisses the
                // popup too; dismissing a PopupWindow that is not showing does nothing.
                case 444:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    mPopupWindow.dismiss();
                    ToastUtils.makeText(SearShouQuan.this, "请求失败，请重试");
                    break;
            }
        }
    };
    private SearShouQuanRoot searShouQuanRoot;
    private ImageView iv_sear_shou_quan_back_key;
    private RelativeLayout mCanversLayout;
    /**
     * Holds the URL of the most recent request from getData or senData.
     */
    private String url;
    private String msg;
    private TextView zanwushuju;
    private ListView rv_search_phone_or_name;
    private EditText et_search_context;
    private TextView tv_search_context;
    private PromptDialog promptDialog;
    private PopupWindow mPopupWindow;
    private SearShouQuanAdapter adapter;
    private View mPopView;
    private TextView user;
    private TextView shouqun;
    private TextView dele;
    /**
     * Endpoint chosen by the last switch toggle or delete; senData receives it as a parameter.
     */
    private String path;
    RelativeLayout rl_set_manager;
    RelativeLayout rl_reply;
    RelativeLayout rl_receive_authority;
    SwitchButton switch_button_set_manager;
    SwitchButton switch_button_reply;
    SwitchButton switch_button_receive_authority;
    private TextView tv_set_manager;
    private TextView tv_reply;
    private TextView tv_receive_authority;
    private TextView quxiao;
    /**
     * Current search results, shared with the adapter; senData removes the deleted member from it
     * at currentSelected.
     */
    private List<SearShouQuanRoot.Data> data;
    /**
     * Id of the member whose popup was last opened; every senData request sends it.
     */
    private String id;
    private String groupId;
    private TextView currentTv;
    /**
     * Viewer's role from the launching Intent; "2" and "1" unlock different popup rows in
     * onItemClick.
     */
    private String isManagerTG;
    /**
     * Set by the delete button so the next successful senData removes the row. The failure paths
     * and any success with a non-null body clear it again.
     */
    private boolean isDeleteData;
    /**
     * True while onItemClick calls setChecked on the switches, so their listeners skip those
     * changes and send no request.
     */
    private boolean isBinding;
    /**
     * List position of the last clicked row, used to remove it from data after a delete.
     */
    private int currentSelected;
    private TextView out;

    /**
     * setView must run before setOnClickListener, because the listeners are attached to views it
     * looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sear_shou_quan);
        setView();
        init();
        setOnClickListener();
    }

    private void init() {
        isManagerTG = getIntent().getStringExtra("managerFlag");
        groupId = getIntent().getStringExtra("groupId");
        Log.e("hxl","isManagerTG---------->"+isManagerTG);
    }

    /**
     * Shows the loading dialog and sends one GET for group members matching edValue. For example,
     * groupId 7 and edValue "abc" give SEARCH_GROUP_PERSON + "groupId=7&mobileORname=abc".
     */
    public void getData(String edValue) {
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        url = ApiAuditoriumContext.SEARCH_GROUP_PERSON + "groupId="
                + groupId + "&mobileORname=" + edValue;

        Log.e("SearShouQuan", "---------->" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, new ResponseHandler(new CallBack() {
            @Override
            public void onExecuteSSuccess(int rt, String er) {
                // Only rt 0 with a body posts to the handler. The failure callbacks post message
                // 444, which closes the loading dialog.
                if (rt == 0) {
                    if(er != null) {
                        Message message = new Message();
                        message.what = 111;
                        message.obj = er;
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onOkhttpFail(int rt, String em) {
                handler.sendEmptyMessage(444);
            }

            @Override
            public void onExecuteFail(int rt, String em) {
                handler.sendEmptyMessage(444);
            }

            @Override
            public void onDownloading(int bytesPerSecond) {

            }
        }));
    }


    /**
     * 监听事件
     */
    private void setOnClickListener() {

        tv_search_context.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a box holding only spaces counts as empty; an
                // empty box only shows a toast and sends no request.
                String edValue = et_search_context.getText().toString().trim();
                if ("".equals(edValue)) {
                    ToastUtils.makeText(SearShouQuan.this, "搜索内容不能为空");
                    searchPhoneOrName(edValue);
                } else {
                    getData(edValue);
                }

            }
        });
        iv_sear_shou_quan_back_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Looks up the activity views and inflates the popup layout once. The same popup view and
     * switches are reused for every row, so onItemClick has to reset their visibility and checked
     * states before each show.
     */
    private void setView() {
        promptDialog = new PromptDialog(this);
        iv_sear_shou_quan_back_key = (ImageView) findViewById(R.id.iv_sear_shou_quan_back_key);
        zanwushuju = (TextView) findViewById(R.id.zanwushuju);
        rv_search_phone_or_name = (ListView) findViewById(R.id.rv_search_phone_or_name);
        et_search_context = (EditText) findViewById(R.id.et_search_context);
        tv_search_context = (TextView) findViewById(R.id.tv_search_context);
        //填充弹窗布局
        mPopView = LayoutInflater.from(this).inflate(R.layout.fragment_news_pop, null);
        dele = (TextView) mPopView.findViewById(R.id.dele);
        dele.setOnClickListener(this);
        rl_reply = (RelativeLayout) mPopView.findViewById(R.id.rl_reply);
        rl_set_manager = (RelativeLayout) mPopView.findViewById(R.id.rl_set_manager);
        rl_receive_authority = (RelativeLayout) mPopView.findViewById(R.id.rl_receive_authority);

        tv_set_manager = (TextView) mPopView.findViewById(R.id.tv_set_manager);
        tv_reply = (TextView) mPopView.findViewById(R.id.tv_reply);
        tv_receive_authority = (TextView) mPopView.findViewById(R.id.tv_receive_authority);

        switch_button_set_manager = (SwitchButton) mPopView.findViewById(R.id.switch_button_set_manager);
        switch_button_reply = (SwitchButton) mPopView.findViewById(R.id.switch_button_reply);
        switch_button_receive_authority = (SwitchButton) mPopView.findViewById(R.id.switch_button_receive_authority);

        // Each user toggle sends one request: the checked state picks the grant endpoint, and the
        // unchecked state the revoke endpoint.
        switch_button_reply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores the change while onItemClick is binding a row's current state.
                if (isBinding) return;
                currentTv = tv_reply;
                if (switch_button_reply.isChecked()) {
                    LogUtils.e("hxl", "授权回复权");
                    path = ApiAuditoriumContext.AUTHORIZED_TO_REHABILITATION;
                    senData(path);
                } else {
                    LogUtils.e("hxl", "取消回复权");
                    path = ApiAuditoriumContext.RIGHT_OF_RECOVERY;
                    senData(path);
                }
            }
        });
        // Works like the reply switch, but it also hides the rl_canvers layout at once, even
        // though the popup itself stays open.
        switch_button_set_manager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isBinding) return;
                currentTv = tv_set_manager;

                if (switch_button_set_manager.isChecked()) {
                    LogUtils.e("hxl", "授权管理员");
                    path = ApiAuditoriumContext.SET_GOURP_MANAGER;
                    senData(path);
                } else {
                    LogUtils.e("hxl", "取消管理员");
                    path = ApiAuditoriumContext.CANCEL_GOURP_MANAGER;
                    senData(path);
                }
                mCanversLayout.setVisibility(View.GONE);
            }
        });

        // Both states use the same endpoint, and the flag query parameter carries the choice. The
        // trailing "&" lets senData append "groupId=" directly, so checked gives RECEIVE_AUTHORITY
        // + "flag=1&groupId=...&id=...&seq=...".
        switch_button_receive_authority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isBinding) return;
                currentTv = tv_set_manager;
                if (switch_button_receive_authority.isChecked()) {
                    LogUtils.e("hxl", "授权接收");
                    path = ApiAuditoriumContext.RECEIVE_AUTHORITY;
                    senData(path+"flag=1&");
                } else {
                    LogUtils.e("hxl", "取消接收");
                    path = ApiAuditoriumContext.RECEIVE_AUTHORITY;
                    senData(path+"flag=0&");
                }
                mCanversLayout.setVisibility(View.GONE);
            }
        });
        mCanversLayout = (RelativeLayout) findViewById(R.id.rl_canvers);
        //初始化弹窗
        mPopupWindow = new PopupWindow(mPopView, -1, -2, true);
        // Chooses the popup rows from the viewer role and the clicked member's managerFlag, binds
        // the switches to that member's current flags, then shows the popup under the row.
        rv_search_phone_or_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {

                currentSelected = position;
                // Raised before any setChecked call so the switch listeners ignore these changes.
                isBinding = true;
                // Viewer "2": a manager member gets the receive-authority and set-manager rows, a
                // plain member gets the reply and set-manager rows, and a member with flag "2"
                // gets only a toast.
                if ("2".equals(isManagerTG)) {
                    if ("1".equals(data.get(position).getManagerFlag())) {
                        LogUtils.e("hxl","data.get(i).getGrabReplyFlag()======="+data.get(position).getGrabReplyFlag());
                        rl_receive_authority.setVisibility(View.VISIBLE);
                        // The receive switch reflects grabReplyFlag; any value other than "1",
                        // including null, shows it unchecked.
                        switch_button_receive_authority.setChecked("1".equals(data.get(position).getGrabReplyFlag()));

                        rl_reply.setVisibility(View.GONE);
                        rl_set_manager.setVisibility(View.VISIBLE);
                        switch_button_set_manager.setChecked(true);
                        tv_set_manager.setText("取消管理");
                    } else if ("0".equals(data.get(position).getManagerFlag())) {
                        rl_reply.setVisibility(View.VISIBLE);
                        rl_set_manager.setVisibility(View.VISIBLE);
                        rl_receive_authority.setVisibility(View.GONE);
                        // Any replyFlag other than "0", including null, is shown as granted.
                        if ("0".equals(data.get(position).getReplyFlag())){
                            switch_button_reply.setChecked(false);
                        }else{
                            switch_button_reply.setChecked(true);
                        }
                        switch_button_set_manager.setChecked(false);
                        tv_set_manager.setText("设为管理");
                       tv_reply.setText("授权回复");

                    } else if ("2".equals(data.get(position).getManagerFlag())) {
                        ToastUtils.makeText(SearShouQuan.this, "您还没有操作权限");
                        // Each early return must clear isBinding itself; otherwise every later
                        // user toggle would be ignored.
                        isBinding = false;
                        return;
                    }
                } else if ("1".equals(isManagerTG)) {
                    if ("1".equals(data.get(position).getManagerFlag())) {
                        rl_receive_authority.setVisibility(View.GONE);
                        rl_reply.setVisibility(View.GONE);
                        rl_set_manager.setVisibility(View.GONE);
                        ToastUtils.makeText(SearShouQuan.this, "您还没有操作权限");
                        isBinding = false;
                        return;
                    } else if ("0".equals(data.get(position).getManagerFlag())) {
                        rl_reply.setVisibility(View.VISIBLE);
                        rl_set_manager.setVisibility(View.GONE);
                        rl_receive_authority.setVisibility(View.GONE);
                        if ("0".equals(data.get(position).getReplyFlag())){
                            switch_button_reply.setChecked(false);
                            tv_reply.setText("授权回复");
                        }else{
                            switch_button_reply.setChecked(true);
                            tv_reply.setText("撤销回复");
                        }

                    } else if ("2".equals(data.get(position).getManagerFlag())) {
                        ToastUtils.makeText(SearShouQuan.this, "您还没有操作权限");
                        isBinding = false;
                        return;
                    }
                }

                // Reached for rows that were not rejected above. A managerFlag outside "0" to "2",
                // or a viewer role other than "1" or "2", also reaches here and shows the popup
                // with row visibility left from the previous click.
                isBinding = false;
                // Stored for senData, which sends it as the member id in every request.
                id = data.get(position).getId();

                // The popup opens under the clicked row, and the rl_canvers layout is shown with
                // it; the dismiss listener below hides it again.
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#E9E9E9")));
                mPopupWindow.showAsDropDown(view);
                mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.update();
                mCanversLayout.setVisibility(View.VISIBLE);
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCanversLayout.setVisibility(View.GONE);

            }
        });
    }

    private void searchPhoneOrName(String edValue) {


    }


    /**
     * Only the popup's delete text is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dele:

                path = ApiAuditoriumContext.DELETE_GROUP_PERSON;
                // Must be set before senData, because the success callback reads it to decide
                // whether to remove the row.
                isDeleteData = true;

                senData(path);


                break;
        }
    }

    /**
     * Sends one GET to the given endpoint for the member in id, adding groupId and the login
     * sequence from LoginUtil. For example, path P, groupId 7, id 42 and seq s give P +
     * "groupId=7&id=42&seq=s", so callers pass a path that already ends where the query parameters
     * begin.
     */
    public void senData(String path) {

        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        url = path + "groupId=" + groupId + "&id=" + id + "&seq="+ LoginUtil.getSeq(SearShouQuan.this);
        Log.e("SearShouQuan", "---------->" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, new ResponseHandler(new CallBack() {
            @Override
            public void onExecuteSSuccess(int rt, String er) {
                try {
                    if (rt == 0) {

                        // A delete success removes the row from the shared list here, before
                        // message 222 makes the handler call notifyDataSetChanged.
                        if(er != null && isDeleteData) {
                            isDeleteData = false;
                            data.remove(currentSelected);
                            handler.sendEmptyMessage(222);
                        }else if(er != null ){
                            isDeleteData = false;
                            // Any other success closes the loading dialog through 333 and shows a
                            // success toast; the switch keeps the state the user set.
                            handler.sendEmptyMessage(333);
                            Toast.makeText(SearShouQuan.this,"操作成功！",Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        isDeleteData = false;
                        handler.sendEmptyMessage(444);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOkhttpFail(int rt, String em) {
                isDeleteData = false;
                handler.sendEmptyMessage(444);
            }

            @Override
            public void onExecuteFail(int rt, String em) {
                isDeleteData = false;
                handler.sendEmptyMessage(444);
            }

            @Override
            public void onDownloading(int bytesPerSecond) {

            }
        }));

    }

    /**
     * Runs the search again for the current box text each time the activity resumes; an empty box
     * sends nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String edValue = et_search_context.getText().toString().trim();
        if ("".equals(edValue)) {

        }else{
            getData(edValue);
        }

    }
}
