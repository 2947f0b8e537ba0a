/*
 * Adds nothing to the generated open helper, so table creation and versioning follow
 * DaoMaster.OpenHelper at schema version 1.
 */
package com.caltevan.ticket.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.ticket.data.gen.DaoMaster;

/**
 * Opens DB_QDN_TICKET.db; DaoMaster.OpenHelper creates the tables on first open.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
