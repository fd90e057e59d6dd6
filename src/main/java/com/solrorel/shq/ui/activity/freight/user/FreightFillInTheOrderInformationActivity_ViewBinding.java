/*
 * Binds the views of the freight order form to the fields of a
 * FreightFillInTheOrderInformationActivity and sends clicks on eleven of them to its
 * onViewClicked(View). The constructor looks up each view by id under the given root, checks its
 * type and stores it in the activity. For each clickable view it also keeps the view in a field of
 * its own and attaches a debounced listener. unbind() later detaches those listeners and clears
 * every activity field, and it may run only once per instance.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.runningerrands.SwitchButton;

/**
 * 货运填写订单信息
 */
public class FreightFillInTheOrderInformationActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind(), so a null
     * value means the bindings were already cleared, and a second unbind() throws.
     */
    private FreightFillInTheOrderInformationActivity target;

    /**
     * Each of these eleven views got a click listener in the constructor. They are kept here,
     * apart from the activity's own fields, so unbind() can still remove those listeners after it
     * has nulled the activity fields.
     */
    private View tvOrderGoodsInformationView;
    private View ivBackView;
    private View llSelectedStartView;
    private View llMotorcycleTypeView;
    private View llSelectedEndView;
    private View tvOrderCommonRouteView;
    private View tvOrderUseTheCarImmediatelyView;
    private View tvOrderAdditionalDemandView;
    private View tvPriceDetailView;
    private View btnOrderNextStepView;
    private View tvTransformView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up in the whole
     * activity window. The layout must already be set, or the first required lookup fails.
     */
    public FreightFillInTheOrderInformationActivity_ViewBinding(FreightFillInTheOrderInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * An id not found under source, or a view of the wrong class, makes the Butter Knife Utils
     * helpers throw IllegalStateException. The quoted field and method names in each call only go
     * into that message. Bindings run in the order written, so a failure leaves the earlier
     * activity fields already set.
     */
    public FreightFillInTheOrderInformationActivity_ViewBinding(final FreightFillInTheOrderInformationActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for each clickable view: the view is looked up, cast into
        // the activity field, saved in its own field and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_order_goods_information, "field 'tvOrderGoodsInformation' and method 'onViewClicked'");
        target.tvOrderGoodsInformation = Utils.castView(view, R.id.tv_order_goods_information, "field 'tvOrderGoodsInformation'", TextView.class);
        tvOrderGoodsInformationView = view;
        // DebouncingOnClickListener drops a repeated click that arrives right after one it has
        // just passed on, so a quick double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClicked, so the activity tells the views
                // apart by v.getId(). The anonymous class captures the final target parameter,
                // which is why unbind() removes these listeners.
                target.onViewClicked(v);
            }
        });
        // A view bound without a listener is stored only in the activity, because unbind() needs
        // nothing more than to null that field.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderPriceIcon = Utils.findRequiredViewAsType(source, R.id.tv_order_price_icon, "field 'tvOrderPriceIcon'", TextView.class);
        target.llUnselectedStart = Utils.findRequiredViewAsType(source, R.id.ll_unselected_start, "field 'llUnselectedStart'", LinearLayout.class);
        target.tvOrderStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_start_location, "field 'tvOrderStartLocation'", TextView.class);
        target.tvOrderStartName = Utils.findRequiredViewAsType(source, R.id.tv_order_start_name, "field 'tvOrderStartName'", TextView.class);
        target.tvOrderStartPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_start_phone, "field 'tvOrderStartPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_selected_start, "field 'llSelectedStart' and method 'onViewClicked'");
        target.llSelectedStart = Utils.castView(view, R.id.ll_selected_start, "field 'llSelectedStart'", LinearLayout.class);
        llSelectedStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_end_location, "field 'tvOrderEndLocation'", TextView.class);
        target.tvOrderEndName = Utils.findRequiredViewAsType(source, R.id.tv_order_end_name, "field 'tvOrderEndName'", TextView.class);
        target.tvOrderEndPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_end_phone, "field 'tvOrderEndPhone'", TextView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        target.llUnselectedEnd = Utils.findRequiredViewAsType(source, R.id.ll_unselected_end, "field 'llUnselectedEnd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_motorcycle_type, "field 'llMotorcycleType' and method 'onViewClicked'");
        target.llMotorcycleType = Utils.castView(view, R.id.ll_motorcycle_type, "field 'llMotorcycleType'", LinearLayout.class);
        llMotorcycleTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_selected_end, "field 'llSelectedEnd' and method 'onViewClicked'");
        target.llSelectedEnd = Utils.castView(view, R.id.ll_selected_end, "field 'llSelectedEnd'", LinearLayout.class);
        llSelectedEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_common_route, "field 'tvOrderCommonRoute' and method 'onViewClicked'");
        target.tvOrderCommonRoute = Utils.castView(view, R.id.tv_order_common_route, "field 'tvOrderCommonRoute'", TextView.class);
        tvOrderCommonRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field tvMotorcycleType is bound to the id tv_order_motorcycle_type. The field name
        // and the id differ, so search by the id when tracing this view in the layout.
        target.tvMotorcycleType = Utils.findRequiredViewAsType(source, R.id.tv_order_motorcycle_type, "field 'tvMotorcycleType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_use_the_car_immediately, "field 'tvOrderUseTheCarImmediately' and method 'onViewClicked'");
        target.tvOrderUseTheCarImmediately = Utils.castView(view, R.id.tv_order_use_the_car_immediately, "field 'tvOrderUseTheCarImmediately'", TextView.class);
        tvOrderUseTheCarImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_additional_demand, "field 'tvOrderAdditionalDemand' and method 'onViewClicked'");
        target.tvOrderAdditionalDemand = Utils.castView(view, R.id.tv_order_additional_demand, "field 'tvOrderAdditionalDemand'", TextView.class);
        tvOrderAdditionalDemandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etOrderNoteInformation = Utils.findRequiredViewAsType(source, R.id.et_order_note_information, "field 'etOrderNoteInformation'", EditText.class);
        target.tvOrderChargeStandard = Utils.findRequiredViewAsType(source, R.id.tv_order_charge_standard, "field 'tvOrderChargeStandard'", TextView.class);
        target.tvOrderAgreement = Utils.findRequiredViewAsType(source, R.id.tv_order_agreement, "field 'tvOrderAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price_detail, "field 'tvPriceDetail' and method 'onViewClicked'");
        target.tvPriceDetail = Utils.castView(view, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        tvPriceDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // SwitchButton is the app's own widget class from the widget.runningerrands package.
        // castView requires the view under this id to be that class or a subclass.
        target.sbOrderSendAHarvestCodeToAContact = Utils.findRequiredViewAsType(source, R.id.sb_order_send_a_harvest_code_to_a_contact, "field 'sbOrderSendAHarvestCodeToAContact'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.btn_order_next_step, "field 'btnOrderNextStep' and method 'onViewClicked'");
        target.btnOrderNextStep = Utils.castView(view, R.id.btn_order_next_step, "field 'btnOrderNextStep'", Button.class);
        btnOrderNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This field is bound as a CheckBox even though its name starts with btn, so the layout
        // view must be a CheckBox or a subclass.
        target.btnOrderTransportAgreement = Utils.findRequiredViewAsType(source, R.id.btn_order_transport_agreement, "field 'btnOrderTransportAgreement'", CheckBox.class);
        // The activity field is named tv_transform, while the saved copy here is tvTransformView.
        // Both refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_transform, "field 'tv_transform' and method 'onViewClicked'");
        target.tv_transform = Utils.castView(view, R.id.tv_transform, "field 'tv_transform'", TextView.class);
        tvTransformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * After this call the activity must not use its bound fields. Calling it a second time throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        // The target is copied to a local so the instance field can be nulled before clearing
        // starts. The null check makes a repeated call fail at once.
        FreightFillInTheOrderInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree, including
        // the views that have no listener.
        target.tvOrderGoodsInformation = null;
        target.rlTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvOrderPrice = null;
        target.tvOrderPriceIcon = null;
        target.llUnselectedStart = null;
        target.tvOrderStartLocation = null;
        target.tvOrderStartName = null;
        target.tvOrderStartPhone = null;
        target.llSelectedStart = null;
        target.tvOrderEndLocation = null;
        target.tvOrderEndName = null;
        target.tvOrderEndPhone = null;
        target.imageView2 = null;
        target.llUnselectedEnd = null;
        target.llMotorcycleType = null;
        target.llSelectedEnd = null;
        target.tvOrderCommonRoute = null;
        target.tvMotorcycleType = null;
        target.tvOrderUseTheCarImmediately = null;
        target.tvOrderAdditionalDemand = null;
        target.etOrderNoteInformation = null;
        target.tvOrderChargeStandard = null;
        target.tvOrderAgreement = null;
        target.tvPriceDetail = null;
        target.sbOrderSendAHarvestCodeToAContact = null;
        target.btnOrderNextStep = null;
        target.btnOrderTransportAgreement = null;
        target.tv_transform = null;

        // Each listener holds the activity, so removing it cuts the link from the view back to the
        // activity, and then the saved field is nulled. These lines assume the constructor
        // finished, because a saved field left null would throw here.
        tvOrderGoodsInformationView.setOnClickListener(null);
        tvOrderGoodsInformationView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llSelectedStartView.setOnClickListener(null);
        llSelectedStartView = null;
        llMotorcycleTypeView.setOnClickListener(null);
        llMotorcycleTypeView = null;
        llSelectedEndView.setOnClickListener(null);
        llSelectedEndView = null;
        tvOrderCommonRouteView.setOnClickListener(null);
        tvOrderCommonRouteView = null;
        tvOrderUseTheCarImmediatelyView.setOnClickListener(null);
        tvOrderUseTheCarImmediatelyView = null;
        tvOrderAdditionalDemandView.setOnClickListener(null);
        tvOrderAdditionalDemandView = null;
        tvPriceDetailView.setOnClickListener(null);
        tvPriceDetailView = null;
        btnOrderNextStepView.setOnClickListener(null);
        btnOrderNextStepView = null;
        tvTransformView.setOnClickListener(null);
        tvTransformView = null;
    }
}
