/*
 * Builds a vertical list that is rebuilt from scratch on every setContactData call. Old rows are
 * removed, then a gray header row is added, then one black row per ticket with the passenger name
 * and the ticket type name. The list passed in is kept and returned as is by getTicketList.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;

import java.util.List;

/**
 * Passenger list: a header, then one row per ticket.
 */
public class OrderDetailPassengerView extends LinearLayout {
    private List<TicketOrderDetailResult.TicketDetailModel> ticketList;

    public OrderDetailPassengerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
    }

    public void setContactData(List<TicketOrderDetailResult.TicketDetailModel> list) {
        this.ticketList = list;
        // Removing the old rows first keeps repeated calls from stacking a second header and
        // duplicate rows.
        this.removeAllViews();
        this.addRow("乘车人", R.color.text_gray);
        // With a null list only the header row remains.
        if (list != null) {
            for (TicketOrderDetailResult.TicketDetailModel ticket : list) {
                this.addRow(ticket.getPassengerName() + "  " + ticket.getTicketType().getName(), R.color.BLACK);
            }
        }
    }

    private void addRow(String text, int colorId) {
        TextView row = new TextView(this.getContext());
        row.setText(text);
        row.setTextSize(15);
        row.setTextColor(this.getResources().getColor(colorId));
        this.addView(row);
    }

    public List<TicketOrderDetailResult.TicketDetailModel> getTicketList() {
        return this.ticketList;
    }
}
