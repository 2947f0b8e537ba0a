/*
 * Robolectric tests that build OrderPriceDetail from a bundle of ticket models decoded from JSON,
 * read what its RecyclerView renders and tap its rows. The first test follows the insurance row's
 * tap into Web. The second shows that the total comes from the bundle even when there are no
 * tickets.
 */
package com.caltevan.ticket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult.TicketDetailModel;
import com.caltevan.ticket.ui.ticket.OrderPriceDetail;
import com.caltevan.ticket.ui.ticket.Web;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price breakdown of the bundle OrderDetail sends, and the insurance page it opens. */
@RunWith(RobolectricTestRunner.class)
public class OrderPriceDetailTest {

    /**
     * Gson parses the JSON through a TypeToken into an ArrayList, which is Serializable. The whole
     * bundle travels inside the "bundle" extra, not as top-level extras.
     */
    private OrderPriceDetail open(String tickets) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new Gson().<ArrayList<TicketDetailModel>>fromJson(tickets,
                new TypeToken<ArrayList<TicketDetailModel>>() {}.getType()));
        bundle.putString("orderId", "T1002");
        bundle.putString("insJumpUrl", "http://localhost:18090/insurance");
        bundle.putString("totalPrice", "181.00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPriceDetail.class).putExtra("bundle", bundle);
        OrderPriceDetail activity = Robolectric.buildActivity(OrderPriceDetail.class, intent).setup().get();
        // Runs the work posted to the main looper, so the rows are laid out before the test counts
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Assumes each row is a LinearLayout whose children are all TextViews. Their texts are joined
     * with no separator, so the spaces in the expected strings come from the views themselves.
     */
    private static String row(RecyclerView list, int position) {
        LinearLayout row = (LinearLayout) list.getChildAt(position);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            text.append(((TextView) row.getChildAt(i)).getText());
        }
        return text.toString();
    }

    /**
     * Presses 10 px inside the row's left edge at its vertical middle and lifts 50 ms later at the
     * same point, which the list's item touch listener reads as one tap.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTheRowsAndOpensTheInsurancePage() {
        OrderPriceDetail activity = open("[{\"ticketType\":\"adult\",\"ticketPrice\":\"50\",\"insurePrice\":\"3\",\"serverPrice\":\"2\"},"
                + "{\"ticketType\":\"adult\",\"ticketPrice\":\"50\",\"insurePrice\":\"0\",\"serverPrice\":\"2\"},"
                + "{\"ticketType\":\"child\",\"ticketPrice\":\"25\",\"insurePrice\":\"3\",\"serverPrice\":\"2\"},"
                + "{\"ticketType\":\"extra_child\",\"ticketPrice\":\"50\",\"insurePrice\":\"3\",\"serverPrice\":\"2\"}]");
        // The expected total is the bundle's "181.00" string, not the sum of the rows (150 + 25 +
        // 9 + 8 = 192).
        assertEquals(" ¥181.00", ((TextView) activity.findViewById(R.id.order_price_detail_total)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.order_price_detail_info);
        assertEquals(5, list.getChildCount());
        assertEquals("乘车人5人 (免票儿童1人)", row(list, 0));
        // From the JSON: three tickets carry insurePrice 3, so 9.00 for 3 copies, and the ticket
        // with 0 is left out. The service fee is 4 × 2 = 8.0. The adult row's 150.0 for 3 people
        // is the two adult tickets plus the extra_child ticket, at 50 each.
        assertEquals("出行保障 ¥9.00  3份", row(list, 1));
        assertEquals("服务费 ¥8.0  4份", row(list, 2));
        assertEquals("成人票 ¥150.0  3人", row(list, 3));
        assertEquals("儿童票 ¥25.0  1人", row(list, 4));

        tap(list, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(list, 1);
        Intent web = shadowOf(activity).getNextStartedActivity();
        // insJumpUrl with "?id=" and the order id appended.
        assertEquals("http://localhost:18090/insurance?id=T1002", web.getStringExtra("url"));
        Web page = Robolectric.buildActivity(Web.class, web).setup().get();
        // Finds the WebView by position: the content view's first child must be a LinearLayout
        // that holds it as its second child.
        WebView webView = (WebView) ((LinearLayout) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("http://localhost:18090/insurance?id=T1002", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anEmptyTicketListShowsTheTotalAlone() {
        OrderPriceDetail activity = open("[]");
        assertEquals(" ¥181.00", ((TextView) activity.findViewById(R.id.order_price_detail_total)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.order_price_detail_info)).getAdapter().getItemCount());
    }
}
