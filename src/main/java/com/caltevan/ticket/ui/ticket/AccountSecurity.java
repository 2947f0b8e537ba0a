package com.caltevan.ticket.ui.ticket;

import com.caltevan.ticket.ui.BaseActivity;

/**
 * 账号与安全：its own work is not in the app; it opens and shows its name.
 */
public class AccountSecurity extends BaseActivity {
}
