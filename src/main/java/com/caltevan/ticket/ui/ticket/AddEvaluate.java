package com.caltevan.ticket.ui.ticket;

import com.caltevan.ticket.ui.BaseActivity;

/**
 * 添加评价：its own work is not in the app; it opens and shows its name.
 */
public class AddEvaluate extends BaseActivity {
}
