/*
 * Wraps a given content view that must contain the content, ensure and cancel ids; the constructor
 * looks them up and wires both buttons, and callers set the message and an optional listener
 * afterwards.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.qdn.ticket.R;

/**
 * Confirm popup with a message, cancel and ensure buttons.
 */
public class DeletePopup extends PopupWindow {
    private final TextView contentText;
    private onClickEnsureListener ensureListener;

    public DeletePopup(View contentView, int width, int height) {
        super(contentView, width, height);
        this.contentText = contentView.findViewById(R.id.popup_delete_content);
        contentView.findViewById(R.id.popup_delete_ensure).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Runs the listener before dismissing, so it sees the popup still showing; without
                // a listener, ensure just closes like cancel.
                if (DeletePopup.this.ensureListener != null) {
                    DeletePopup.this.ensureListener.onClickEnsure(view);
                }
                DeletePopup.this.dismiss();
            }
        });
        contentView.findViewById(R.id.popup_delete_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cancel never calls the listener.
                DeletePopup.this.dismiss();
            }
        });
    }

    public void setContent(String content) {
        this.contentText.setText(content);
    }

    public void setOnClickEnsureListener(onClickEnsureListener listener) {
        this.ensureListener = listener;
    }

    public interface onClickEnsureListener {
        void onClickEnsure(View view);
    }
}
