/*
 * Collects search filters for group members and hands them back to the calling screen: a user
 * type, a province/city/area region, a mobile number and a name. Region choices cascade through
 * one GET request per level. getData asks for the children of parentId, and the success callback
 * parses them into map under the current level (0 province, 1 city, 2 area). It then posts SUCCESS
 * to handler2, which opens the province dialog or fills the city or area spinner for that level.
 * Picking a spinner item moves parentId to that item's id, advances currentPositon and fetches the
 * next level; names feed the confirm label and ids go into province, city and area.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.GetDowntownEntity;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

public class SearchGroupMemberActivity extends AppCompatActivity {
    private ImageView iv_search_member_details_back_key;
    private EditText et_mobile, et_name;
    private Button button_screen;
    private LinearLayout llSelectedCity, llSelectedUserType;
    private TextView tv_privileged_members, tv_agent, tv_off_line_service_center;
    private RelativeLayout r0, rl, rl2, rl3;
    private TextView tv_xueli, tv_nainxian;
    private AlertDialog alertDialogCity, alertDialogUserType;
    private Spinner sp_select_province, sp_select_city, sp_select_distory;
    private GetCitysAdapter adapterProvince, adapterCity, adapterDistory;
    private TextView btn_dialog_selected_cancel, btn_dialog_selected_confirm;
    private LinearLayout ll_dialog_view_selected_city, ll_dialog_view_selected_area;
    private PromptDialog promptDialog;
    /**
     * Message code handler2 switches on; the success callback sends it once a level's list is
     * parsed and stored in map.
     */
    public static final int SUCCESS = 91122;
    private String msgStr;
    /**
     * Id whose children the next getData call fetches: "1" for the province list, then replaced by
     * the picked province id and later by the picked city id.
     */
    private String parentId = "1";
    /**
     * Level the pending request belongs to (0 province, 1 city, 2 area); it picks both the map key
     * for the parsed list and which dialog or spinner handler2 refreshes.
     */
    private int currentPositon = 0;
    private int currentSelectId;

    /**
     * Created with the activity on the main thread, so it handles messages on the main looper and
     * its UI work runs there. The loading prompt opened by getData is closed here only on a
     * successful parse.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    // currentPositon is only ever set to 0, 1 or 2 in this class, so one of these
                    // cases runs for every SUCCESS.
                    switch (currentPositon) {
                        case 0:
                            showAlearDialogProvince();
                            break;
                        case 1:
                            showAlertDialogCity();
                            break;
                        case 2:
                            showAlertDialogArea();
                            break;
                    }

                    break;

            }
        }
    };
    //==============网络请求参数===========
    String type = "1";
    /**
     * Values returned to the caller. type defaults to "1", the same code the agent choice sets.
     * province, city and area hold entity ids, not names; they stay null until that level is
     * picked and are reset to null when a higher level changes.
     */
    String province;
    String city;
    String area;
    String mobile;
    String username;
    //===================================

    Map<Integer, List<GetDowntownEntity>> map = new HashMap<>();
    /**
     * Holds the latest parsed list. map keeps one list per level, and each fetch overwrites the
     * entry for the current currentPositon, so a re-picked province replaces the old city list
     * under key 1.
     */
    List<GetDowntownEntity> list1 = new ArrayList<>();
    ResponseHandler handler = new ResponseHandler(new CallBack() {


        @Override
        public void onDownloading(int total) {


        }

        @Override
        public void onExecuteSSuccess(int id, String response) {
            // getData always sends request id 0, so only those responses are handled here.
            if (id == 0) {
                try {
                    LogUtils.e("hxl", "response===2===" + response);
                    // The body must be a JSON array of GetDowntownEntity. On a JsonSyntaxException
                    // the trace is printed, nothing is stored and no SUCCESS is sent, so no dialog
                    // or spinner is refreshed for that level.
                    Type listType = new TypeToken<ArrayList<GetDowntownEntity>>() {
                    }.getType();
                    list1 = new Gson().fromJson(response, listType);
                    map.put(currentPositon, list1);
                    LogUtils.e("hxl", "list1======" + list1.toString());
                    handler2.sendEmptyMessage(SUCCESS);

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();

                }

            }
        }

        @Override
        public void onExecuteFail(int id, String exception) {

            // Request failures only show a toast; there is no retry, and the user can tap the
            // region row again.
            ToastUtils.makeText(SearchGroupMemberActivity.this, "获取数据失败");

        }

        @Override
        public void onOkhttpFail(int id, String exception) {

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group_member);
        // setView must run first, because the listeners below are attached to views it looks up;
        // swapping the two calls would hit null views.
        setView();
        setOnClickListener();

    }

    private void setOnClickListener() {
        //地区选择事件
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the cascade from the current parentId; the province dialog opens only
                // after this response arrives, through handler2 with level 0.
                getData();
                currentPositon = 0;
            }
        });
        //用户类型选择事件
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlearDialogUserType();
            }
        });
        //筛选按钮
        button_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text fields are read only when filtering; the other values come from what the
                // dialogs stored. With no region picked, the Intent carries type "1" with null
                // province, city and area.
                mobile = et_mobile.getText().toString().trim();
                username = et_name.getText().toString().trim();
                LogUtils.e("hxl", "====5555===province=" + province + "==city=" + city + "==area==" + area + "=type=" + type + "==mobile=" + mobile + "===username======" + username);
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", area);
                intent.putExtra("type", type);
                intent.putExtra("mobile", mobile);
                intent.putExtra("username", username);
                // The caller gets result code 1000 with these six extras; finish then returns to
                // it.
                setResult(1000, intent);
                finish();

            }
        });
        iv_search_member_details_back_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showAlearDialogUserType() {
        // The dialog and its option listeners are set up once and reused on every later tap.
        if (alertDialogUserType == null) {
            alertDialogUserType = new AlertDialog.Builder(this).create();
            tv_privileged_members = llSelectedUserType.findViewById(R.id.tv_privileged_members);
            tv_agent = llSelectedUserType.findViewById(R.id.tv_agent);
            tv_off_line_service_center = llSelectedUserType.findViewById(R.id.tv_off_line_service_center);

            setOnClickUserTypeViews();
        }
        // Window size and gravity are applied on every show, giving a full-width, content-high
        // dialog centered on screen.
        Window window = alertDialogUserType.getWindow();
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置为居中
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(attributes);
        alertDialogUserType.setView(llSelectedUserType);
        alertDialogUserType.show();
    }

    private void setOnClickUserTypeViews() {
        tv_privileged_members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_nainxian.setText("特权成员");
                // Privileged members ("3") have no region, so the row is hidden; this does not
                // reset province, city or area, which keep any earlier picks.
                rl3.setVisibility(View.GONE);
                type = "3";
                alertDialogUserType.dismiss();
            }
        });
        tv_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_nainxian.setText("代理商");
                // Agent ("1") and offline service center ("2") both bring the region row back.
                type = "1";
                rl3.setVisibility(View.VISIBLE);
                alertDialogUserType.dismiss();
            }
        });
        tv_off_line_service_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_nainxian.setText("线下服务中心");
                type = "2";
                rl3.setVisibility(View.VISIBLE);
                alertDialogUserType.dismiss();
            }
        });

    }

    //获取数据
    private void getData() {
        if (promptDialog != null) {
            // Dismissed by handler2 once SUCCESS arrives.
            promptDialog.showLoading("正在加载数据,请稍后...");
        }

        // For example, the first region tap with parentId "1" requests GET_DOWNTOWN followed by
        // "parentId=1".
        String url = ApiAuditoriumContext.GET_DOWNTOWN + "parentId=" + parentId;
        LogUtils.e("hxl", "url======" + url);

        // Request id 0 is the only id onExecuteSSuccess handles.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);

    }

    private void setView() {
        promptDialog = new PromptDialog(this);
        iv_search_member_details_back_key = findViewById(R.id.iv_search_member_details_back_key);
        // Both dialog layouts are inflated once without a parent and passed to their dialogs on
        // each show, so the same views and listeners persist across openings.
        llSelectedCity = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_view_set_city_and_district, null);
        llSelectedUserType = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_view_select_user_type, null);
        r0 = findViewById(R.id.r0);
        rl = findViewById(R.id.rl);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);
        tv_xueli = findViewById(R.id.tv_xueli);
        tv_nainxian = findViewById(R.id.tv_nainxian);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);
        button_screen = findViewById(R.id.button_screen);


    }

    //显示省市区选择对话框
    private void showAlearDialogProvince() {
        // Built on the first province response only; the spinners and their listeners are wired
        // here once.
        if (alertDialogCity == null) {
            alertDialogCity = new AlertDialog.Builder(this,R.style.mystyle).create();
            sp_select_province = (Spinner) llSelectedCity.findViewById(R.id.sp_select_province);
            sp_select_city = (Spinner) llSelectedCity.findViewById(R.id.sp_select_city);
            sp_select_distory = (Spinner) llSelectedCity.findViewById(R.id.sp_select_distory);

            btn_dialog_selected_cancel = (TextView) llSelectedCity.findViewById(R.id.btn_dialog_selected_cancel);
            btn_dialog_selected_confirm = (TextView) llSelectedCity.findViewById(R.id.btn_dialog_selected_confirm);
            ll_dialog_view_selected_city = (LinearLayout) llSelectedCity.findViewById(R.id.ll_dialog_view_selected_city);
            ll_dialog_view_selected_area = (LinearLayout) llSelectedCity.findViewById(R.id.ll_dialog_view_selected_area);
            // City and area rows stay hidden until their lists arrive and showAlertDialogCity or
            // showAlertDialogArea reveals them.
            ll_dialog_view_selected_city.setVisibility(View.INVISIBLE);
            ll_dialog_view_selected_area.setVisibility(View.INVISIBLE);

            setOnClickProvinceViews();
        }
        Window window = alertDialogCity.getWindow();
        window.setGravity(Gravity.BOTTOM); // dialog显示在底部
        window.setWindowAnimations(R.style.mystyle);
        // Clearing the decor view's padding lets the bottom sheet reach both screen edges together
        // with the MATCH_PARENT width.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(attributes);
        alertDialogCity.setView(llSelectedCity);
        alertDialogCity.show();
    }

    /**
     * Display names for the confirm label, kept separate from the id fields sent back to the
     * caller.
     */
    private String provinceContext = "";
    private String cityContext = "";
    private String areaContext = "";
    /**
     * True only while the province listener runs, around the city fetch it starts.
     */
    private boolean isClick;
    /**
     * Starts true, so the spinner's own initial selection on first layout already fetches the
     * cities of the first province.
     */
    private boolean isFirstRunningProvinec = true;

    private void setOnClickProvinceViews() {
        adapterProvince = new GetCitysAdapter(this, map.get(0));
        sp_select_province.setAdapter(adapterProvince);
        sp_select_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new province makes the old area list stale, so that row is hidden until a new
                // city's areas load.
                ll_dialog_view_selected_area.setVisibility(View.INVISIBLE);
                if (isFirstRunningProvinec) {
                    if (adapterProvince != null) {
                        parent.setVisibility(View.VISIBLE);
                        // Choosing a province clears the city and area names and ids. Confirm then
                        // shows only the province until a new city is chosen.
                        provinceContext = adapterProvince.getItem(position).getName();
                        LogUtils.e("hxl", "您选择的是：\"+provinceContext=========" + provinceContext);
                        isClick = true;
                        areaContext = "";
                        cityContext = "";
                        area = null;
                        city = null;
                        currentPositon = 1;
                        // The province id becomes the parent for the city fetch and is also the
                        // province value returned to the caller.
                        parentId = adapterProvince.getItem(position).getId();
                        province = parentId;
                        getData();
                        isClick = false;
                    }
                } else {
                    isFirstRunningProvinec = true;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                parent.setVisibility(View.VISIBLE);
            }
        });
        // 重置上次选中位置，使重复选中同一项也会回调
        sp_select_province.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Setting the spinner's last-selected position to invalid makes the next selection
                // count as a change. Returning false lets the spinner still handle the touch and
                // open its list. If the field can't be reached, the trace is printed and
                // re-picking the same item just fires no callback.
                Field field = null;
                try {
                    field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);
                    field.setInt(sp_select_province, AdapterView.INVALID_POSITION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Same reset for the city spinner, so picking the same city again refetches its areas.
        sp_select_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Field field = null;
                try {
                    field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);
                    field.setInt(sp_select_city, AdapterView.INVALID_POSITION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Same reset for the area spinner, so re-picking an area re-records its name and id.
        sp_select_distory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Field field = null;
                try {
                    field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);
                    field.setInt(sp_select_distory, AdapterView.INVALID_POSITION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        btn_dialog_selected_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; names and ids stored by spinner callbacks stay
                // set.
                if (alertDialogCity != null) {
                    alertDialogCity.dismiss();
                }
            }
        });
        btn_dialog_selected_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows as many levels as are named. For example, province "A" with city "B" and
                // no area gives "A-B"; with area "C" it gives "A-B-C".
                if ("".equals(cityContext)) {
                    tv_xueli.setText(provinceContext);

                } else if ("".equals(areaContext)) {
                    tv_xueli.setText(provinceContext + "-" + cityContext);
                } else {
                    tv_xueli.setText(provinceContext + "-" + cityContext + "-" + areaContext);
                }
                LogUtils.e("hxl", provinceContext + "-" + cityContext + "-" + areaContext);
                alertDialogCity.dismiss();
            }
        });

    }

    List<String> citysList = new ArrayList<>();
    /**
     * Set false when the city spinner gets its adapter, so the spinner's automatic first selection
     * is skipped and only flips it back to true; later picks fetch areas.
     */
    private boolean isFirstRunningCity = true;

    private void showAlertDialogCity() {
        ll_dialog_view_selected_city.setVisibility(View.VISIBLE);

        if (adapterCity == null) {
            isFirstRunningCity = false;
            // The first city list creates the adapter and listener; later lists only replace the
            // adapter's data.
            adapterCity = new GetCitysAdapter(this, map.get(1));
            sp_select_city.setAdapter(adapterCity);
            sp_select_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (isFirstRunningCity) {
                        if (adapterCity != null) {
                            parent.setVisibility(View.VISIBLE);
                            // Level 2 routes the coming response into map key 2 and
                            // showAlertDialogArea.
                            currentPositon = 2;
                            // A new city clears the area picked under the old one.
                            areaContext = "";
                            area = null;
                            cityContext = adapterCity.getItem(position).getName();
                            // The city id becomes the parent for the area fetch and the city value
                            // returned to the caller.
                            parentId = adapterCity.getItem(position).getId();
                            city = parentId;
                            getData();
                            LogUtils.e("hxl", "您选择的是：\"+ cityContext=========" + cityContext);
                            LogUtils.e("hxl", "parentId=========" + parentId);
                        }
                    } else {
                        isFirstRunningCity = true;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    parent.setVisibility(View.VISIBLE);
                }
            });
        } else {
            adapterCity.setDataAndUpdata(map.get(1));

        }

    }

    private void showAlertDialogArea() {
        // By the time this runs from a SUCCESS message the province listener has finished, so
        // isClick is false and the area row is shown.
        if (isClick) {
            ll_dialog_view_selected_area.setVisibility(View.INVISIBLE);
        } else {
            ll_dialog_view_selected_area.setVisibility(View.VISIBLE);
        }

        if (adapterDistory == null) {
            adapterDistory = new GetCitysAdapter(this, map.get(2));
            sp_select_distory.setAdapter(adapterDistory);
            sp_select_distory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // There is no first-run guard here, so the spinner's initial selection also
                    // records the first area's name and id.
                    if (adapterDistory != null) {
                        areaContext = adapterDistory.getItem(position).getName();
                        LogUtils.e("hxl", "您选择的是：\"+ areaContext" + areaContext);
                        parent.setVisibility(View.VISIBLE);
                        area = adapterDistory.getItem(position).getId();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    parent.setVisibility(View.VISIBLE);
                }
            });
        } else {
            LogUtils.e("hxl", " =====33333333333333=====");
            adapterDistory.setDataAndUpdata(map.get(2));
        }

    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
