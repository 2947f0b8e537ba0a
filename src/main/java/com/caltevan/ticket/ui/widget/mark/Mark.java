/*
 * Plain bean with a title and a drawable resource id; both start at their defaults, null and 0.
 */
package com.caltevan.ticket.ui.widget.mark;

/**
 * One tag: its title and the drawable it is shown on.
 */
public class Mark {
    private int backgroundResId;
    private String title;

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
