package com.caltevan.ticket.ui.ticket;

import com.caltevan.ticket.ui.BaseActivity;

/**
 * 评价列表：its own work is not in the app; it opens and shows its name.
 */
public class EvaluateList extends BaseActivity {
}
