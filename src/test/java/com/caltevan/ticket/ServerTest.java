/*
 * Base class for tests that need the ticket server. Before each test it starts a TicketServer on
 * the port of the app's ticket_server URL and stores a user with the token "token-alice". After
 * each test it stops the server.
 */
package com.caltevan.ticket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.UserInfo;
import com.caltevan.ticket.ui.MyApplication;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import ticketserver.TicketServer;

/** Starts the stand-in ticket server where the app's setting points, and signs in alice. */
public abstract class ServerTest {
    protected TicketServer server;

    @Before
    public void startServer() {
        MyApplication app = MyApplication.getInstance();
        // The string must name an explicit port, since Uri.getPort gives -1 when there is none.
        server = new TicketServer(Uri.parse(app.getString(R.string.ticket_server)).getPort());
        server.start();
        signIn("token-alice");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void signIn(String token) {
        GreenDaoManager manager = GreenDaoManager.getInstance(MyApplication.getInstance());
        manager.addOrUpdate(new UserInfo(null, token), manager.getDaoSession().getUserInfoDao());
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of idling plus a 20 ms sleep, so about 10 s plus idle time. If
        // the condition already holds, the loop does nothing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
