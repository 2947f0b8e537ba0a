/*
 * Checks that PushCustomType.startLinkActivity starts each type's screen, and how names and null
 * map to types and to the login rule. The started intent is read back from the application's
 * shadow.
 */
package com.caltevan.ticket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.ticket.FeedBack;
import com.caltevan.ticket.ui.train.TrainOrderList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push types open their screens. */
@RunWith(RobolectricTestRunner.class)
public class PushCustomTypeTest {

    /**
     * startLinkActivity takes no context, so the started intent is looked for on the application
     * rather than on an activity.
     */
    private Intent open(PushCustomType type) {
        PushCustomType.startLinkActivity(type);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startLinkActivityOpensTheTypesScreen() {
        Intent feedback = open(PushCustomType.FEEDBACK);
        assertEquals(FeedBack.class.getName(), feedback.getComponent().getClassName());
        // Builds FeedBack from the captured intent to check that its title is the content's first
        // view.
        ViewGroup content = Robolectric.buildActivity(FeedBack.class, feedback).setup().get().findViewById(android.R.id.content);
        assertEquals("意见反馈", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(TrainOrderList.class.getName(), open(PushCustomType.TRAIN_ORDER).getComponent().getClassName());
        // An unknown name opens Main, and null maps to HOME.
        assertEquals(Main.class.getName(), open(PushCustomType.valuesOf("unknown")).getComponent().getClassName());
        assertEquals(PushCustomType.HOME, PushCustomType.valuesOf(null));
        assertTrue(PushCustomType.isNeedLogin(PushCustomType.TICKET_ORDER));
        assertFalse(PushCustomType.isNeedLogin(PushCustomType.FEEDBACK));
        assertFalse(PushCustomType.isNeedLogin(null));
    }
}
