/*
 * Builds a title-less dialog that holds one padded TextView and fills it with a fixed header line
 * followed by the given codes. setCodeList can be called again to replace the text, and showDialog
 * just shows the dialog.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;

import java.util.List;

/**
 * Dialog listing the ticket pick-up codes.
 */
public class TicketCodePopup extends Dialog {
    private final TextView codeView;

    public TicketCodePopup(Context context, List<TicketOrderDetailResult.TicketCodeModel> codes) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.codeView = new TextView(context);
        // Converts 24 dp to pixels with the screen density, so at density 2.0 the padding is 48.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        this.codeView.setPadding(pad, pad, pad, pad);
        this.codeView.setTextSize(18);
        this.setContentView(this.codeView);
        this.setCodeList(codes);
    }

    public void setCodeList(List<TicketOrderDetailResult.TicketCodeModel> codes) {
        StringBuilder text = new StringBuilder("取票码");
        // A null list leaves only the header; two codes give the header followed by two lines.
        if (codes != null) {
            for (TicketOrderDetailResult.TicketCodeModel code : codes) {
                text.append('\n').append(code.getCode());
            }
        }
        this.codeView.setText(text);
    }

    public void showDialog() {
        this.show();
    }
}
