/*
 * Lets the user pick a service area and save it to the server. The address row opens
 * JobProvince_cityActivity for a result, and onActivityResult stores province, city, town and
 * townid and shows them as one string. Save posts the shown text with the login seq and townid as
 * JSON. On a "200" reply it hands the text back to the caller. A wheel picker built by showAddress
 * shows either the street list or three linked province/city/area lists; isStreen decides which,
 * and the picker's listener reads it when the user confirms.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.pickerview.ProvinceCityAreaBean;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

@Deprecated public class ReSnachtRangeActivity extends BaseStatusbarActivity implements CallBack {

  /**
   * 显示地址选择器
   */
  public static final int MSG_SHOW_ADDRESS = 0x000;
  ImageView ivBack;
  TextView tvTitle;
  TextView tvRightText;
  TextView tvSnachtServiewAdree;
  TextView tvSnachtServiewRangeAdree;
  TextView tvSnachtServiewStreen;
  TextView tvSnachtMyInfoTitle;
  private String serviceStreet, serviceArea;
  /**
   * Trimmed address text taken when save is tapped; the success callback returns this value, so it
   * is the text as it stood at save time.
   */
  private String mServiewStreen;
  // 是否显示街道
  private boolean isStreen = false;
  private Thread thread;
  // 地址数据
  private String province;
  // 城市
  private String city;
  //地区
  private String area;
  //镇
  private String town;
  //街道id，传服务器
  private String townid;
  //更新城市
  private HashMap<String, String> map;
  private LngLatUtil lngLatUtil;
  /*
   * 地址利用 3层
   */
  private ArrayList<ProvinceCityAreaBean> options1Items;
  /**
   * City names indexed by province position, then city position, in step with options1Items; the
   * picker listener reads them with the same indexes it used there.
   */
  private LinkedList<ArrayList<String>> options2Items;
  /**
   * Area names indexed by province, city and area positions, matching the nesting of
   * options1Items, so options3 picks both an area name and its street children.
   */
  private LinkedList<ArrayList<ArrayList<String>>> options3Items;
  /**
   * Replaced each time showAddress runs; the cancel and done buttons in its custom layout read
   * this field, so they act on the newest picker.
   */
  private OptionsPickerView optionsPickerView;
  /**
   * Streets under the chosen area, set only when the three-level picker is confirmed; the street
   * row will not open while this is null or empty.
   */
  private List<ProvinceCityAreaBean> mStreenList;
  //是否加载了地址
  private boolean isLoadAddress = false;
  /**
   * On MSG_SHOW_ADDRESS it marks addresses as loaded, builds a new picker, gives it the
   * three-level lists and shows it. setPicker must come after showAddress, because showAddress
   * replaces optionsPickerView.
   */
  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_SHOW_ADDRESS:
          isLoadAddress = true;
          // 显示
          showAddress();
          // 添加数据源
          optionsPickerView.setPicker(options1Items, options2Items, options3Items);
          optionsPickerView.show();
          break;
      }
    }
  };
  /**
   * Reads the current service street and area when a bundle is given; a null bundle leaves both
   * null and is still passed to the superclass.
   */
  @Override
  public boolean initBundle(Bundle parms) {
    if (parms != null) {
      serviceStreet = parms.getString("serviceStreet");
      serviceArea = parms.getString("serviceArea");
    }
    return super.initBundle(parms);
  }

  @Override protected void initView() {
    super.initView(this);
    tvTitle.setText("服务范围");
    tvRightText.setVisibility(View.VISIBLE);
    tvRightText.setText("保存");

  }

  /**
   * Creates the request map and the empty picker lists, so later code never meets a null
   * collection; nothing here fills the lists.
   */
  @Override protected void initData() {
    map = new HashMap<>();
    options1Items = new ArrayList<>();
    options2Items = new LinkedList<>();
    options3Items = new LinkedList<>();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_re_snacht_range;
  }

  /**
   * Handles taps by view id. Choosing an address clears isStreen before leaving, so the next
   * picker confirm counts as an address. The street row sets isStreen before building a one-level
   * picker from mStreenList.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.ll_service_addre:
        isStreen = false;
        Intent intent = new Intent(this, JobProvince_cityActivity.class);
        startActivityForResult(intent, 0);
        break;
      case R.id.ll_service_streen:
        // Streets exist only after an area that has street children was confirmed in the
        // three-level picker; until then a toast asks for a city area.
        if (mStreenList == null || mStreenList.size() == 0) {
          ToastUtils.makeText(mContext, "请选择城市地区(该区数据缺失)");
          return;
        }
        isStreen = true;
        showAddress();
        optionsPickerView.setPicker(mStreenList);
        optionsPickerView.show();
        break;
      case R.id.tv_right_text://保存
        saveAdree();
        break;
    }
  }

  /**
   * Request code 0 is the address screen started from the address row; other codes and a null
   * intent are ignored. The text joins province, city and town with no separator, so "A", "B" and
   * "C" show as "ABC".
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (data != null) {
      switch (requestCode) {
        case 0:
          // 解析返回的地址数据
          province = data.getStringExtra("Province");
          city = data.getStringExtra("city");
          town = data.getStringExtra("town");
          area = province + city + town;
          townid = data.getStringExtra("townid");
          tvSnachtServiewAdree.setText(area);
          break;
        default:
          break;
      }
    }
  }

  //保存地址
  private void saveAdree() {
    // Saves whatever the address view shows, whether it came from the address screen or the
    // picker; empty text shows a toast and sends nothing.
    mServiewStreen = tvSnachtServiewAdree.getText().toString().trim();
    if (TextUtils.isEmpty(mServiewStreen)) {
      ToastUtils.makeText(mContext,getString(R.string.re_addre));
      return;
    }
    map.put("seq", LoginUtil.getSeq(mContext));
    map.put("streetEncoding",townid);
    map.put("detailedAddr", mServiewStreen);
    String json = getMyGson().toJson(map);
    // Request id 0 is the case that onExecuteSSuccess handles.
    HttpInfo info = getHttpInfo(0, "http://api.example:24881/users/updateUser", RequestType.POST_JSON).setRequestTag("area").addParamJson(json).build();
    // Runs in the background and reports back through this activity's CallBack methods.
    OkHttpUtil.Builder().build().doAsync(info, this);
  }


  /**
   * Any failed request shows a failure toast and changes no state, so the user can tap save again.
   */
  @Override public void onExecuteFail(HttpInfo info) {
    ToastUtils.makeText(mContext, "修改失败");
  }

  /**
   * Success needs the reply's code field to print as "200". The saved text then goes back to the
   * caller as "serviceStreet" with result code 100, and the screen closes. Any other code leaves
   * the screen open with no message.
   */
  @Override public void onExecuteSSuccess(HttpInfo info) {
    String retDetail = info.getRetDetail();
    switch (info.getRequestId()) {
      case 0:
        Object modfiys = JsonUtil.toMap(retDetail).get("code");
        if ("200".equals(modfiys + "")) {
          ToastUtils.makeText(mContext,"修改成功");
          Intent intent = getIntent();
          intent.putExtra("serviceStreet",mServiewStreen);
          ReSnachtRangeActivity.this.setResult(100,intent);
          finish();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Builds a new picker on each call. Its select listener checks isStreen when the user confirms.
   * In street mode it writes the chosen street name. In address mode it reads the names from the
   * three lists, keeps the area's streets in mStreenList, and clears the street field, because the
   * old street belongs to another area.
   */
  private void showAddress() {
    // 初始化选择项
    optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int option2, int options3, View view) {
        if (isStreen) {
          if (mStreenList == null || mStreenList.size() == 0) {
            return;
          }
          String name = mStreenList.get(options1).getName();
          tvSnachtServiewStreen.setText(name);
        } else {
          province = options1Items.get(options1).getName();
          // Goes from province to city to area children to reach the street list for the chosen
          // area.
          mStreenList = options1Items.get(options1).getChilds().get(option2).getChilds().get(options3).getChilds();
          city = options2Items.get(options1).get(option2);
          area = options3Items.get(options1).get(option2).get(options3);
          String address = province + city + area;
          tvSnachtServiewAdree.setText(address);
          tvSnachtServiewStreen.setText("");
        }
      }
    }).setDividerColor(Color.BLACK)
        .setLayoutRes(R.layout.pickerview_re_deliverytime, new CustomListener() {
          @Override public void customLayout(View v) {
            TextView tv_cancel = (TextView) v.findViewById(R.id.tv_re_deliverytime_cancel);
            TextView tv_tocomplete = (TextView) v.findViewById(R.id.tv_re_deliverytime_tocomplete);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                optionsPickerView.dismiss();
              }
            });
            tv_tocomplete.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                // returnData sends the current wheel positions to the select listener before the
                // picker is dismissed.
                optionsPickerView.returnData();
                optionsPickerView.dismiss();
              }
            });
          }
        })
        .setTextColorCenter(Color.BLACK)
        .setContentTextSize(16)
        .setSubmitColor(Color.RED)
        .setCancelColor(Color.RED)
        .setSubmitText("完成")
        .setCancelText("取消")
        .setOutSideCancelable(true).build();
  }

}
