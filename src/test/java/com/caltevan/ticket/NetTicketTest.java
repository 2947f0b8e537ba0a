/*
 * Calls NetTicket's order query and unlock against the server set up by ServerTest, then waits for
 * each asynchronous callback. The helpers store the reply in an AtomicReference and poll until it
 * is non-null. The tests therefore rely on every call delivering a reply object, failed ones
 * included.
 */
package com.caltevan.ticket;

import static org.junit.Assert.*;

import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.service.networks.NetTicket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NetTicket against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetTicketTest extends ServerTest {

    private TicketOrderDetailResult query(String orderNo) throws InterruptedException {
        AtomicReference<TicketOrderDetailResult> reply = new AtomicReference<>();
        NetTicket.queryOrderDetail(true, orderNo, reply::set);
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    private BaseTrainResult unlock(String orderNo, String token) throws InterruptedException {
        // Unlock takes the order number and the caller's token as plain request parameters.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("userToken", token);
        AtomicReference<BaseTrainResult> reply = new AtomicReference<>();
        NetTicket.unlock(params, reply::set);
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    @Test
    public void queriesOrdersAndFailsForAnUnknownOne() throws Exception {
        TicketOrderDetailResult.TicketOrderDetailModel unpaid = query("T1001").getData().get(0);
        assertEquals(OrderState.UNPAY, unpaid.getOrderState());
        assertEquals(2, unpaid.getTicketDetails().size());
        TicketOrderDetailResult.TicketOrderDetailModel sold = query("T1002").getData().get(0);
        assertEquals("T1002", sold.getOrderNo());
        assertEquals("883921", sold.getTicketCodes().get(0).getCode());
        assertTrue(sold.getIsRefund().isType());
        // An unknown order number still yields a reply object, marked as not succeeded.
        assertFalse(query("T9999").isSucceed());
    }

    @Test
    public void unlockNeedsTheOwnersTokenAndAnUnpaidOrder() throws Exception {
        // A wrong token and an already-sold order are both refused, and neither order's state
        // changes. The matching token on the unpaid order succeeds and moves that order to REVOKE.
        assertFalse(unlock("T1001", "token-bob").isSucceed());
        assertFalse(unlock("T1002", "token-alice").isSucceed());
        assertEquals(OrderState.UNPAY, query("T1001").getData().get(0).getOrderState());
        assertEquals(OrderState.SELL_SUCCEED, query("T1002").getData().get(0).getOrderState());
        assertTrue(unlock("T1001", "token-alice").isSucceed());
        assertEquals(OrderState.REVOKE, query("T1001").getData().get(0).getOrderState());
    }

    @Test
    public void aServerThatIsDownGivesAFailedReply() throws Exception {
        // With the server stopped, the query must still call back, with a failed result.
        server.stop();
        assertFalse(query("T1001").isSucceed());
    }
}
