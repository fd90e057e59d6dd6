/*
 * Displays one resume as five fixed rows in this order: basic information, education, job
 * intention, work experience and training. The position selects the view type. The view type
 * selects one of three layouts and holder classes, and onBindDefaultViewHolder fills that holder
 * from the row's DataBean. Education, work and training share one layout, whose nested
 * RecyclerView receives a new item adapter on every bind. onCreateDefaultViewHolder and
 * onBindDefaultViewHolder override hooks of BaseRecyclerAdapter, and any exception during a bind
 * is caught and printed.
 */
package com.solrorel.shq.adapter.job.resume;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.JobResumeDetailsBean;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.job.TimeUtil;

/**
 * @类描述：人才简历详情 生成自己的简历详情列表Adapter
 */
public class JobResumeDetailsAdapter extends BaseRecyclerAdapter<JobResumeDetailsBean.DataBean> {

    /**
     * Item adapters for the nested lists in the education, work and training rows. Each bind of a
     * section replaces its field with a new instance, so the field holds only the adapter from
     * that section's latest bind; the RecyclerView it was set on holds its own reference.
     */
    private JobResumeDetailsEAdapter eAdapter;
    private JobResumeDetailsWAdapter wAdapter;
    private JobResumeDetailsTAdapter tAdapter;

    public JobResumeDetailsAdapter(Context context) {
        super(context, NEITHER);
    }

    /**
     * Maps the five fixed positions to view types, with positions 1 and 2 swapped against their
     * type numbers. Position 1 (education) gets type 2 and position 2 (job intention) gets type 1,
     * which produces the row order basic, education, intention, work, training. These numbers must
     * match the switch in onCreateDefaultViewHolder and the branches in onBindDefaultViewHolder.
     * Positions past 4 get whatever type the base class returns.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;//基本信息
        } else if (position == 1) {
            return 2;//教育经历
        } else if (position == 2) {
            return 1;//求职意向
        } else if (position == 3) {
            return 3;//工作经验
        } else if (position == 4) {
            return 4;//培训经历
        }
        return super.getItemViewType(position);
    }

    /**
     * Inflates one layout per type. Types 2, 3 and 4 share the ewt layout and RecyclerViewHolder,
     * and only binding tells them apart. A type outside 0 to 4 returns null from this method.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_job_resumedetails_basicinformation, null);
                return new BasicInformationViewHolder(itemView);
            case 1:
                View itemViewJI = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_job_resumedetails_jobintention, null);
                return new JobIntentionViewHolder(itemViewJI);
            case 2:
            case 3:
            case 4:
                View itemViewEWT = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_job_resumedetails_ewt, null);
                return new RecyclerViewHolder(itemViewEWT);
        }
        return null;
    }

    /**
     * The branch is chosen by the holder's own view type, not by position, so each branch always
     * receives the holder class that was created for that type and its cast succeeds. The
     * intention, education, work and training branches set visibility in both of their cases,
     * because RecyclerView reuses holders and a reused row would otherwise keep the visibility
     * from an earlier bind.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobResumeDetailsBean.DataBean data, int position) {
        try {
            int itemViewType = holder.getItemViewType();
            LogUtils.e("itemViewType", "itemViewType == " + itemViewType);
            if (itemViewType == 0) {
                BasicInformationViewHolder basicInformationViewHolder = (BasicInformationViewHolder) holder;
                // Shows only the text before the first space, so a trailing time part is dropped.
                // A value without a space is shown whole. A null edit time leaves the field blank.
                if (data.getEdittime() != null && data.getEdittime().indexOf(" ") != -1) {//取出年月日
                    basicInformationViewHolder.tvUpdateTime.setText(
                            (data.getEdittime().substring(0, data.getEdittime().indexOf(" "))));
                } else {
                    basicInformationViewHolder.tvUpdateTime.setText(
                            (data.getEdittime()));
                }
                basicInformationViewHolder.tvRidName.setText(data.getName());//姓名
                // Sex code "0" shows 男 and "1" shows 女. Any other value is shown exactly as
                // received.
                if ("0".equals(data.getSex())) {
                    basicInformationViewHolder.tvRidGender.setText("男");
                } else if ("1".equals(data.getSex())) {
                    basicInformationViewHolder.tvRidGender.setText("女");
                } else {//返回字段
                    basicInformationViewHolder.tvRidGender.setText(data.getSex());
                }
                //计算年龄
                try {
                    String datebirthdayy = data.getBirthday().substring(0, 4);//出生日期
                    // Age is the difference between the first four characters of the birthday and of
                    // the formatted current time, both read as years. For example, 1990 against 2020
                    // gives 30. Month and day are ignored, so before this year's birthday the result
                    // is one more than the exact age. A missing birthday, one shorter than four
                    // characters, or one not numeric leaves the age blank.
                    String currentyy = TimeUtil.timedate(System.currentTimeMillis() + "");//当前日期
                    currentyy = currentyy.substring(0, 4);
                    int age = Integer.valueOf(currentyy) - Integer.valueOf(datebirthdayy);
                    basicInformationViewHolder.tvRidAge.setText(age + "岁");//年龄
                } catch (Exception e) {
                    // The age is cleared instead of left unchanged, so a reused holder does not
                    // keep an age from an earlier bind.
                    basicInformationViewHolder.tvRidAge.setText("");
                }

                basicInformationViewHolder.tvRidBirthday.setText(data.getBirthday());//出生日期
                basicInformationViewHolder.tvRidWorkingLife.setText(data.getWorkyeartxt());//工作年限一定读这个

                // The heading is set on every bind because the shared group-name view in each
                // layout carries no fixed text from this code.
                basicInformationViewHolder.tvGroupname.setText("基本信息");

                basicInformationViewHolder.tvRidPhone.setText(data.getPhone());//手机

                basicInformationViewHolder.tvRidEmail.setText(data.getEmail());//邮箱
                basicInformationViewHolder.tvRidJobStatus.setText(data.getWorktypetxt());//工作状态一定读这个
                basicInformationViewHolder.tvRidHouseholdRegister.setText(data.getHometown());//户籍
                basicInformationViewHolder.tvRidContactAddress.setText(data.getAddress());//联系地址

                // getBizhongtxt() and getXinzitxt() are joined with two spaces into one line.
                basicInformationViewHolder.tvRidCurrentSalary.setText(data.getBizhongtxt() + "  " + data.getXinzitxt());//薪水一定读这个

                basicInformationViewHolder.tvRidCertificatesNumber.setText(data.getZhengno());//证件号码
                basicInformationViewHolder.tvRidCountry.setText(data.getAreatxt());//国籍一定读这个
                basicInformationViewHolder.tvRidHomePhone.setText(data.getFamilyno());//家庭电话
                basicInformationViewHolder.tvRidMaritalStatus.setText(data.getMatchtxt());//婚姻状况一定读这个
                basicInformationViewHolder.tvRidHeight.setText(data.getHeight());//身高
                basicInformationViewHolder.tvRidPoliticalLandscape.setText(data.getPoliticstxt());//政治面貌一定读这个
                basicInformationViewHolder.tvRidZipCode.setText(data.getPostno());//邮编
                basicInformationViewHolder.tvRidQqnumber.setText(data.getQq());//qq号
                basicInformationViewHolder.tvRidWeixinNumber.setText(data.getWx());//微信号
                basicInformationViewHolder.tvRidPersonalHomepage.setText(data.getUrl());//个人主页


            } else if (itemViewType == 1) {//求职意图
                JobIntentionViewHolder jobIntentionViewHolder = (JobIntentionViewHolder) holder;
                // The keyword alone decides visibility. A bean that has other intention fields but
                // a null keyword hides the whole block, and so does a null bean.
                if (data == null || data.getKeyword() == null) {
                    jobIntentionViewHolder.llIntention.setVisibility(View.GONE);
                } else {
                    jobIntentionViewHolder.llIntention.setVisibility(View.VISIBLE);
                    jobIntentionViewHolder.tvGroupname.setText("求职意向");
                    jobIntentionViewHolder.tvRidKeyword.setText(data.getKeyword());//求职职位
                    jobIntentionViewHolder.tvRidSelfEvaluation.setText(data.getAssess());//自我评价
                    jobIntentionViewHolder.tvRidCity.setText(data.getCity());//工作地点
                    jobIntentionViewHolder.tvRidExpectIndustry.setText(data.getTradetxt());//期望行业
                    jobIntentionViewHolder.tvRidExpectPosition.setText(data.getPosition());//期望职位
                    jobIntentionViewHolder.tvRidExpectWorkType.setText(data.getTypetxt());//期望工作性质一定读这个

                    // getXinzitypetxt() and getXinzitxt() are joined with one space, unlike the
                    // current-salary line, which uses two.
                    jobIntentionViewHolder.tvRidExpectSalary.setText(data.getXinzitypetxt() + " " + data.getXinzitxt());//期望工资一定读这个

                    jobIntentionViewHolder.tvRidComePositionTime.setText(data.getComeTimetxt());//到岗时间一定读这个
                }

            } else if (itemViewType == 2) {//教育经历
                RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
                // A null or empty study list hides the section. Otherwise the nested list is
                // rebuilt from scratch.
                if (data.getStudy() == null || data.getStudy().size() == 0) {
                    recyclerViewHolder.linearLayout.setVisibility(View.GONE);

                } else {
                    recyclerViewHolder.linearLayout.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvGroupname.setText("教育经历");
                    // A new layout manager and a new item adapter are set on every bind. A reused
                    // holder therefore drops the list it showed before and shows only this bean's
                    // study entries.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerViewHolder.recyclerView.setLayoutManager(layoutManager);
                    eAdapter = new JobResumeDetailsEAdapter(mContext);
                    recyclerViewHolder.recyclerView.setAdapter(eAdapter);
                    eAdapter.addAll(data.getStudy());
                }
            } else if (itemViewType == 3) {//工作经验
                RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
                // Follows the education pattern, using the work list and the work item adapter.
                if (data.getWork() == null || data.getWork().size() == 0) {
                    recyclerViewHolder.linearLayout.setVisibility(View.GONE);

                } else {
                    recyclerViewHolder.linearLayout.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvGroupname.setText("工作经验");
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerViewHolder.recyclerView.setLayoutManager(layoutManager);
                    wAdapter = new JobResumeDetailsWAdapter(mContext);
                    recyclerViewHolder.recyclerView.setAdapter(wAdapter);
                    wAdapter.addAll(data.getWork());
                }
            } else if (itemViewType == 4) {//培训经历
                RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
                // Follows the education pattern, using the training list and the training item
                // adapter.
                if (data.getTrain() == null || data.getTrain().size() == 0) {
                    recyclerViewHolder.linearLayout.setVisibility(View.GONE);

                } else {
                    recyclerViewHolder.linearLayout.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvGroupname.setText("培训经历");
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerViewHolder.recyclerView.setLayoutManager(layoutManager);
                    tAdapter = new JobResumeDetailsTAdapter(mContext);
                    recyclerViewHolder.recyclerView.setAdapter(tAdapter);
                    tAdapter.addAll(data.getTrain());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //基本信息
    class BasicInformationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_job_resumedetails_groupname)
        TextView tvGroupname;

        @BindView(R.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R.id.tv_rid_name)
        TextView tvRidName;
        @BindView(R.id.tv_rid_gender)
        TextView tvRidGender;
        @BindView(R.id.tv_rid_age)
        TextView tvRidAge;
        @BindView(R.id.tv_rid_birthday)
        TextView tvRidBirthday;
        @BindView(R.id.tv_rid_working_life)
        TextView tvRidWorkingLife;
        @BindView(R.id.tv_rid_phone)
        TextView tvRidPhone;
        @BindView(R.id.tv_rid_email)
        TextView tvRidEmail;
        @BindView(R.id.tv_rid_job_status)
        TextView tvRidJobStatus;
        @BindView(R.id.tv_rid_household_register)
        TextView tvRidHouseholdRegister;
        @BindView(R.id.tv_rid_contact_address)
        TextView tvRidContactAddress;
        @BindView(R.id.tv_rid_current_salary)
        TextView tvRidCurrentSalary;
        @BindView(R.id.tv_rid_certificates_number)
        TextView tvRidCertificatesNumber;
        @BindView(R.id.tv_rid_country)
        TextView tvRidCountry;
        @BindView(R.id.tv_rid_home_phone)
        TextView tvRidHomePhone;
        @BindView(R.id.tv_rid_marital_status)
        TextView tvRidMaritalStatus;
        @BindView(R.id.tv_rid_height)
        TextView tvRidHeight;
        @BindView(R.id.tv_rid_political_landscape)
        TextView tvRidPoliticalLandscape;
        @BindView(R.id.tv_rid_zip_code)
        TextView tvRidZipCode;
        @BindView(R.id.tv_rid_qqnumber)
        TextView tvRidQqnumber;
        @BindView(R.id.tv_rid_weixin_number)
        TextView tvRidWeixinNumber;
        @BindView(R.id.tv_rid_personal_homepage)
        TextView tvRidPersonalHomepage;

        public BasicInformationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //求职意向
    class JobIntentionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_job_intention)
        LinearLayout llIntention;

        @BindView(R.id.tv_job_resumedetails_groupname)
        TextView tvGroupname;

        @BindView(R.id.tv_rid_keyword)
        TextView tvRidKeyword;
        @BindView(R.id.tv_rid_self_evaluation)
        TextView tvRidSelfEvaluation;
        @BindView(R.id.tv_rid_city)
        TextView tvRidCity;
        @BindView(R.id.tv_rid_expect_industry)
        TextView tvRidExpectIndustry;
        @BindView(R.id.tv_rid_expect_position)
        TextView tvRidExpectPosition;
        @BindView(R.id.tv_rid_expect_work_type)
        TextView tvRidExpectWorkType;
        @BindView(R.id.tv_rid_expect_salary)
        TextView tvRidExpectSalary;
        @BindView(R.id.tv_rid_come_position_time)
        TextView tvRidComePositionTime;

        public JobIntentionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //教育经历，工作经验，培训经历
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.tv_job_resumedetails_groupname)
        TextView tvGroupname;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means views are looked up once, when the holder is
            // created, and not again on each bind.
            ButterKnife.bind(this, itemView);

        }
    }


}
