/*
 * Builds its layout in code: a vertical LinearLayout with a colored title TextView above a WebView
 * that fills the rest, then tints the status bar to match and loads the URL.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.ui.BaseActivity;

/**
 * Shows the page at the Intent's "url" under its "title".
 */
public class Web extends BaseActivity {

    @Override
    protected void create(Bundle bundle) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(this.getIntent().getStringExtra("title"));
        title.setTextColor(this.getResources().getColor(R.color.white));
        title.setBackgroundResource(R.color.title);
        // Padding is 24 raw pixels, not dp, so it looks smaller on denser screens.
        title.setPadding(24, 24, 24, 24);
        layout.addView(title);
        WebView webView = new WebView(this);
        // -1 is MATCH_PARENT for both width and height.
        layout.addView(webView, new LinearLayout.LayoutParams(-1, -1));
        this.setContentView(layout);
        this.initStatusBar(R.color.title);
        webView.loadUrl(this.getIntent().getStringExtra("url"));
    }
}
