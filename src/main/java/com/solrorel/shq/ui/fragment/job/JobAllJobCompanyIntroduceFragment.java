/*
 * Shows a company's introduction on a page hosted by JobAllJobActivity: initView reads the text
 * from that activity, so the fragment must be attached to it, and renders it as HTML, or shows a
 * placeholder message when there is no text.
 */
package com.solrorel.shq.ui.fragment.job;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.job.homepage.JobAllJobActivity;

import butterknife.BindView;

public class JobAllJobCompanyIntroduceFragment extends BaseFragment{

    @BindView(R.id.jobcompanyintroduce_textview)
    TextView textView;
    @BindView(R.id.none_message)
    TextView textView2;

    @Override
    protected void initView(View view) {
        String companyIntroduction = ((JobAllJobActivity) getActivity()).getCompanyIntroduction();
        // Null and empty text both count as missing, and each branch shows one of the two views
        // and hides the other.
        if (companyIntroduction != null && !"".equals(companyIntroduction)){
            textView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.GONE);
            textView.setText(Html.fromHtml(companyIntroduction));
        }else{
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_alljob_companyintroduce;
    }
}
