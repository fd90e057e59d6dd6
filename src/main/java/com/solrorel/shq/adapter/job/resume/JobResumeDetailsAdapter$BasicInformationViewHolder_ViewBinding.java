/*
 * Looks up the 23 text views of the basic-information resume row and stores them in the matching
 * fields of a BasicInformationViewHolder, then nulls those fields again on unbind. The constructor
 * runs when the holder calls ButterKnife.bind on its item view; ButterKnife finds this class by
 * the holder's class name with _ViewBinding appended. The holder keeps the views from construction
 * until unbind, and unbind may run only once because the first call drops the stored target.
 */
package com.solrorel.shq.adapter.job.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeDetailsAdapter$BasicInformationViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. It is kept so unbind can null the same fields, and
     * unbind sets it to null so a repeated call can be detected.
     */
    private JobResumeDetailsAdapter.BasicInformationViewHolder target;

    /**
     * Each lookup searches inside source for the id and casts the view to the given class. If the
     * id is absent or the view has another class, ButterKnife throws IllegalStateException with
     * the quoted field description in its message, so a holder cannot be built with a missing
     * view. This runs on the UI thread, as the annotation states.
     */
    @UiThread
    public JobResumeDetailsAdapter$BasicInformationViewHolder_ViewBinding(JobResumeDetailsAdapter.BasicInformationViewHolder target, View source) {
        this.target = target;

        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvRidName = Utils.findRequiredViewAsType(source, R.id.tv_rid_name, "field 'tvRidName'", TextView.class);
        target.tvRidGender = Utils.findRequiredViewAsType(source, R.id.tv_rid_gender, "field 'tvRidGender'", TextView.class);
        target.tvRidAge = Utils.findRequiredViewAsType(source, R.id.tv_rid_age, "field 'tvRidAge'", TextView.class);
        target.tvRidBirthday = Utils.findRequiredViewAsType(source, R.id.tv_rid_birthday, "field 'tvRidBirthday'", TextView.class);
        target.tvRidWorkingLife = Utils.findRequiredViewAsType(source, R.id.tv_rid_working_life, "field 'tvRidWorkingLife'", TextView.class);
        // The group-name id appears in all three row layouts of the adapter. Because the search
        // starts at this row's root view, the id resolves to the heading inside the
        // basic-information layout.
        target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_job_resumedetails_groupname, "field 'tvGroupname'", TextView.class);
        target.tvRidPhone = Utils.findRequiredViewAsType(source, R.id.tv_rid_phone, "field 'tvRidPhone'", TextView.class);
        target.tvRidEmail = Utils.findRequiredViewAsType(source, R.id.tv_rid_email, "field 'tvRidEmail'", TextView.class);
        target.tvRidJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_rid_job_status, "field 'tvRidJobStatus'", TextView.class);
        target.tvRidHouseholdRegister = Utils.findRequiredViewAsType(source, R.id.tv_rid_household_register, "field 'tvRidHouseholdRegister'", TextView.class);
        target.tvRidContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_rid_contact_address, "field 'tvRidContactAddress'", TextView.class);
        target.tvRidCurrentSalary = Utils.findRequiredViewAsType(source, R.id.tv_rid_current_salary, "field 'tvRidCurrentSalary'", TextView.class);
        target.tvRidCertificatesNumber = Utils.findRequiredViewAsType(source, R.id.tv_rid_certificates_number, "field 'tvRidCertificatesNumber'", TextView.class);
        target.tvRidCountry = Utils.findRequiredViewAsType(source, R.id.tv_rid_country, "field 'tvRidCountry'", TextView.class);
        target.tvRidHomePhone = Utils.findRequiredViewAsType(source, R.id.tv_rid_home_phone, "field 'tvRidHomePhone'", TextView.class);
        target.tvRidMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_rid_marital_status, "field 'tvRidMaritalStatus'", TextView.class);
        target.tvRidHeight = Utils.findRequiredViewAsType(source, R.id.tv_rid_height, "field 'tvRidHeight'", TextView.class);
        target.tvRidPoliticalLandscape = Utils.findRequiredViewAsType(source, R.id.tv_rid_political_landscape, "field 'tvRidPoliticalLandscape'", TextView.class);
        target.tvRidZipCode = Utils.findRequiredViewAsType(source, R.id.tv_rid_zip_code, "field 'tvRidZipCode'", TextView.class);
        target.tvRidQqnumber = Utils.findRequiredViewAsType(source, R.id.tv_rid_qqnumber, "field 'tvRidQqnumber'", TextView.class);
        target.tvRidWeixinNumber = Utils.findRequiredViewAsType(source, R.id.tv_rid_weixin_number, "field 'tvRidWeixinNumber'", TextView.class);
        target.tvRidPersonalHomepage = Utils.findRequiredViewAsType(source, R.id.tv_rid_personal_homepage, "field 'tvRidPersonalHomepage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobResumeDetailsAdapter.BasicInformationViewHolder target = this.target;
        // The stored target serves as the bound flag: null means unbind already ran, so a second
        // call fails here and does not pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUpdateTime = null;
        target.tvRidName = null;
        target.tvRidGender = null;
        target.tvRidAge = null;
        target.tvRidBirthday = null;
        target.tvRidWorkingLife = null;
        target.tvGroupname = null;
        target.tvRidPhone = null;
        target.tvRidEmail = null;
        target.tvRidJobStatus = null;
        target.tvRidHouseholdRegister = null;
        target.tvRidContactAddress = null;
        target.tvRidCurrentSalary = null;
        target.tvRidCertificatesNumber = null;
        target.tvRidCountry = null;
        target.tvRidHomePhone = null;
        target.tvRidMaritalStatus = null;
        target.tvRidHeight = null;
        target.tvRidPoliticalLandscape = null;
        target.tvRidZipCode = null;
        target.tvRidQqnumber = null;
        target.tvRidWeixinNumber = null;
        target.tvRidPersonalHomepage = null;
    }
}
