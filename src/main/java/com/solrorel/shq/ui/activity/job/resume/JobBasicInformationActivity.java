/*
 * Lets the user fill in or edit the basic-information part of a job resume, check the input and
 * post it to the server as JSON. initBundle picks the mode: when isRefresh is false it reads an id
 * and the first Data entry of a serialized JobBasicInformation, which initData then copies into
 * the form and which marks the screen as editing. Choice fields open
 * JobBasicInformationSelectedActivity with a type code, and the chosen label comes back through
 * onActivityResult. save reads all widgets into the fields, validates them, turns chosen labels
 * into list indices through the JobConstants arrays, fills the shared map and posts it. The
 * response handler then closes the screen with a result code.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.JobSimpleBean;
import com.solrorel.shq.bean.job.resume.JobBasicInformation;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.job.TimeUtil;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.job.JobConstants;
import com.solrorel.shq.widget.job.PickerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Description:基础信息
 */

public class JobBasicInformationActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_resume_name)
    EditText etResumeName;
    @BindView(R.id.et_job_seekeName)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_personal_information_birth)
    TextView tvBirth;
    @BindView(R.id.et_job_mobile)
    EditText etMobile;
    @BindView(R.id.et_job_email)
    EditText etEmail;
    @BindView(R.id.et_job_zipcode)
    EditText etZipCode;
    @BindView(R.id.et_job_householdregister)
    EditText etHouseholdregister;
    @BindView(R.id.tv_personal_information_workinglife)
    TextView tvWorkingLife;
    @BindView(R.id.tv_personal_information_maritalstatus)
    TextView tvMaritalStatus;
    @BindView(R.id.tv_personal_information_politicaloutlook)
    TextView tvPoliticalOutLook;
    @BindView(R.id.et_ccac)
    EditText etCCAC;
    @BindView(R.id.tv_personal_information_typeofidcard)
    TextView tvTypeOfIdCard;
    @BindView(R.id.tv_personal_information_jobhuntingstatus)
    TextView tvJobHuntingStatus;
    @BindView(R.id.tv_personal_information_address)
    TextView tvAddress;
    @BindView(R.id.tv_personal_information_currencytype)
    TextView tvCurrencyType;
    @BindView(R.id.tv_personal_information_currentsalary)
    TextView tvCurrentSalary;
    @BindView(R.id.tv_personal_information_countryorarea)
    TextView tvCountryOrArea;
    @BindView(R.id.et_personal_information_homephone)
    EditText etHomephone;
    @BindView(R.id.et_personal_information_height)
    EditText etHeight;
    @BindView(R.id.et_personal_information_qqnumber)
    EditText etQQNumber;
    @BindView(R.id.et_personal_information_wechatnumber)
    EditText etWechatNumber;
    @BindView(R.id.tv_personal_information_openness)
    TextView tvOpenness;
    @BindView(R.id.et_personal_information_personalhomepage)
    EditText etPersonalHomepage;


    /**
     * isEdit is set only in initBundle, when a record was passed in; isRefresh comes straight from
     * the bundle, and the two together choose the result code sent back after a successful save.
     */
    private boolean isEdit, isRefresh;
    /**
     * Stays 0 unless the bundle carries an id in non-refresh mode; save sends an empty string for
     * 0, so the record is posted without an id.
     */
    private int id;


    /**
     * 基本信息
     */
    private JobBasicInformation.Data data;
    /**
     * 简历名称：*
     */
    private String resumeName;
    /**
     * 姓名：*
     */
    private String name;
    /**
     * 性别：*
     */
    private String sex;
    /**
     * 出生日期：*
     */
    private String birth;
    /**
     * 手机号：*
     */
    private String mobile;
    /**
     * 电子邮箱：*
     */
    private String email;
    /**
     * 邮编：*
     */
    private String zipcode;
    /**
     * 工作年限：*
     */
    private String workingLife, workingLifeText;
    /**
     * 户籍：*
     */
    private String householdregister;
    /**
     * 婚姻状态：*
     */
    private String maritalStatus, maritalStatusText;
    /**
     * 政治面貌
     */
    private String politicalOutLook, politicalOutLookText;
    /**
     * 证件号码：*
     */
    private String ccac;
    /**
     * 证件类型：*
     */
    private String typeOfIdCard, typeOfIdCardText;
    /**
     * 求职状态：*
     */
    private String jobHuntingStatus, jobHuntingStatusText;
    /**
     * 所在地：*
     */
    private String address;
    /**
     * 货币类型：*
     */
    private String currencyType, currencyTypeText;
    /**
     * 当前工资：*
     */
    private String currentSalary, currentSalaryText;
    /**
     * 国家或地区：*
     */
    private String countryOrArea, countryOrAreaText;
    /**
     * 家庭电话
     */
    private String homephone;
    /**
     * 身高（cm）
     */
    private String height;
    /**
     * QQ:
     */
    private String qqNumber;
    /**
     * 微信:
     */
    private String wechatNumber;
    /**
     * 公开程度：*
     */
    private String openness, opennessText;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;
    /**
     * 个人主页
     */
    private String personalHomepage;

    /**
     * Reused for each date-picker opening; it is reset from the birth text each time, so it only
     * keeps the last parsed date.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private PickerView pickerView;


    private PromptDialog promptDialog;

    /**
     * Request body for save; it is a field and is cleared at the start of each save, so keys from
     * an earlier attempt never leak into a later one.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Handles the answer to the post made in save, which uses request id 0; each failure path
     * closes the loading dialog and shows a retry toast.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestId) {

        }

        @Override
        public void onOkhttpFail(int requestId, String result) {
            // The try block keeps a failed dismiss or toast, for example after the screen is gone,
            // from crashing the app.
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                switch (requestId) {
                    // Request id 0 is the only one this screen sends, from save.
                    case 0:
                        promptDialog.dismiss();
                        Gson gson = new Gson();
                        JobSimpleBean bean = gson.fromJson(result, JobSimpleBean.class);
                        // Only status 200 counts as saved; any other status keeps the screen open
                        // so the user can try again.
                        if (bean.getStatus() == 200) {
                            ToastUtils.makeText(mContext, bean.getMsg());
                            // Result codes: editing an existing record returns 9998, a new record
                            // opened with isRefresh true returns 9999, and a new record without it
                            // returns 9998. isEdit is never true together with isRefresh, because
                            // initBundle sets isEdit only on the non-refresh path.
                            if (isEdit) {
                                setResult(9998);
                            } else {
                                if (isRefresh) {
                                    setResult(9999);
                                } else {
                                    setResult(9998);
                                }
                            }
                            // finish runs only after a successful save; the setResult calls above
                            // must come first so the caller receives the code.
                            finish();
                        } else {
                            ToastUtils.makeText(mContext, "保存失败");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });


    @Override
    public boolean initBundle(Bundle bundle) {
        try {
            if (bundle != null) {
                isRefresh = bundle.getBoolean("isRefresh");
                if (!isRefresh) {
                    id = bundle.getInt("id");
                    JobBasicInformation data = (JobBasicInformation) bundle.getSerializable("entity");
                    // Only the first Data entry is used; any further entries are ignored.
                    if (data.getData().get(0) != null) {
                        this.data = data.getData().get(0);
                        this.isEdit = true;
                        LogUtils.e(TAG, this.data.toString());

                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base class still gets the bundle, so its own handling runs whether or not the
        // parsing above succeeded.
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        tvTitle.setText("基本信息");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);

        // Defaults for a new record: birth date starts at the current time and address at the
        // cached location. The coordinates read here are the ones save sends, even in edit mode,
        // because initData replaces the address text but not lat or lng.
        tvBirth.setText(TimeUtil.getCurrentTime());
        tvAddress.setText(LocationDataUtil.getAddrStr(mContext));
        lng = LocationDataUtil.getLongitude(mContext);
        lat = LocationDataUtil.getLatitude(mContext);


        // One picker instance serves every birth-date tap.
        pickerView = PickerView.initialize(mContext);

    }

    @Override
    protected void initData() {

        if (isEdit) {
            tvOpenness.setText(data.getDisplaytxt());
            etResumeName.setText(data.getJobname());
            etName.setText(data.getName());
            // Sex is stored as "0" for man, and any other value, including null, checks the women
            // button; save writes the same "0" and "1" mapping back.
            if ("0".equals(data.getSex())) {
                rbMan.setChecked(true);
            } else {
                rbWomen.setChecked(true);
            }
            tvBirth.setText(data.getBirthday());
            etMobile.setText(data.getPhone());
            etEmail.setText(data.getEmail());
            etZipCode.setText(data.getPostno());
            etHouseholdregister.setText(data.getHometown());

            // Choice fields show the server's text labels, the *txt values; save later turns these
            // labels back into indices.
            tvWorkingLife.setText(data.getWorkyeartxt());
            tvMaritalStatus.setText(data.getMatchtxt());
            tvPoliticalOutLook.setText(data.getPoliticstxt());
            etCCAC.setText(data.getZhengno());
            tvTypeOfIdCard.setText(data.getZhengtypetxt());
            tvJobHuntingStatus.setText(data.getWorktypetxt());
            tvAddress.setText(data.getAddress());

            tvCurrencyType.setText(data.getBizhongtxt());
            tvCurrentSalary.setText(data.getXinzitxt());
            tvCountryOrArea.setText(data.getAreatxt());

            etHomephone.setText(data.getFamilyno());
            etHeight.setText(data.getHeight());
            etQQNumber.setText(data.getQq());
            etWechatNumber.setText(data.getWx());


            etPersonalHomepage.setText(data.getUrl());
        }
    }


    @OnClick({R.id.iv_back,
            R.id.tv_right_text,
            R.id.tv_personal_information_birth,
            R.id.tv_personal_information_workinglife,
            R.id.tv_personal_information_maritalstatus,
            R.id.tv_personal_information_politicaloutlook,
            R.id.tv_personal_information_typeofidcard,
            R.id.tv_personal_information_jobhuntingstatus,
            R.id.tv_personal_information_currencytype,
            R.id.tv_personal_information_currentsalary,
            R.id.tv_personal_information_countryorarea,
            R.id.tv_personal_information_openness
    })
    public void onViewClicked(View view) {
        // Choice fields each open the same selector screen with request code 3 and a type number;
        // onActivityResult uses those same numbers as result codes to decide which field gets the
        // returned label.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text://保存
                save();
                break;
            case R.id.tv_personal_information_birth://出生日期
                // Expects the birth text as year-month-day joined by hyphens. For example
                // "1990-05-20" splits into 1990, 05 and 20, and the month becomes 4 because
                // Calendar months start at 0. Text in any other shape makes Integer.valueOf or the
                // array index throw here.
                String[] split0 = tvBirth.getText().toString().trim().split("-");
                selectedDate.set(Integer.valueOf(split0[0]), Integer.valueOf(split0[1]) - 1, Integer.valueOf(split0[2]));
                // The picker's chosen text replaces the birth label and is what save sends as
                // birthday.
                pickerView.showPickerView(selectedDate, new JobPutStringInterface() {
                    @Override
                    public void onClickItemListener(String text) {
                        tvBirth.setText(text);
                    }
                });
                break;
            case R.id.tv_personal_information_openness://公开程度
                Intent intent1 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle1 = new Bundle();
                // Type 2001 is the openness list; the reply comes back with result code 2001.
                bundle1.putInt("type", 2001);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 3);

                break;
            case R.id.tv_personal_information_workinglife://工作年限
                Intent intent2 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2003);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 3);

                break;
            case R.id.tv_personal_information_maritalstatus://婚姻状态
                Intent intent3 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 2004);
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, 3);

                break;
            case R.id.tv_personal_information_politicaloutlook://政治面貌
                Intent intent4 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 2005);
                intent4.putExtras(bundle4);
                startActivityForResult(intent4, 3);

                break;
            case R.id.tv_personal_information_typeofidcard://证件类型
                Intent intent5 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 2006);
                intent5.putExtras(bundle5);
                startActivityForResult(intent5, 3);

                break;
            case R.id.tv_personal_information_jobhuntingstatus://求职状态
                Intent intent6 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle6 = new Bundle();
                bundle6.putInt("type", 2007);
                intent6.putExtras(bundle6);
                startActivityForResult(intent6, 3);

                break;
            case R.id.tv_personal_information_currencytype://货币类型
                Intent intent7 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle7 = new Bundle();
                bundle7.putInt("type", 2009);
                intent7.putExtras(bundle7);
                startActivityForResult(intent7, 3);

                break;
            case R.id.tv_personal_information_currentsalary://当前工资
                Intent intent8 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle8 = new Bundle();
                bundle8.putInt("type", 2010);
                intent8.putExtras(bundle8);
                startActivityForResult(intent8, 3);

                break;
            case R.id.tv_personal_information_countryorarea://国家或地区
                Intent intent9 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle9 = new Bundle();
                bundle9.putInt("type", 2011);
                intent9.putExtras(bundle9);
                startActivityForResult(intent9, 3);

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2001) {
            String content = data.getStringExtra("content");
            tvOpenness.setText(content);
        } else if (resultCode == 2003) {
            String content = data.getStringExtra("content");
            tvWorkingLife.setText(content);
        } else if (resultCode == 2004) {
            String content = data.getStringExtra("content");
            tvMaritalStatus.setText(content);
        } else if (resultCode == 2005) {
            String content = data.getStringExtra("content");
            tvPoliticalOutLook.setText(content);
        } else if (resultCode == 2006) {
            String content = data.getStringExtra("content");
            tvTypeOfIdCard.setText(content);
        } else if (resultCode == 2007) {
            String content = data.getStringExtra("content");
            tvJobHuntingStatus.setText(content);
        } else if (resultCode == 2009) {
            String content = data.getStringExtra("content");
            tvCurrencyType.setText(content);
        } else if (resultCode == 2010) {
            String content = data.getStringExtra("content");
            tvCurrentSalary.setText(content);
        } else if (resultCode == 2011) {
            String content = data.getStringExtra("content");
            tvCountryOrArea.setText(content);
        } else if (requestCode == 2008) {
            if (data != null) {
                String addr = data.getStringExtra("address");
                tvAddress.setText(addr);
            }
        }
    }


    private void save() {
        // All widget values are read into the fields first, because the checks below and the map
        // built at the end both read from these fields.
        resumeName = etResumeName.getText().toString().trim();
        name = etName.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        zipcode = etZipCode.getText().toString().trim();
        householdregister = etHouseholdregister.getText().toString().trim();
        ccac = etCCAC.getText().toString().trim();
        // The id-card type label is read before validation because the ID number check depends on
        // it.
        typeOfIdCard = tvTypeOfIdCard.getText().toString().trim();
        address = tvAddress.getText().toString().trim();
        height = etHeight.getText().toString().trim();
        wechatNumber = etWechatNumber.getText().toString().trim();

        // Required text fields must be non-empty after trimming; the first failing check shows a
        // toast and returns, so nothing is posted.
        if ("".equals(resumeName)
                || "".equals(name)
                || "".equals(mobile)
                || "".equals(email)
                || "".equals(address)
                || "".equals(zipcode)
                || "".equals(householdregister)
                || "".equals(ccac)) {
            ToastUtils.makeText(mContext, "请填写完整（除可选填项外）");
            return;
        }
        //校验手机号
        if (!Constants.checkPhoneNumber(mobile)) {
            ToastUtils.makeText(mContext, "请填写正确的手机号码！");
            return;
        }

        //校验邮箱
        if (!Constants.checkEmail(email)) {
            ToastUtils.makeText(mContext, "请填写正确的电子邮箱！");
            return;
        }
        //校验邮编
        if (!Constants.checkZipCode(zipcode)) {
            ToastUtils.makeText(mContext, "邮编格式不正确！");
            return;
        }

        //校验户籍
        if (!Constants.checkName(householdregister)) {
            ToastUtils.makeText(mContext, "请填写正确户籍！");
            return;
        }

        //身份证号
        if ("身份证".equals(typeOfIdCard) && !Constants.checkIDNumberForChina(ccac)) {
            ToastUtils.makeText(mContext, "身份证号格式不正确！");
            return;
        }

        //家庭电话
        homephone = etHomephone.getText().toString().trim();
        // Optional fields such as home phone, QQ and homepage are checked only when filled in;
        // empty values pass and are sent as empty strings.
        if (!"".equals(homephone) && !Constants.checkTellPhone(homephone)) {
            ToastUtils.makeText(mContext, "家庭电话格式不正确！");
            return;
        }

        //qq号
        qqNumber = etQQNumber.getText().toString().trim();
        if (!"".equals(qqNumber) && !Constants.checkQQ(qqNumber)) {
            ToastUtils.makeText(mContext, "QQ号格式不正确！");
            return;
        }

        //个人主页
        personalHomepage = etPersonalHomepage.getText().toString().trim();
        if (!"".equals(personalHomepage) && !Constants.checkURL(personalHomepage)) {
            ToastUtils.makeText(mContext, "个人主页格式不正确！");
            return;
        }


        //公开程度：*
        opennessText = tvOpenness.getText().toString();
        openness = opennessText;
        for (int i = 0; i < JobConstants.STRINGS_OPENNESS.length; i++) {
            if (openness.equals(JobConstants.STRINGS_OPENNESS[i])) {
                openness = "" + i;
            }
        }

        //性别
        if (rbMan.isChecked()) {
            sex = "0";
        } else {
            sex = "1";
        }
        //出生日期：*
        birth = tvBirth.getText().toString().trim();

        //工作年限：*
        workingLifeText = tvWorkingLife.getText().toString().trim();
        workingLife = workingLifeText;
        for (int i = 0; i < JobConstants.STRINGS_WORKINGLIFE.length; i++) {
            if (workingLife.equals(JobConstants.STRINGS_WORKINGLIFE[i])) {
                workingLife = "" + i;
            }
        }

        //婚姻状态：*
        maritalStatusText = tvMaritalStatus.getText().toString().trim();
        maritalStatus = maritalStatusText;
        for (int i = 0; i < JobConstants.STRINGS_MARITALSTATUS.length; i++) {
            if (maritalStatus.equals(JobConstants.STRINGS_MARITALSTATUS[i])) {
                maritalStatus = "" + i;
            }
        }

        //政治面貌
        politicalOutLookText = tvPoliticalOutLook.getText().toString().trim();
        politicalOutLook = politicalOutLookText;
        for (int i = 0; i < JobConstants.STRINGS_POLITICALOUTLOOK.length; i++) {
            if (politicalOutLook.equals(JobConstants.STRINGS_POLITICALOUTLOOK[i])) {
                politicalOutLook = "" + i;
            }
        }

        //证件类型：*
        typeOfIdCardText = typeOfIdCard;
        for (int i = 0; i < JobConstants.STRINGS_TYPEOFIDCARD.length; i++) {
            if (typeOfIdCard.equals(JobConstants.STRINGS_TYPEOFIDCARD[i])) {
                typeOfIdCard = "" + i;
            }
        }
        //求职状态：*
        jobHuntingStatusText = tvJobHuntingStatus.getText().toString().trim();
        jobHuntingStatus = jobHuntingStatusText;
        for (int i = 0; i < JobConstants.STRINGS_JOBHUNTINGSTATUS.length; i++) {
            if (jobHuntingStatus.equals(JobConstants.STRINGS_JOBHUNTINGSTATUS[i])) {
                jobHuntingStatus = "" + i;
            }
        }
        //货币类型：*
        currencyTypeText = tvCurrencyType.getText().toString().trim();
        currencyType = currencyTypeText;
        for (int i = 0; i < JobConstants.STRINGS_CURRENCYTYPE.length; i++) {
            if (currencyType.equals(JobConstants.STRINGS_CURRENCYTYPE[i])) {
                currencyType = "" + i;
            }
        }
        //当前工资：*
        currentSalaryText = tvCurrentSalary.getText().toString().trim();
        currentSalary = currentSalaryText;
        for (int i = 0; i < JobConstants.STRINGS_CURRENTSALARY.length; i++) {
            if (currentSalary.equals(JobConstants.STRINGS_CURRENTSALARY[i])) {
                currentSalary = "" + i;
            }
        }
        //国家或地区：*
        countryOrAreaText = tvCountryOrArea.getText().toString().trim();
        countryOrArea = countryOrAreaText;
        for (int i = 0; i < JobConstants.STRINGS_COUNTRYORAREA.length; i++) {
            if (countryOrArea.equals(JobConstants.STRINGS_COUNTRYORAREA[i])) {
                countryOrArea = "" + i;
            }
        }


        // The login seq is sent as both company and seq.
        String seq = LoginUtil.getSeq(mContext);
        map.clear();
        // Each choice field goes out twice: as an index under the plain key and as the shown label
        // under the *txt key.
        map.put("id", id == 0 ? "" : id + "");//id
        map.put("company", seq);
        map.put("seq", seq);
        // addtime and edittime both get the current time, on new and edited records alike.
        map.put("addtime", TimeUtil.timedate(System.currentTimeMillis() + ""));
        map.put("edittime", TimeUtil.timedate(System.currentTimeMillis() + ""));
        map.put("birthday", birth);//生日
        map.put("display", openness);//公开程度
        map.put("displaytxt", opennessText);//公开程度
        map.put("jianlitype", "0");//简历类型
        map.put("jobname", resumeName);//简历名称
        map.put("name", name);
        map.put("sex", sex);
        map.put("phone", mobile);
        map.put("email", email);
        map.put("workyear", workingLife);//工作年限
        map.put("workyeartxt", workingLifeText);//工作年限
        map.put("worktype", jobHuntingStatus);//求职状态
        map.put("worktypetxt", jobHuntingStatusText);//求职状态
        map.put("hometown", householdregister);//户籍
        // Salary type is always sent as "0" with the monthly label, whatever was chosen.
        map.put("xinzitype", "0");
        map.put("xinzitypetxt", "月薪");//工资类型
        map.put("xinzi", currentSalary);
        map.put("xinzitxt", currentSalaryText);
        map.put("bizhong", currencyType);
        map.put("bizhongtxt", currencyTypeText);
        map.put("area", countryOrArea);
        map.put("areatxt", countryOrAreaText);
        map.put("zhengtype", typeOfIdCard);//证件类型
        map.put("zhengtypetxt", typeOfIdCardText);//证件类型
        map.put("zhengno", ccac);
        map.put("familyno", homephone);
        map.put("match", maritalStatus);
        map.put("matchtxt", maritalStatusText);
        map.put("height", height);
        map.put("politics", politicalOutLook);//政治面貌
        map.put("politicstxt", politicalOutLookText);//政治面貌
        map.put("postno", zipcode);
        map.put("wx", wechatNumber);
        map.put("qq", qqNumber);
        map.put("address", address);
        // lat and lng come from initView and go out as decimal strings.
        map.put("lng", lng + "");
        map.put("lat", lat + "");
        map.put("url", personalHomepage);
        // Province, city and district come from the cached location, not from the address text,
        // and their code fields are always empty.
        map.put("province", LocationDataUtil.getProvince(mContext));
        map.put("provincecode", "");
        map.put("city", LocationDataUtil.getCity(mContext));
        map.put("citycode", "");
        map.put("town", LocationDataUtil.getDistrict(mContext));
        map.put("towncode", "");


        LogUtils.e(TAG, "map === " + map.toString());


        // The loading dialog shown here is closed by the handler callbacks on success or failure.
        promptDialog.showLoading("保存中...");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // Request id 0 is what onExecuteSSuccess matches to handle this reply.
        OkhttpHelper.getInstance().postString(0, "http://jobrest.example:90/rest/job/qiuinform.json", json, handler);

    }


    @Override
    protected void onDestroy() {
        // Changes the handler's callback before the activity is torn down, so later replies no
        // longer reach the anonymous callback above.
        handler.setmCallback(handler);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_basicinformation;
    }

}
