/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before that point; NetTicket uses it to read resources, and getUserInfo reads the user through
 * GreenDaoManager's session.
 */
package com.caltevan.ticket.ui;

import android.app.Application;
import android.content.Context;

import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.UserInfo;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public UserInfo getUserInfo() {
        GreenDaoManager manager = GreenDaoManager.getInstance(getContext());
        return manager.getObject(manager.getDaoSession().getUserInfoDao());
    }
}
