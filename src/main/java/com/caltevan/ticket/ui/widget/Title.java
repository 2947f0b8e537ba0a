/*
 * Built when inflated from XML: the constructor reads android:text from the attributes, adds a
 * back label and then the title, and exposes the back label so the screen can attach its own click
 * handling.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.qdn.ticket.R;

/**
 * Title bar: a back button and the title given by android:text.
 */
public class Title extends LinearLayout {
    private final TextView backView;

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundResource(R.color.title);
        // A one-entry attribute array, so index 0 is android:text; a missing text gives null and
        // an empty title.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        this.backView = this.addText("返回", 15);
        // Zero width with weight 1 lets the title take all the space left after the back label.
        this.addText(array.getText(0), 16).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        array.recycle();
    }

    private TextView addText(CharSequence text, int sp) {
        TextView view = new TextView(this.getContext());
        // 12 dp in pixels: density 2.0 gives 24 px, and the cast truncates, so 1.5 gives 18.
        int pad = (int) (12 * this.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        this.addView(view);
        return view;
    }

    public TextView getBackView() {
        return this.backView;
    }
}
