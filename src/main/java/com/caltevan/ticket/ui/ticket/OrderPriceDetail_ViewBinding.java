/*
 * Butter Knife binding for OrderPriceDetail: the constructor finds the total text and the list in
 * a view tree and stores them in the activity's fields, and unbind clears them.
 */
package com.caltevan.ticket.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.qdn.ticket.R;

public class OrderPriceDetail_ViewBinding implements Unbinder {
    private OrderPriceDetail target;

    @UiThread
    public OrderPriceDetail_ViewBinding(OrderPriceDetail target) {
        // Uses the window's decor view, so the activity's content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPriceDetail_ViewBinding(OrderPriceDetail target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is of another type.
        target.totalText = Utils.findRequiredViewAsType(source, R.id.order_price_detail_total, "field 'totalText'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.order_price_detail_info, "field 'listView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPriceDetail target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.totalText = null;
            target.listView = null;
        }
    }
}
