/*
 * Binds the three views shared by the education, work and training rows (a container, a heading
 * and a nested RecyclerView) into a RecyclerViewHolder, and clears them on unbind. The adapter
 * uses this one holder type for all three sections and gives the nested list a different item
 * adapter for each.
 */
package com.solrorel.shq.adapter.job.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeDetailsAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
    private JobResumeDetailsAdapter.RecyclerViewHolder target;

    @UiThread
    public JobResumeDetailsAdapter$RecyclerViewHolder_ViewBinding(JobResumeDetailsAdapter.RecyclerViewHolder target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_job_resumedetails_groupname, "field 'tvGroupname'", TextView.class);
        // The lookup throws IllegalStateException if the layout has no view with this id or if
        // that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobResumeDetailsAdapter.RecyclerViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.tvGroupname = null;
        target.recyclerView = null;
    }
}
