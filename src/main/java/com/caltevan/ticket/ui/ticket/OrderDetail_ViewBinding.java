/*
 * Connects OrderDetail's twelve @BindView fields to views looked up by resource id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package com.caltevan.ticket.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.OrderDetailPassengerView;
import com.caltevan.ticket.ui.widget.view.OrderDetailPayView;
import com.caltevan.ticket.ui.widget.view.OrderDetailStateView;
import com.caltevan.ticket.ui.widget.view.OrderDetailTicketInfoView;

public class OrderDetail_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    private OrderDetail target;

    @UiThread
    public OrderDetail_ViewBinding(OrderDetail target) {
        // The decor view is the window's top view, so every id in the content layout can be found
        // beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetail_ViewBinding(OrderDetail target, View source) {
        this.target = target;
        // The lookup throws, with the quoted field text in its message, if the id is absent or the
        // view has another type. Layout ids and field types must therefore stay in step with
        // OrderDetail's declarations.
        target.clickEvaluate = Utils.findRequiredViewAsType(source, R.id.click_order_detail_evaluate, "field 'clickEvaluate'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_price, "field 'priceLayout'", RelativeLayout.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'priceText'", TextView.class);
        target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_info, "field 'orderInfo'", TextView.class);
        target.backTicketButton = Utils.findRequiredViewAsType(source, R.id.click_order_detail_back_ticket, "field 'backTicketButton'", TextView.class);
        target.orderDetail = Utils.findRequiredViewAsType(source, R.id.scrollView_order_detail, "field 'orderDetail'", ScrollView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.order_detail_state, "field 'stateView'", OrderDetailStateView.class);
        target.ticketInfoView = Utils.findRequiredViewAsType(source, R.id.order_detail_ticket_info, "field 'ticketInfoView'", OrderDetailTicketInfoView.class);
        target.passengerView = Utils.findRequiredViewAsType(source, R.id.order_detail_passenger, "field 'passengerView'", OrderDetailPassengerView.class);
        target.payView = Utils.findRequiredViewAsType(source, R.id.order_detail_pay, "field 'payView'", OrderDetailPayView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'titleView'", Title.class);
        target.contactPhoneView = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_phone, "field 'contactPhoneView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetail target = this.target;
        // A second unbind throws here rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Every bound field is nulled so the activity no longer refers to its views.
            target.clickEvaluate = null;
            target.priceLayout = null;
            target.priceText = null;
            target.orderInfo = null;
            target.backTicketButton = null;
            target.orderDetail = null;
            target.stateView = null;
            target.ticketInfoView = null;
            target.passengerView = null;
            target.payView = null;
            target.titleView = null;
            target.contactPhoneView = null;
        }
    }
}
