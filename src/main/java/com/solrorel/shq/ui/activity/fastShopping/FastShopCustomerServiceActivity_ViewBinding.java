/*
 * Wires the customer-service screen's views into FastShopCustomerServiceActivity's fields and
 * sends clicks on the tv_number1 and tv_number2 views to the activity's onViewClicked. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * layout is set. Every lookup is required, so a missing id or a wrong view type throws rather than
 * leaving a field null. unbind undoes this once: it clears the fields and both click listeners,
 * and a second call throws.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FastShopCustomerServiceActivity_ViewBinding implements Unbinder {
    private FastShopCustomerServiceActivity target;
    /**
     * Kept so unbind can detach the click listener from the tv_number1 view; view2131299925 does
     * the same for tv_number2.
     */
    private View view2131299924;
    private View view2131299925;

    public FastShopCustomerServiceActivity_ViewBinding(FastShopCustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FastShopCustomerServiceActivity_ViewBinding(final FastShopCustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        target.ivCurrencyTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_currency_title_back, "field 'ivCurrencyTitleBack'", ImageButton.class);
        target.tvCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_title, "field 'tvCurrencyTitle'", TextView.class);
        target.tvOnlineService = Utils.findRequiredViewAsType(source, R.id.tv_onlineService, "field 'tvOnlineService'", TextView.class);
        target.tvRenGongService = Utils.findRequiredViewAsType(source, R.id.tv_renGongService, "field 'tvRenGongService'", TextView.class);
        // The view is looked up once, then both cast into the field and given the listener, so the
        // field and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.tv_number1, "field 'tvNumber1' and method 'onViewClicked'");
        target.tvNumber1 = Utils.castView(view, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
        view2131299924 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The clicked
        // view is passed on, so onViewClicked can tell the two numbers apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_number2, "field 'tvNumber2' and method 'onViewClicked'");
        target.tvNumber2 = Utils.castView(view, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
        view2131299925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FastShopCustomerServiceActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCurrencyTitleBack = null;
        target.tvCurrencyTitle = null;
        target.tvOnlineService = null;
        target.tvRenGongService = null;
        target.tvNumber1 = null;
        target.tvNumber2 = null;

        // Removing the listeners drops the anonymous classes, which hold the activity, from views
        // that may outlive it.
        view2131299924.setOnClickListener(null);
        view2131299924 = null;
        view2131299925.setOnClickListener(null);
        view2131299925 = null;
    }
}
