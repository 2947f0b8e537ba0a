/*
 * Runs GreenDaoManager under Robolectric on the application context and checks the table that
 * holds the user. The tests cover an empty read, replacement on write, recovery after the table is
 * dropped, and a table with the wrong columns. Two tests build a manager with the constructor; the
 * other two use the shared getInstance.
 */
package com.caltevan.ticket;

import static org.junit.Assert.*;

import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.UserInfo;
import com.caltevan.ticket.data.gen.UserInfoDao;
import com.caltevan.ticket.ui.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database that holds the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoManagerTest {

    @Test
    public void aFreshDatabaseHasNoUser() {
        GreenDaoManager manager = new GreenDaoManager(RuntimeEnvironment.getApplication());
        // getObject returns null, rather than throwing, when no user row exists.
        assertNull(manager.getObject(manager.getDaoSession().getUserInfoDao()));
    }

    @Test
    public void addOrUpdateKeepsOnlyTheLastUser() {
        GreenDaoManager manager = GreenDaoManager.getInstance(RuntimeEnvironment.getApplication());
        UserInfoDao dao = manager.getDaoSession().getUserInfoDao();
        // A second addOrUpdate replaces the row instead of adding one: the count stays 1, and the
        // user that MyApplication reports has the later token.
        manager.addOrUpdate(new UserInfo(null, "token-alice"), dao);
        manager.addOrUpdate(new UserInfo(null, "token-bob"), dao);
        assertEquals(1, dao.count());
        assertEquals("token-bob", MyApplication.getInstance().getUserInfo().getUserToken());
    }

    @Test
    public void getObjectRecreatesADroppedTable() {
        GreenDaoManager manager = GreenDaoManager.getInstance(RuntimeEnvironment.getApplication());
        UserInfoDao dao = manager.getDaoSession().getUserInfoDao();
        // Drops the table under the DAO. getObject must then return null and leave a usable table,
        // because the write and read that follow must succeed.
        manager.getDb().execSQL("DROP TABLE USER_INFO");
        assertNull(manager.getObject(dao));
        manager.addOrUpdate(new UserInfo(null, "token-alice"), dao);
        UserInfo user = manager.getObject(dao);
        assertEquals("token-alice", user.getUserToken());
    }

    @Test
    public void aTableWithOtherColumnsGivesNoUser() {
        GreenDaoManager manager = new GreenDaoManager(RuntimeEnvironment.getApplication());
        manager.getDb().execSQL("DROP TABLE USER_INFO");
        // Replaces the table with one that has only an id column; reading must then give null
        // rather than throw.
        manager.getDb().execSQL("CREATE TABLE USER_INFO (_id INTEGER PRIMARY KEY)");
        assertNull(manager.getObject(manager.getDaoSession().getUserInfoDao()));
    }
}
