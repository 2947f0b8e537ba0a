package com.caltevan.ticket.ui;

/**
 * 首页：its own work is not in the app; it opens and shows its name.
 */
public class Main extends BaseActivity {
}
