/*
 * Shows two stacked TextViews built in code: a larger black route line and a smaller gray time
 * line. setTicketInfo fills both from one order detail.
 */
package com.caltevan.ticket.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;

/**
 * Route and departure time of the order.
 */
public class OrderDetailTicketInfoView extends LinearLayout {
    private final TextView stationView;
    private final TextView timeView;

    public OrderDetailTicketInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        // The views are created here rather than inflated, so no layout resource is involved; the
        // order of the addView calls puts the route above the time.
        this.stationView = new TextView(context);
        this.stationView.setTextSize(16);
        this.stationView.setTextColor(this.getResources().getColor(R.color.BLACK));
        this.addView(this.stationView);
        this.timeView = new TextView(context);
        this.timeView.setTextSize(14);
        this.timeView.setTextColor(this.getResources().getColor(R.color.text_gray));
        this.addView(this.timeView);
    }

    public void setTicketInfo(TicketOrderDetailResult.TicketOrderDetailModel detail) {
        this.stationView.setText(detail.getStartStationName() + " → " + detail.getTargetStationName());
        // The departure time is shown as the detail gives it, with no reformatting.
        this.timeView.setText("发车时间：" + detail.getDrvTime());
    }
}
