/*
 * Shows a short platform toast for a string resource; the platform class is named in full because
 * this class shares its name.
 */
package com.caltevan.ticket.util;

import android.content.Context;

public class Toast {

    public static void showShortToast(Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }
}
