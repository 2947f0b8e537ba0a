/*
 * Parses hand-written JSON strings with one shared Gson and asserts what the entity getters and
 * enums return. Together the tests pin down how the models treat server values: numbers sent as
 * strings, blank fields, missing fields and enum wire names. The tests are independent of each
 * other and only compare against generated R ids, so they run without a device runner.
 */
package com.caltevan.ticket;

import static org.junit.Assert.*;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.CouponResult;
import com.caltevan.ticket.data.entity.CouponRuleResult;
import com.caltevan.ticket.data.entity.Label;
import com.caltevan.ticket.data.entity.invoice.InvoiceOrderList;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderList;
import com.caltevan.ticket.data.entity.ticket.MarkResult;
import com.caltevan.ticket.data.entity.ticket.ShiftDetailResult;
import com.caltevan.ticket.data.enums.*;
import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import org.junit.Test;

/** The server's JSON through the response entities and enums, as Gson parses it. */
public class EntitiesTest {
    private final Gson gson = new Gson();

    @Test
    public void labelsSortIntoTicketPickAndGiveMarks() {
        // Titles come from splitting labels on the bar character. Under server 1, "a|b" gives
        // ticket marks a then b; under server 2, "c" gives pick mark c. The give list must stay
        // empty.
        MarkResult marks = gson.fromJson("{\"labelList\":[{\"server\":\"1\",\"labels\":\"a|b\"},"
                + "{\"server\":\"2\",\"labels\":\"c\"},{\"server\":\"3\",\"labels\":\"\"},{\"server\":\"9\",\"labels\":\"x\"}]}",
                Label.LabelResult.class).getMarkResult();
        assertEquals("a", marks.getTicketMarks().get(0).getTitle());
        assertEquals("b", marks.getTicketMarks().get(1).getTitle());
        assertEquals("c", marks.getPickMarks().get(0).getTitle());
        assertTrue(marks.getGiveMarks().isEmpty());
    }

    @Test
    public void bookingListIconsAndSerializableOrders() throws Exception {
        // The icon depends on orderType and then productType. A ticket with productType 2 gives
        // the pick icon, and a ticket with 1 gives the take icon. A shuttle order gives the
        // shuttle icon whatever its productType, and a ticket with the unmatched productType 3
        // also gets the shuttle icon.
        List<BookingOrderList.ShuttleOrder> orders = gson.fromJson("{\"list\":[{\"orderType\":\"ticket\",\"productType\":\"2\"},"
                + "{\"orderType\":\"ticket\",\"productType\":\"1\",\"state\":\"assigned\"},{\"orderType\":\"shuttle\",\"productType\":\"1\"},"
                + "{\"orderType\":\"ticket\",\"productType\":\"3\"}]}", BookingOrderList.class).getOrderList();
        assertEquals(R.mipmap.type_ticket_pick, orders.get(0).getTypeIcon());
        assertEquals(R.mipmap.type_ticket_take, orders.get(1).getTypeIcon());
        assertEquals(R.mipmap.type_shuttle, orders.get(2).getTypeIcon());
        assertEquals(R.mipmap.type_shuttle, orders.get(3).getTypeIcon());
        assertEquals(ShuttleOrderState.ASSIGNED, orders.get(1).getState());
        // Java serialization throws if the order, or any object it holds, is not Serializable,
        // which fails the test; nothing is read back.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(orders.get(1));
    }

    @Test
    public void shiftDetailTimePricesAndInsurance() {
        // Prices arrive as strings. An empty maxSellNum is expected to give 5, and a missing
        // service price gives 0. With isIns Y the insurance price is expected to be 5, which is
        // neither the unchecked 3 nor the checked total of 12.
        ShiftDetailResult shift = gson.fromJson("{\"drvTime\":\"2026-12-20 08:30:00\",\"fullPrice\":\"50\",\"halfPrice\":\"25.5\","
                + "\"maxSellNum\":\"\",\"isIns\":\"Y\",\"insProducts\":[{\"checked\":\"N\",\"insPrice\":\"3\"},"
                + "{\"checked\":\"Y\",\"insPrice\":\"5\"},{\"checked\":\"Y\",\"insPrice\":\"7\"}]}", ShiftDetailResult.class);
        // The display time keeps only the hours and minutes of drvTime.
        assertEquals("08:30", shift.getDrvTimeShow());
        assertEquals(50.0, shift.getFullPriceInt(), 0);
        assertEquals(25.5, shift.getHalfPriceInt(), 0);
        assertEquals(0.0, shift.getServicePriceInt(), 0);
        assertEquals(5, shift.getMaxSellNumInt());
        assertEquals(5.0, shift.getInsurancePrice(), 0);
        // With isIns N the insurance price is 0, even when a product is checked.
        assertEquals(0.0, gson.fromJson("{\"isIns\":\"N\",\"insProducts\":[{\"checked\":\"Y\",\"insPrice\":\"5\"}]}",
                ShiftDetailResult.class).getInsurancePrice(), 0);
        // With no drvTime at all, the date comes back as an empty string rather than null.
        assertEquals("", gson.fromJson("{}", ShiftDetailResult.class).getDrvDate());
    }

    @Test
    public void invoiceAndCouponPages() {
        // Numeric strings become ints, and empty text becomes 0. Amounts are reformatted to two
        // decimals, but an empty amount is expected as "0" rather than "0.00".
        InvoiceOrderList invoices = gson.fromJson("{\"pages\":\"3\",\"pageNum\":\"\",\"list\":[{\"amount\":\"12.5\"},{\"amount\":\"\"}]}",
                InvoiceOrderList.class);
        assertEquals(3, invoices.getPages());
        assertEquals(0, invoices.getPageNum());
        assertEquals("12.50", invoices.getList().get(0).getAmount());
        assertEquals("0", invoices.getList().get(1).getAmount());
        CouponResult coupons = gson.fromJson("{\"pages\":\"2\",\"list\":[{\"cpdRdateEnd\":\"2026-12-31\"},{\"channelDes\":\"app\"}]}",
                CouponResult.class);
        assertEquals(2, coupons.getPagesInt());
        // A coupon without channelDes gives "" rather than null, and a missing pages field gives
        // 0.
        assertEquals("", coupons.getList().get(0).getChannelDes());
        assertEquals("app", coupons.getList().get(1).getChannelDes());
        assertEquals(0, gson.fromJson("{}", CouponResult.class).getPagesInt());
        assertEquals("满减", gson.fromJson("{\"list\":[{\"cupName\":\"满减\"},{}]}", CouponRuleResult.class).getList().get(0).getCupName());
    }

    @Test
    public void enumsParseFromTheirWireNames() {
        // Enums are matched by their wire strings, not by their constant names: appWeixin maps to
        // WEIXIN, wsAlipay to ALIPAY and taked to TOKEN. Each order state also carries a label, an
        // icon and a color.
        OrderState sold = gson.fromJson("\"sell_succeed\"", OrderState.class);
        assertEquals(OrderState.SELL_SUCCEED, sold);
        assertEquals("订票成功", sold.getName());
        assertEquals(R.mipmap.order_state_paid, sold.getResourceId());
        assertEquals(R.color.BLACK, sold.getColor());
        assertEquals(PayType.WEIXIN, gson.fromJson("\"appWeixin\"", PayType.class));
        assertEquals(PayType.ALIPAY, gson.fromJson("\"wsAlipay\"", PayType.class));
        assertEquals(PayType.UNION, gson.fromJson("\"unionpay\"", PayType.class));
        assertEquals("alipay", PayType.ALIPAY.getTrainType());
        assertEquals(ShuttleState.TOKEN, gson.fromJson("\"taked\"", ShuttleState.class));
        assertEquals(ShuttleOrderState.CLOSED, gson.fromJson("\"closed\"", ShuttleOrderState.class));
        assertEquals(TicketState.PRINTED, gson.fromJson("\"printed\"", TicketState.class));
        assertEquals(TrainOrderState.BACKED, gson.fromJson("\"backed\"", TrainOrderState.class));
        assertEquals(TrainTicketState.BACKED, gson.fromJson("\"back_succeed\"", TrainTicketState.class));
        assertEquals(R.color.text_orange_train_info, gson.fromJson("\"book_succeed\"", TrainTicketState.class).getColor());
        assertEquals(PushCustomType.FEEDBACK, gson.fromJson("\"feedback\"", PushCustomType.class));
        assertEquals(TicketPassengerType.EXTRA_CHILD, gson.fromJson("\"extra_child\"", TicketPassengerType.class));
        assertEquals(OrderCreateType.TICKET, gson.fromJson("\"ticket\"", OrderCreateType.class));
        assertTrue(gson.fromJson("\"Y\"", BooleanType.class).isType());
        assertFalse(gson.fromJson("\"N\"", BooleanType.class).isType());
    }
}
