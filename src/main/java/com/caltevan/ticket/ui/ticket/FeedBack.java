package com.caltevan.ticket.ui.ticket;

import com.caltevan.ticket.ui.BaseActivity;

/**
 * 意见反馈：its own work is not in the app; it opens and shows its name.
 */
public class FeedBack extends BaseActivity {
}
