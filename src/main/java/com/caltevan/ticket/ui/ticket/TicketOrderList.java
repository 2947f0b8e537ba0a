package com.caltevan.ticket.ui.ticket;

import com.caltevan.ticket.ui.BaseActivity;

/**
 * 汽车票订单：its own work is not in the app; it opens and shows its name.
 */
public class TicketOrderList extends BaseActivity {
}
