/*
 * Inflates the state row and fills it from one order detail in setPayState. The OrderState gives
 * the icon, the label and the label color; the ticket-code button shows only when codes exist, and
 * the cancel button only for an unpaid order. The code, e-ticket and cancel views are handed out
 * through getters so the host screen can attach click handling, because this class sets no
 * listeners itself.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.enums.OrderState;

import java.util.List;

/**
 * Order state row: icon, label, and the ticket code, e-ticket and cancel buttons.
 */
public class OrderDetailStateView extends LinearLayout {
    private final ImageView stateIcon;
    private final TextView stateName;
    private final TextView codeView;
    private final TextView barCodeView;
    private final TextView cancelView;

    public OrderDetailStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_state, this);
        this.stateIcon = this.findViewById(R.id.order_detail_state_icon);
        this.stateName = this.findViewById(R.id.order_detail_state_name);
        this.codeView = this.findViewById(R.id.order_detail_state_code);
        this.barCodeView = this.findViewById(R.id.order_detail_state_bar_code);
        this.cancelView = this.findViewById(R.id.order_detail_state_cancel);
    }

    public void setPayState(TicketOrderDetailResult.TicketOrderDetailModel detail) {
        OrderState state = detail.getOrderState();
        // The state is used without a null check, so the detail must carry an order state.
        this.stateIcon.setImageResource(state.getResourceId());
        this.stateName.setText(state.getName());
        this.stateName.setTextColor(this.getResources().getColor(state.getColor()));
        List<TicketOrderDetailResult.TicketCodeModel> codes = detail.getTicketCodes();
        // GONE takes no space, and it is used for a null or empty list, so the code button is
        // never offered when there is nothing to show.
        this.codeView.setVisibility(codes != null && !codes.isEmpty() ? VISIBLE : GONE);
        // Every other state hides cancel. setCancelOrderVisiable can override this afterwards, and
        // a later setPayState call resets it.
        this.cancelView.setVisibility(state == OrderState.UNPAY ? VISIBLE : GONE);
    }

    public void setCancelOrderVisiable(int visibility) {
        this.cancelView.setVisibility(visibility);
    }

    public TextView getCancelOrder() {
        return this.cancelView;
    }

    public TextView getBarCodeView() {
        return this.barCodeView;
    }

    public TextView getCodeClickView() {
        return this.codeView;
    }
}
