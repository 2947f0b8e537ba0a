/*
 * Inflates the pay bar layout and wires two clicks. The detail link toggles a popup above the bar
 * that lists each ticket's passenger, type and price, and the pay button calls continuePay on the
 * hosting OrderDetail. The popup reads the kept detail each time it opens, so its text is empty
 * until setData has been called. setTimeOut turns the pay button into a disabled gray label.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.ui.ticket.OrderDetail;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

/**
 * Bottom pay bar: amount due, price detail popup and the pay button.
 */
public class OrderDetailPayView extends LinearLayout {
    private final TextView amountView;
    private final TextView payButton;
    private String start;
    private String orderId;
    private TicketOrderDetailResult.TicketOrderDetailModel detail;
    private PopupWindow priceDetailPopup;

    public OrderDetailPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundResource(R.color.white);
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_pay, this);
        this.amountView = this.findViewById(R.id.order_detail_pay_amount);
        this.payButton = this.findViewById(R.id.order_detail_pay_button);
        this.findViewById(R.id.order_detail_pay_detail).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                OrderDetailPayView.this.togglePriceDetail();
            }
        });
        this.payButton.setOnClickListener(new OnClickListener() {
            // The click casts the context, so this view must sit in an OrderDetail activity.
            public void onClick(View view) {
                ((OrderDetail) OrderDetailPayView.this.getContext()).continuePay();
            }
        });
    }

    // Builds the popup once; its text is refreshed from the kept detail on every show.
    private void togglePriceDetail() {
        // The popup is created on the first click; later clicks reuse the same PopupWindow, which
        // getPriceDetailPopup returns and which is null before that first click.
        if (this.priceDetailPopup == null) {
            TextView content = new TextView(this.getContext());
            int pad = (int) (12 * this.getResources().getDisplayMetrics().density);
            content.setPadding(pad, pad, pad, pad);
            content.setTextSize(15);
            content.setTextColor(this.getResources().getColor(R.color.BLACK));
            this.priceDetailPopup = new PopupWindow(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            this.priceDetailPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // A click while the popup is showing only closes it, so the link works as a toggle.
        if (this.priceDetailPopup.isShowing()) {
            this.priceDetailPopup.dismiss();
            return;
        }
        StringBuilder text = new StringBuilder();
        // With no detail yet, or with no tickets, the text is empty, but the popup still opens.
        List<TicketOrderDetailResult.TicketDetailModel> tickets = this.detail == null ? null : this.detail.getTicketDetails();
        if (tickets != null) {
            for (TicketOrderDetailResult.TicketDetailModel ticket : tickets) {
                // A newline goes before every entry except the first, so there is no trailing
                // blank line.
                if (text.length() > 0) {
                    text.append('\n');
                }
                // The price goes through TextUtil.getDoublePrice, so a ticket price of 42 shows as
                // ¥42.00.
                text.append(ticket.getPassengerName()).append(' ').append(ticket.getTicketType().getName())
                        .append(" ¥").append(TextUtil.getDoublePrice(ticket.getTicketPriceInt()));
            }
        }
        ((TextView) this.priceDetailPopup.getContentView()).setText(text);
        // Just above the pay bar.
        this.priceDetailPopup.showAtLocation(this, Gravity.BOTTOM, 0, this.getHeight());
    }

    public void setStart(String type) {
        this.start = type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setData(TicketOrderDetailResult.TicketOrderDetailModel detail) {
        this.detail = detail;
        // Shows the total exactly as the detail gives it, without the two-decimal formatting used
        // for the popup's per-ticket prices.
        this.amountView.setText("应付金额 ¥" + detail.getTotalPrice());
    }

    public void setTimeOut() {
        // Used once the order can no longer be paid; the disabled button no longer passes clicks
        // to its continuePay listener.
        this.payButton.setText("订单已取消");
        this.payButton.setEnabled(false);
        this.payButton.setBackgroundResource(R.color.text_gray);
    }

    public PopupWindow getPriceDetailPopup() {
        return this.priceDetailPopup;
    }
}
