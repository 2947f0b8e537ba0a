package com.caltevan.ticket.ui.ticket;

import com.caltevan.ticket.ui.BaseActivity;

/**
 * 常用乘车人：its own work is not in the app; it opens and shows its name.
 */
public class ContactList extends BaseActivity {
}
