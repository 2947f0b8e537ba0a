/*
 * Activities override create instead of onCreate; the base sets context first, so a subclass can
 * use it inside create.
 */
package com.caltevan.ticket.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Base of the app's screens: onCreate hands over to create.
 */
public class BaseActivity extends Activity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.create(savedInstanceState);
    }

    /**
     * A screen whose own work is not in the app shows its name (its label) alone.
     */
    protected void create(Bundle bundle) {
        TextView name = new TextView(this);
        name.setText(this.getTitle());
        this.setContentView(name);
    }

    /**
     * colorId is a color resource id; setStatusBarColor needs API 21, and Web calls this after
     * setting its content.
     */
    protected void initStatusBar(int colorId) {
        this.getWindow().setStatusBarColor(this.getResources().getColor(colorId));
    }
}
