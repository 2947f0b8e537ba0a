package com.caltevan.ticket.ui.train;

import com.caltevan.ticket.ui.BaseActivity;

/**
 * 火车票订单：its own work is not in the app; it opens and shows its name.
 */
public class TrainOrderList extends BaseActivity {
}
