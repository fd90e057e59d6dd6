/*
 * Shows one group member's profile and lets the viewing user change that member's reply, manager
 * and receive switches or delete the member. onCreate binds the views and reads the viewer's role,
 * the group id and the member from the Intent. It then decides which switches to show and attaches
 * their listeners before filling in the profile. Each switch change or confirmed delete goes
 * through senData as a GET request. handler1 turns the reply into a numbered message for handler,
 * which shows a toast and flips the switch back if a switch request failed. Shared flags track
 * which request is in flight and whether any was sent, so leaving the screen can report result
 * 2000.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.GroupMemberEntity;
import com.solrorel.shq.bean.AuditoriumBean.SearShouQuanRoot;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.EaseAlertDialog;
import com.solrorel.shq.utils.auditorium.SwitchButton;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * @Description:查看剧院组成员详情
 */
public class SeeGroupMemberDetails extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_see_group_member_details_back_key;
    private CircleImageView iv_see_group_member_img;
    private TextView tv_see_group_member_name,tv_see_group_member_mobile,tv_see_group_member_user_type,tv_see_group_member_region;
    /**
     * managerFlag is the viewer's role, passed in the Intent. The member's own role comes from
     * itemEntity.getManagerFlag() and uses the same codes.
     */
    private String managerFlag,path,url,groupId;// 1:管理员，2：创建者，0：其他
    private String province = "";
    private String city = "";
    private String area = "";
    private String street = "";
    /**
     * The member being shown, read from the Intent's "itemEntity" extra. Its id, role and flags
     * drive both the switches and every request URL.
     */
    GroupMemberEntity.Data.GroupMemberList itemEntity;
    /**
     * currentTv records which switch fired last, by its label view, so revertSwitch can tell which
     * switch to flip back.
     */
    private TextView  quxiao,shouqun,dele,out,currentTv,tv_set_manager,tv_reply,tv_receive_authority;
    SwitchButton switch_button_set_manager, switch_button_reply, switch_button_receive_authority;
    SearShouQuanRoot searShouQuanRoot;
    /**
     * Set once any permission request has been sent. replyLoadData then returns result 2000 on
     * leaving.
     */
    private boolean isFresh;
    private LinearLayout ll_group;
    private List<SearShouQuanRoot.Data> data;
    RelativeLayout rl_reply, rl_set_manager, rl_receive_authority;
    private PromptDialog promptDialog;
    /**
     * True while a delete request is in flight. handler1 reads it to choose the delete message
     * codes (222/444) over the switch codes (333/555), and every callback resets it.
     */
    private boolean isDeleteData;
    /**
     * Guards the switch listeners while revertSwitch flips a switch in code, so the flip-back does
     * not send another request.
     */
    private boolean isReverting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_group_member_details);
        // Views must be bound first, because setOnClicListener and setData below use them.
        setView();
        Intent intent = getIntent();
        managerFlag = intent.getStringExtra("managerFlag");
        groupId = intent.getStringExtra("groupId");
        // If this extra is missing, itemEntity is null and the log call two lines down throws.
        itemEntity = (GroupMemberEntity.Data.GroupMemberList) intent.getSerializableExtra("itemEntity");
        LogUtils.e("hxl", "managerFlag====" + managerFlag);
        LogUtils.e("hxl", "itemEntity.getManagerFlag()====" + itemEntity.getManagerFlag());
        LogUtils.e("hxl", "itemEntity1====" + itemEntity.toString());
        // Switch states are set inside this call before their listeners are attached, so the
        // initial setChecked calls send no requests.
        setOnClicListener();
        setData(itemEntity);
    }

    private void setOnClicListener(){
        iv_see_group_member_details_back_key.setOnClickListener(this);
        // Nothing can be changed for the group creator, or for another manager when the viewer is
        // also a manager. The whole ll_group section is hidden and the method returns before any
        // switch listener is attached.
        if ("2".equals(itemEntity.getManagerFlag()) || ("1".equals(itemEntity.getManagerFlag()) && "1".equals(managerFlag))) {
            ll_group.setVisibility(View.GONE);
            return;
        } else if ("2".equals(managerFlag)) { //创建者
            if ("1".equals(itemEntity.getManagerFlag())) {
                LogUtils.e("hxl", "data.get(i).getGrabReplyFlag()=======" + itemEntity.getManagerFlag());
                rl_receive_authority.setVisibility(View.VISIBLE);
                switch_button_receive_authority.setChecked("1".equals(itemEntity.getGrabReplyFlag()));
                rl_reply.setVisibility(View.GONE);
                rl_set_manager.setVisibility(View.VISIBLE);
                switch_button_set_manager.setChecked(true);
                tv_set_manager.setText("取消管理");
            } else if ("0".equals(itemEntity.getManagerFlag())) {
                rl_reply.setVisibility(View.VISIBLE);
                rl_set_manager.setVisibility(View.VISIBLE);
                rl_receive_authority.setVisibility(View.GONE);
                // Any replyFlag other than "0", including null, shows the reply switch as checked.
                if ("0".equals(itemEntity.getReplyFlag())) {
                    switch_button_reply.setChecked(false);
                } else {
                    switch_button_reply.setChecked(true);
                }
                switch_button_set_manager.setChecked(false);
                tv_set_manager.setText("设为管理");
                tv_reply.setText("授权回复");
            } else if ("2".equals(itemEntity.getManagerFlag())) {
                ToastUtils.makeText(this, "您还没有操作权限");
                return;
            }

        } else if ("1".equals(managerFlag)) {//管理员
            if ("1".equals(itemEntity.getManagerFlag())) {
                rl_receive_authority.setVisibility(View.GONE);
                rl_reply.setVisibility(View.GONE);
                rl_set_manager.setVisibility(View.GONE);
                ToastUtils.makeText(this, "您还没有操作权限");
                return;
            }else if ("0".equals(itemEntity.getManagerFlag())) {
                rl_reply.setVisibility(View.VISIBLE);
                rl_set_manager.setVisibility(View.GONE);
                rl_receive_authority.setVisibility(View.GONE);
                    if ("0".equals(itemEntity.getReplyFlag())) {
                        switch_button_reply.setChecked(false);
                        tv_reply.setText("授权回复");
                    } else {
                        switch_button_reply.setChecked(true);
                        tv_reply.setText("撤销回复");
                    }
            } else if ("2".equals(itemEntity.getManagerFlag())) {
                ToastUtils.makeText(this, "您还没有操作权限");
                return;
            }
        }
        // Each listener picks the grant or revoke endpoint from the switch's new state, records
        // itself in currentTv for a possible revert, and marks isFresh.
        switch_button_reply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isReverting) return;
                currentTv = tv_reply;
                if (switch_button_reply.isChecked()) {
                    LogUtils.e("hxl", "授权回复权");
                    path = ApiAuditoriumContext.AUTHORIZED_TO_REHABILITATION;
                    senData(path);
                    isFresh = true;
                } else {
                    LogUtils.e("hxl", "取消回复权");
                    path = ApiAuditoriumContext.RIGHT_OF_RECOVERY;
                    senData(path);
                    isFresh = true;
                }
            }
        });
        switch_button_set_manager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isReverting) return;
                currentTv = tv_set_manager;
                if (switch_button_set_manager.isChecked()) {
                    LogUtils.e("hxl", "授权管理员");
                    path = ApiAuditoriumContext.SET_GOURP_MANAGER;
                    senData(path);
                    isFresh = true;
                } else {
                    LogUtils.e("hxl", "取消管理员");
                    path = ApiAuditoriumContext.CANCEL_GOURP_MANAGER;
                    senData(path);
                    isFresh = true;
                }
            }
        });
     // Both states use the same RECEIVE_AUTHORITY endpoint and differ only by the flag parameter.
     // For example, turning it on sends path + "flag=1&" + "groupId=…&id=…&seq=…".
     switch_button_receive_authority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  if (isReverting) return;
                  currentTv = tv_receive_authority;
                  if (switch_button_receive_authority.isChecked()) {
                      LogUtils.e("hxl", "授权接收");
                      path = ApiAuditoriumContext.RECEIVE_AUTHORITY;
                      senData(path + "flag=1&");
                      isFresh = true;
                  } else {
                      LogUtils.e("hxl", "取消接收");
                      path = ApiAuditoriumContext.RECEIVE_AUTHORITY;
                      senData(path + "flag=0&");
                      isFresh = true;
                  }
              }
       });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dele:
                deleteGroupMenber();
                break;
            case R.id.iv_see_group_member_details_back_key:
                replyLoadData();
                break;
        }
    }

    /**
     * Nothing is sent until the user confirms. On confirm, the delete text is made unclickable so
     * the request cannot be repeated; handler1 makes it clickable again on any outcome.
     * isDeleteData is set before senData so the reply is treated as the delete's.
     */
    private void deleteGroupMenber(){
        final EaseAlertDialog alertDialog = new EaseAlertDialog(this, null,
                "是否删除该成员？ 删除后将不可恢复，请谨慎操作", null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    LogUtils.e("dele", "============dele==========");
                    dele.setClickable(false);
                    path = ApiAuditoriumContext.DELETE_GROUP_PERSON;
                    isDeleteData  = true;
                    senData(path);
                }
            }
        }, true);
        alertDialog.show();
    }
    /**
     * Any currentTv other than the reply or receive label falls back to the manager switch.
     * isReverting is true only for the duration of the flip, which keeps the listener from
     * treating it as a user change.
     */
    private void revertSwitch() {
        SwitchButton sb = currentTv == tv_reply ? switch_button_reply
                : currentTv == tv_receive_authority ? switch_button_receive_authority : switch_button_set_manager;
        isReverting = true;
        sb.setChecked(!sb.isChecked());
        isReverting = false;
    }
    /**
     * Result 2000 is set only if a switch request was sent; the screen closes either way. A
     * successful delete sets 2000 separately in handler.
     */
    private void replyLoadData() {
        if (isFresh) {
            setResult(2000);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after finishing means the back key press is consumed here instead of
        // reaching the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            replyLoadData();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the full URL by appending groupId, the member id and the stored seq to the given
     * endpoint. The endpoint must already end in a form the query can follow. The reply comes back
     * through handler1 with request type 0.
     */
    public void senData(String path) {
        if (promptDialog!=null) {
            promptDialog.showLoading("保存中...");
        }
        url = path + "groupId=" + groupId + "&id="+ itemEntity.getId()+"&seq=" + LoginUtil.getSeq(SeeGroupMemberDetails.this);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler1);
        LogUtils.e("--------url---", "---------->" + url);
    }

    /**
     * Message codes: 222 means the delete succeeded (closes the screen with result 2000), 333
     * means a switch change succeeded, 444 means the delete failed, and 555 means a switch change
     * failed (the switch is flipped back). The messages are sent empty, so msg.obj is null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 222:
                   if (promptDialog!=null) {
                       promptDialog.dismiss();
                   }
                    ToastUtils.makeText(SeeGroupMemberDetails.this, "删除成功！");
                    setResult(2000);
                    finish();
                    break;
                case 333:
                    if (promptDialog!=null) {
                        promptDialog.dismiss();
                    }
                    ToastUtils.makeText(SeeGroupMemberDetails.this, "操作成功！");
                    break;
                case 444:
                    if (promptDialog!=null) {
                        promptDialog.dismiss();
                    }
                    ToastUtils.makeText(SeeGroupMemberDetails.this, "删除失败，请重新尝试");
                    break;
                case 555:
                    if (promptDialog!=null) {
                        promptDialog.dismiss();
                    }
                    revertSwitch();
                    ToastUtils.makeText(SeeGroupMemberDetails.this, "操作失败，请重新尝试");
                    break;
            }
        }
    };
    /**
     * The delete text is re-enabled and isDeleteData cleared on every callback path except
     * onDownloading. Switch and delete failures then diverge only by message code.
     */
    ResponseHandler handler1 = new ResponseHandler(new CallBack() {
        //失败
        @Override
        public void onOkhttpFail(int type, String msg) {
            // A transport failure during a delete posts 444. Any other failure posts 555, which
            // reverts the last switch.
            dele.setClickable(true);
            handler.sendEmptyMessage(isDeleteData ? 444 : 555);
            isDeleteData = false;
        }
        //执行失败
        @Override
        public void onExecuteFail(int status, String msg) {
            dele.setClickable(true);
            handler.sendEmptyMessage(isDeleteData ? 444 : 555);
            isDeleteData = false;
        }
        //执行成功
        @Override
        public void onExecuteSSuccess(int code, String msg) {
            dele.setClickable(true);
            // The flag is copied and cleared before the body is parsed, so a later switch request
            // is not mistaken for a delete.
            boolean wasDelete = isDeleteData;
            isDeleteData = false;
            // When code is not 0, or msg is null, no message is posted: the toast is not shown and
            // the switch keeps its new state.
            if (code == 0) {
                try {
                    LogUtils.e("-----result---------", "---------->" + url);
                    // isDeleteData, read into wasDelete, decides whether the reply belongs to the
                    // delete request or to one of the switch requests.
                    if (msg!=null&&wasDelete) {
                        // Success is judged only by whether the body text contains "true".
                        if (msg.contains("true")) {
                            handler.sendEmptyMessage(222);
                        } else {
                            handler.sendEmptyMessage(444);
                            }
                    } else if (msg!=null){
                        isDeleteData = false;
                        // Switch requests map to 333 on success and 555 otherwise, which turns the
                        // switch back; the screen stays open either way.
                        handler.sendEmptyMessage(msg.contains("true") ?333:555);

                         }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //下载中
        @Override
        public void onDownloading(int type) {
        }
    });

    /**
     * Called after setOnClicListener in onCreate and writes only text and the image, so it does
     * not affect the switches.
     */
    private void setData(GroupMemberEntity.Data.GroupMemberList itemEntity) {
        tv_see_group_member_name.setText(itemEntity.getName());
        String mobile = "";
        // A null mobile leaves the line empty instead of showing the "电话号码: " prefix alone.
        if (itemEntity.getMobile()!=null) {
            mobile = "电话号码: "+ itemEntity.getMobile();
        }
        tv_see_group_member_mobile.setText(mobile);
        String userType = "";
        String  type = itemEntity.getType();
        // A Java switch on a String throws if getType() returns null, so type must be set. Codes
        // other than "1", "2" and "3" leave the label empty.
        switch (type){
            case "1"://代理商
                userType = "代理商";
                break;
                case "2"://线下服务中心
                userType = "线下服务中心";
                break;
            case "3"://特权成员
                userType ="特权成员";
                break;
        }
        tv_see_group_member_user_type.setText(userType);
        if (itemEntity.getProvince()!=null) {
            province = itemEntity.getProvince();
        }
        if (itemEntity.getCity()!=null) {
            city = itemEntity.getCity();
        }
        if (itemEntity.getArea()!=null) {
            area = itemEntity.getArea();
        }
        // Null parts are skipped. For example, province "广东", city "深圳" and a null area give
        // "广东深圳". When all three are empty, "未设置" is shown instead.
        tv_see_group_member_region.setText("".equals(province+city+area) ?"未设置":province+city+area);
        // The app logo is shown until Glide finishes loading the head portrait.
        Glide.with(this).load(itemEntity.getHeadPortraitUrl()).placeholder(R.mipmap.logo).into(iv_see_group_member_img);
    }

    private void setView() {
        iv_see_group_member_details_back_key  = (ImageView) findViewById(R.id.iv_see_group_member_details_back_key);
        ll_group = (LinearLayout) this.findViewById(R.id.ll_group);
        dele = (TextView) this.findViewById(R.id.dele);
        // The delete text gets its click listener here. The back arrow gets its listener later, in
        // setOnClicListener.
        dele.setOnClickListener(this);
        rl_reply = (RelativeLayout) this.findViewById(R.id.rl_reply);
        rl_set_manager = (RelativeLayout) this.findViewById(R.id.rl_set_manager);
        rl_receive_authority = (RelativeLayout)this.findViewById(R.id.rl_receive_authority);
        tv_set_manager = (TextView) this.findViewById(R.id.tv_set_manager);
        tv_reply = (TextView) this.findViewById(R.id.tv_reply);
        tv_receive_authority = (TextView)this.findViewById(R.id.tv_receive_authority);
        switch_button_set_manager = (SwitchButton) this.findViewById(R.id.switch_button_set_manager);
        switch_button_reply = (SwitchButton) this.findViewById(R.id.switch_button_reply);
        switch_button_receive_authority = (SwitchButton) this.findViewById(R.id.switch_button_receive_authority);
        iv_see_group_member_img = (CircleImageView) findViewById(R.id.iv_see_group_member_img);
        tv_see_group_member_name = (TextView)findViewById(R.id.tv_see_group_member_name);
        tv_see_group_member_mobile = (TextView)findViewById(R.id.tv_see_group_member_mobile);
        tv_see_group_member_user_type = (TextView)findViewById(R.id.tv_see_group_member_user_type);
        tv_see_group_member_region = (TextView)findViewById(R.id.tv_see_group_member_region);
    }

    @Override
    protected void onDestroy() {
        handler1.setmCallback(handler1);
        super.onDestroy();
    }
}
