/*
 * Shows a group chat's details, which arrive as Intent string extras, and lets the user clear the
 * group's local chat records, open a Q&A selection screen, open the member list, or dissolve or
 * leave the group. onCreate inflates the layout, binds the views in setView, fills them and
 * applies role-based visibility in iniit, and then wires the click listeners. Dissolving or
 * leaving runs in order: the button sets msg, deleteGroup asks for confirmation, deleteCiGroup
 * sends a GET request, and the callbacks set msgStr and post a code to handler. On the main
 * thread, handler dismisses the loading dialog, shows msgStr and, on success, clears the local
 * records and closes the page.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.EaseAlertDialog;
import com.solrorel.shq.utils.auditorium.SqlUtile;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * 群聊详情页
 */

public class AuditoriumDEtailstPage extends AppCompatActivity {

    private TextView tv_group_name_auditorium_details_number;// 群名称
    private TextView tv_group_auditorium_details_seq;// 群作号,字段名：seq
    private TextView tv_auditorium_details_group_number;// 群人数
    private TextView tv_auditorium_details_group_announcement;// 群公告
    private LinearLayout ll_empty_chat_records, ll_group_membership_group_name;// 清空聊天记录、群成员布局
    private ImageView iv_auditorium_details_back_key, iv_auditorium_details_search;// 返回key、选择问答
    private Button btn_promotion_meeting_retreat_or_dissolution;
    private PromptDialog promptDialog;
    /**
     * Each is filled from an Intent extra in iniit, and a missing extra leaves it null; the role
     * checks put the literal first, so a null flag matches no branch.
     */
    private String groupName, groupInfo, notice, personCount, groupId, managerFlag, groupPersonFlag;
    private boolean isRefresh;//是否刷新

    /**
     * Confirmation text chosen by the action button's click handler just before deleteGroup reads
     * it.
     */
    String msg;
    /**
     * Toast text written by the network callbacks before they post to handler, which reads it once
     * the message arrives.
     */
    private String msgStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setView, since findViewById only finds views once this layout is
        // inflated.
        setContentView(R.layout.activity_auditorium_detailst_page);

        // 初始化控件并加载数据
        setView();
        // Must run after setView, because it writes into the views that setView binds.
        iniit();
        // 设置点击事件
        setOnClickListener();


    }




    /*
    加载数据
     */
    private void iniit() {
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        groupInfo = getIntent().getStringExtra("groupInfo");
        notice = getIntent().getStringExtra("notice");
        personCount = getIntent().getStringExtra("personCount");
        managerFlag = getIntent().getStringExtra("managerFlag");
        groupPersonFlag = getIntent().getStringExtra("groupPersonFlag");

        // 把数据加载到控件上
        tv_group_name_auditorium_details_number.setText(groupName);// 群名称
        tv_group_auditorium_details_seq.setText(groupId);// 群作号,字段名：seq
        tv_auditorium_details_group_number.setText(personCount);// 群人数
        // The six spaces indent the first line, and string concatenation turns a null notice into
        // the text "null".
        tv_auditorium_details_group_announcement.setText("      "+notice);// 群公告
        tv_auditorium_details_group_announcement.setVisibility(View.VISIBLE);

        // managerFlag, // 群成员角色标志（0：非群成员,1:普通群成员,2:群主）
        if ("2".equals(managerFlag)) {
            btn_promotion_meeting_retreat_or_dissolution.setVisibility(View.VISIBLE);// 只有群主才显示
        }
        // Either flag being "0" takes this branch, so a manager flag of "1" with groupPersonFlag
        // "0" still loses the Q&A icon and member layout; the "1" branch runs only when neither
        // flag is "0".
        if ("0".equals(managerFlag) || "0".equals(groupPersonFlag)) {
            iv_auditorium_details_search.setVisibility(View.GONE);//消失问答按钮
            ll_group_membership_group_name.setVisibility(View.GONE);// 隐藏群成员布局
            btn_promotion_meeting_retreat_or_dissolution.setText("退出群聊");
        } else if ("1".equals(managerFlag)) {
            btn_promotion_meeting_retreat_or_dissolution.setText("退出群聊");
        }
    }


    /*
    点击事件
     */
    private void setOnClickListener() {
        // 清空聊天记录
        ll_empty_chat_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmptyChatRecords();
            }
        });
        // 返回key
        iv_auditorium_details_back_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 解散或退出群聊
        btn_promotion_meeting_retreat_or_dissolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner gets the dissolve prompt, and any other flag, null included, gets the
                // leave prompt; deleteCiGroup uses the same test to pick the endpoint.
                if ("2".equals(managerFlag)) {
                    msg = "是否解散该群？ 解散群后将不可恢复,请谨慎操作";
                } else {
                    msg = "是否退出该群？ 退出群后将不可恢复，请谨慎操作";
                }
                deleteGroup();
            }
        });

        // 选择问答
        iv_auditorium_details_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Q&A screen receives the group id and the role flag, so it can act on the
                // viewer's role.
                startActivity(new Intent(AuditoriumDEtailstPage.this,SearShouQuan.class).putExtra("groupId",groupId).putExtra("managerFlag",managerFlag));
            }
        });
        // 群成员布局点击事件
        ll_group_membership_group_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10000 tags this launch of the member list.
                startActivityForResult(new Intent(AuditoriumDEtailstPage.this, AuditoriumMemberList.class)
                .putExtra("groupId", groupId)
                .putExtra("managerFlag", managerFlag), 10000);

            }
        });
    }

    /*
    初始化控件
     */
    private void setView() {
        // Created before the view lookups; later code still checks it for null before showing or
        // dismissing it.
        promptDialog = new PromptDialog(this);
        // 群成员布局
        ll_group_membership_group_name = (LinearLayout) findViewById(R.id.ll_group_membership_group_name);
        // 选择问答
        iv_auditorium_details_search = (ImageView) findViewById(R.id.iv_auditorium_details_search);
        // 解散或退出群聊
        btn_promotion_meeting_retreat_or_dissolution = (Button) findViewById(R.id.btn_promotion_meeting_retreat_or_dissolution);
        // 返回key
        iv_auditorium_details_back_key = (ImageView) findViewById(R.id.iv_auditorium_details_back_key);
        // 群名称
        tv_group_name_auditorium_details_number = (TextView) findViewById(R.id.tv_group_name_auditorium_details_number);
        // 群作号,字段名：seq
        tv_group_auditorium_details_seq = (TextView) findViewById(R.id.tv_group_auditorium_details_seq);
        // 群人数
        tv_auditorium_details_group_number = (TextView) findViewById(R.id.tv_auditorium_details_group_number);
        // 群公告
        tv_auditorium_details_group_announcement = (TextView) findViewById(R.id.tv_auditorium_details_group_announcement);
        // 清空聊天记录
        ll_empty_chat_records = (LinearLayout) findViewById(R.id.ll_empty_chat_records);
    }

    /*
    删除群组
     */
    private void deleteGroup() {
        // Only a confirmed result reaches the network call; any other result does nothing.
        new EaseAlertDialog(AuditoriumDEtailstPage.this, null, msg,
                null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    deleteCiGroup();
                }
            }
        }, true).show();
    }

    /*
    解散群或退出群接口
     */
    private void deleteCiGroup() {
        if (promptDialog != null) {
            promptDialog.showLoading("删除中...");
        }

        String url;
        if ("2".equals(managerFlag)) {// 群主解散群
            // The group id is appended as given, and seq comes from LoginUtil for the logged-in
            // user; for example, group 123 and seq 88 give DELETE_GROUP + "groupId=123&seq=88".
            url = ApiAuditoriumContext.DELETE_GROUP + "groupId=" + groupId
                    + "&seq=" + LoginUtil.getSeq(AuditoriumDEtailstPage.this);
            LogUtils.e("hxl", "url==解散群接口===" + url);
        } else {// 群员退群
            url = ApiAuditoriumContext.GROUP_INTERFACE + "groupId=" + groupId
                    + "&seq=" + LoginUtil.getSeq(AuditoriumDEtailstPage.this);

            LogUtils.e("hxl", "url==退出群接口===" + url);

        }

        // Action code 0 tags this request, and onExecuteSSuccess handles only that code.
        OkhttpHelper.getInstance().doGetRequest(0, url, new ResponseHandler(new CallBack() {
            @Override
            public void onExecuteSSuccess(int action, String message) {
                switch (action) {
                    case 0:
                        // If the reply does not parse or lacks "success", the exception is
                        // printed and the failure message is sent.
                        try {
                            // 把字符串转换为JSONObject
                            JSONObject obj = new JSONObject(message);
                            // Only the success flag is read; any other text in the reply is
                            // ignored, and the toast shows a fixed word.
                            boolean success = obj.getBoolean("success");
                            if (success) {

                                msgStr = "成功";
                                // 91122 means success and 91121 means failure; handler's cases
                                // match these exact codes.
                                handler.sendEmptyMessage(91122);
                            } else {
                                msgStr = "失败";
                                handler.sendEmptyMessage(91121);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            msgStr = "失败";
                            handler.sendEmptyMessage(91121);
                        }
                        break;
                }
            }

            // The failure message is sent from here, so the loading dialog is dismissed on this path.
            @Override
            public void onExecuteFail(int action, String message) {
                msgStr = "失败";
                handler.sendEmptyMessage(91121);

            }

            @Override
            public void onOkhttpFail(int action, String message) {
                // A transport-level failure is treated the same way as a failure reported by the
                // server.
                msgStr = "失败";
                handler.sendEmptyMessage(91121);

            }



            // No progress is shown for this request.
            @Override
            public void onDownloading(int action) {

            }
        }));
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and can
     * touch the dialog, toasts and the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 91122:// 成功
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    // The local session messages are removed only after the server confirms; the
                    // broadcast then lets listeners refresh the group list before the page closes.
                    SqlUtile.Delete_group_session_message(groupId);
                    sendBroadcast(new Intent(ApiAuditoriumContext.UPDATA_GROUP_LIST));

                    ToastUtils.makeText(AuditoriumDEtailstPage.this, msgStr);
                    AuditoriumDEtailstPage.this.finish();

                    break;
                case 91121://失败
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    // The page stays open on failure, so the user can press the button again.
                    ToastUtils.makeText(AuditoriumDEtailstPage.this, msgStr);
                    break;
            }
        }
    };


    /*
    清空聊天记录
     */
    private void isEmptyChatRecords() {
        new EaseAlertDialog(AuditoriumDEtailstPage.this, null, "是否清空所有聊天记录",
                null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    // 清空聊天记录
                    int deleteResult = SqlUtile.Delete_group_session_message(groupId);
                    LogUtils.e("delete Db ", " deleteResult =  " + deleteResult);
                    // A negative result shows no toast.
                    if (deleteResult >= 0) {
                        ToastUtils.makeText(AuditoriumDEtailstPage.this, "清空所有聊天记录成功");
                    }
                    // 移除所有View并更新数据
                    Intent intent = new Intent(ApiAuditoriumContext.REMOVEALLVIEW_AND_UPDATE_DATA);
                    // Sent whenever the user confirms, whatever the delete result was.
                    sendBroadcast(intent);
                }
            }
        }, true).show();
    }
}
