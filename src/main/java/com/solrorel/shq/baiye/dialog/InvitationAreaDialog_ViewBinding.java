/*
 * Binds InvitationAreaDialog's annotated view fields from a layout and routes taps on the three
 * level headers to the dialog's onClick through ButterKnife's DebouncingOnClickListener. The
 * two-argument constructor does the work, and the one-argument form uses the window's decor view
 * as the source. unbind reverses each step and can run only once, since it clears target and
 * throws if target is already null.
 */
package com.solrorel.shq.baiye.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.xyz.step.FlowViewVertical;

public class InvitationAreaDialog_ViewBinding implements Unbinder {
    private InvitationAreaDialog target;

    @UiThread
    public InvitationAreaDialog_ViewBinding(InvitationAreaDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationAreaDialog_ViewBinding(final InvitationAreaDialog target, View source) {
        this.target = target;
        // Required lookups fail with an exception naming the field when the id is missing from the
        // source or the view has the wrong type.
        target.head_rl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'head_rl'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onClick'");
        target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
        // The raw view is kept so unbind can remove the listener it gets here.
        tvProvinceView = view;
        // Clicks pass through DebouncingOnClickListener before reaching target.onClick.
        // InvitationAreaDialog.initView later sets its own listener on this view, which replaces
        // this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
        target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_county, "field 'tv_county' and method 'onClick'");
        target.tv_county = Utils.castView(view, R.id.tv_county, "field 'tv_county'", TextView.class);
        tvCountyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_selectArea = Utils.findRequiredViewAsType(source, R.id.tv_selectArea, "field 'tv_selectArea'", TextView.class);
        target.recyclerView_area = Utils.findRequiredViewAsType(source, R.id.recyclerView_area, "field 'recyclerView_area'", RecyclerView.class);
        target.flowViewVertical = Utils.findRequiredViewAsType(source, R.id.flowViewVertical, "field 'flowViewVertical'", FlowViewVertical.class);
    }

    @Override
    public void unbind() {
        InvitationAreaDialog target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_rl = null;
        target.tv_province = null;
        target.tv_city = null;
        target.tv_county = null;
        target.tv_selectArea = null;
        target.recyclerView_area = null;
        target.flowViewVertical = null;

        // Listeners are removed through the stored views, which stay reachable even though the
        // target's fields were nulled above.
        tvProvinceView.setOnClickListener(null);
        tvProvinceView = null;
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvCountyView.setOnClickListener(null);
        tvCountyView = null;
    }

    private View tvProvinceView;
    private View tvCityView;
    private View tvCountyView;
}
