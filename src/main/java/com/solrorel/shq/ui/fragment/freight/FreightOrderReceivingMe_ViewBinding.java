/*
 * Binds FreightOrderReceivingMe's view fields from its inflated layout and wires six of those
 * views to its onViewClicked. The constructor finds each view by id, casts it to the field's type
 * and stores it on the target. For the six clickable views it also installs a ButterKnife
 * DebouncingOnClickListener and keeps the view in a field here. unbind reverses this by nulling
 * every target field, clearing those six listeners and dropping its own references, and it can
 * succeed only once per binding.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;

public class FreightOrderReceivingMe_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private FreightOrderReceivingMe target;

    /**
     * Each clickable view is kept in a field like this one so that unbind can remove its listener
     * without looking the view up again.
     */
    private View view2131298599;
    private View view2131298597;
    private View view2131298670;
    private View view2131298757;
    private View view2131298675;
    private View view2131297110;

    public FreightOrderReceivingMe_ViewBinding(final FreightOrderReceivingMe target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id. The given text, which names the
        // field and the method, appears in the exception message.
        view = Utils.findRequiredView(source, R.id.rl_drivermyCall_Center, "field 'FreightDriverMyCallMvp' and method 'onViewClicked'");
        // castView throws if the view found is not of the requested class, so a layout change to
        // another widget type fails here at bind time.
        target.FreightDriverMyCallMvp = Utils.castView(view, R.id.rl_drivermyCall_Center, "field 'FreightDriverMyCallMvp'", RelativeLayout.class);
        view2131298599 = view;
        // The debouncing listener drops further clicks until the main thread runs its posted
        // re-enable. A quick double tap on a row therefore does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call this same method, which tells the rows apart by
                // view.getId().
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dirver_help_center, "field 'ivHelpCenter' and method 'onViewClicked'");
        target.ivHelpCenter = Utils.castView(view, R.id.rl_dirver_help_center, "field 'ivHelpCenter'", RelativeLayout.class);
        view2131298597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myRates, "field 'RlMyRates' and method 'onViewClicked'");
        target.RlMyRates = Utils.castView(view, R.id.rl_myRates, "field 'RlMyRates'", RelativeLayout.class);
        view2131298670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_serve_standard, "field 'RlServeStandard' and method 'onViewClicked'");
        target.RlServeStandard = Utils.castView(view, R.id.rl_serve_standard, "field 'RlServeStandard'", RelativeLayout.class);
        view2131298757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_bill, "field 'rlMyBill' and method 'onViewClicked'");
        target.rlMyBill = Utils.castView(view, R.id.rl_my_bill, "field 'rlMyBill'", RelativeLayout.class);
        view2131298675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.freight_my_head_portrait, "field 'FreightMyHeadPortrait' and method 'onViewClicked'");
        target.FreightMyHeadPortrait = Utils.castView(view, R.id.freight_my_head_portrait, "field 'FreightMyHeadPortrait'", CircleImageView.class);
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only display data, so they are found and cast in one step and get no
        // listener.
        target.FreightMyNameTv = Utils.findRequiredViewAsType(source, R.id.freight_my_name_tv, "field 'FreightMyNameTv'", TextView.class);
        target.VehicleNameTv = Utils.findRequiredViewAsType(source, R.id.vehicle_name_tv, "field 'VehicleNameTv'", TextView.class);
        target.CarnoTv = Utils.findRequiredViewAsType(source, R.id.carno_tv, "field 'CarnoTv'", TextView.class);
        target.AuditStatusTv = Utils.findRequiredViewAsType(source, R.id.audit_status_tv, "field 'AuditStatusTv'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'imageView1'", ImageView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.im2, "field 'imageView2'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.im3, "field 'imageView3'", ImageView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.im4, "field 'imageView4'", ImageView.class);
        target.imageView5 = Utils.findRequiredViewAsType(source, R.id.im5, "field 'imageView5'", ImageView.class);
    }

    @Override
    public void unbind() {
        FreightOrderReceivingMe target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be freed with the layout while the fragment lives on.
        // Code that touches them after this point gets a NullPointerException.
        target.FreightDriverMyCallMvp = null;
        target.ivHelpCenter = null;
        target.RlMyRates = null;
        target.RlServeStandard = null;
        target.rlMyBill = null;
        target.FreightMyHeadPortrait = null;
        target.FreightMyNameTv = null;
        target.VehicleNameTv = null;
        target.CarnoTv = null;
        target.AuditStatusTv = null;
        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.imageView4 = null;
        target.imageView5 = null;

        // Removing each listener drops the view's reference back to the fragment through target.
        view2131298599.setOnClickListener(null);
        view2131298599 = null;
        view2131298597.setOnClickListener(null);
        view2131298597 = null;
        view2131298670.setOnClickListener(null);
        view2131298670 = null;
        view2131298757.setOnClickListener(null);
        view2131298757 = null;
        view2131298675.setOnClickListener(null);
        view2131298675 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
    }
}
