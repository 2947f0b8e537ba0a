/*
 * Both helpers put the Bundle under one fixed extra key, so the started screen must read it back
 * with getBundleExtra("bundle"), as the tests here do.
 */
package com.caltevan.ticket.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen with its arguments in the Intent extra "bundle".
 */
public class IntentUtil {

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(new Intent(activity, cls).putExtra("bundle", bundle));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        // The same requestCode comes back to the opener's onActivityResult.
        activity.startActivityForResult(new Intent(activity, cls).putExtra("bundle", bundle), requestCode);
    }
}
