/*
 * Wraps RxBinding click streams with throttleFirst, so clicks that come within two seconds after
 * an accepted click are dropped.
 */
package com.caltevan.ticket.util;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RxViewUtils {

    /**
     * Keeps only the first click in a 2 s window, as the screens' other clicks do.
     */
    public static void clicks(View view, Action1<Void> action) {
        RxView.clicks(view).throttleFirst(2L, TimeUnit.SECONDS).subscribe(action);
    }
}
