/*
 * Drives the OrderDetail activity under Robolectric with intents built the way the list screens
 * build them, and waits until the loaded scroll view shows. It then checks visible state, started
 * screens, popups, dialogs and results. open keeps the latest ActivityController so a test can
 * destroy that screen, settle waits a fixed time when a reply changes nothing visible, and back
 * sends a full key press. T1001 to T1005 cover an unpaid, a sold, an evaluated, a
 * not-yet-evaluated and a revoked order; T9999 is unknown.
 */
package com.caltevan.ticket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderModel;
import com.caltevan.ticket.ui.ticket.*;
import com.caltevan.ticket.ui.widget.Title;
import com.google.gson.Gson;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** The order detail screen against the stand-in server, opened as the order lists open it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends ServerTest {

    /**
     * Shuttle lists pass only the order number string, under orderNum. Other list types pass a
     * parsed TicketOrderModel parcel, holding just the orderNo, under order. Both go in the bundle
     * extra, the way IntentUtil wraps arguments.
     */
    static Intent orderIntent(String type, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if ("ShuttleList".equals(type)) {
            bundle.putString("orderNum", orderNo);
        } else {
            bundle.putParcelable("order", new Gson().fromJson("{\"orderNo\":\"" + orderNo + "\"}", TicketOrderModel.class));
        }
        return new Intent(RuntimeEnvironment.getApplication(), OrderDetail.class).putExtra("bundle", bundle);
    }

    private ActivityController<OrderDetail> controller;

    private OrderDetail open(String type, String orderNo) throws InterruptedException {
        // setup runs create, start and resume, so loading begins before the wait.
        controller = Robolectric.buildActivity(OrderDetail.class, orderIntent(type, orderNo)).setup();
        OrderDetail activity = controller.get();
        // The scroll view becoming visible marks that the order detail arrived and was bound.
        waitFor(() -> shown(activity, R.id.scrollView_order_detail));
        return activity;
    }

    private OrderDetail open(String orderNo) throws InterruptedException {
        return open("OrderList", orderNo);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Lets a reply that changes nothing arrive. */
    private static void settle() throws InterruptedException {
        // Waits about 1.5 s in total; waitFor serves only as a clock here, because there is
        // nothing to observe.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void back(Activity activity) {
        // Both events are sent, so the activity sees a complete key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsEachOrderAsItsStateSays() throws Exception {
        OrderDetail unpaid = open("T1001");
        assertEquals("待支付", text(unpaid, R.id.order_detail_state_name));
        assertTrue(shown(unpaid, R.id.order_detail_pay) && shown(unpaid, R.id.order_detail_state_cancel));
        assertFalse(shown(unpaid, R.id.layout_order_detail_price) || shown(unpaid, R.id.order_detail_state_bar_code));
        assertTrue(text(unpaid, R.id.order_detail_info).startsWith("订单编号：T1001\n订购时间：2026-12-01"));
        assertEquals("13800000001", text(unpaid, R.id.order_detail_contact_phone));
        // The screen holds a wake lock while it is open and releases it on destroy.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        OrderDetail sold = open("T1002");
        assertTrue(shown(sold, R.id.click_order_detail_back_ticket) && shown(sold, R.id.order_detail_state_bar_code));
        // The total is shown with two decimals after a leading space.
        assertEquals(" ¥85.00", text(sold, R.id.order_detail_price));
        assertFalse(shown(sold, R.id.order_detail_pay) || shown(sold, R.id.order_detail_state_cancel));

        OrderDetail commented = open("T1003");
        assertEquals("查看评价", text(commented, R.id.click_order_detail_evaluate));
        assertTrue(shown(commented, R.id.click_order_detail_evaluate) && shown(commented, R.id.layout_order_detail_price));
        // The evaluate button's label tells an already-evaluated order apart from one not yet
        // evaluated.
        assertEquals("评价", text(open("T1004"), R.id.click_order_detail_evaluate));

        OrderDetail revoked = open("T1005");
        assertTrue(shown(revoked, R.id.order_detail_pay));
        // A revoked order still shows the pay bar, but its pay button is disabled.
        assertFalse(revoked.findViewById(R.id.order_detail_pay_button).isEnabled());
        assertFalse(shown(revoked, R.id.order_detail_state_cancel) || shown(revoked, R.id.layout_order_detail_price));
    }

    @Test
    public void anUnknownOrderLeavesTheScreenAsItWas() throws Exception {
        // Built directly instead of through open, because the scroll view never becomes visible
        // for an unknown order; the screen must also stay open.
        OrderDetail activity = Robolectric.buildActivity(OrderDetail.class, orderIntent("ShuttleList", "T9999")).setup().get();
        settle();
        assertFalse(shown(activity, R.id.scrollView_order_detail));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void priceRowOpensThePriceBreakdown() throws Exception {
        OrderDetail activity = open("T1002");
        click(activity, R.id.layout_order_detail_price);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPriceDetail.class.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("bundle");
        // The breakdown receives the list of both tickets, the order id, the insurance link and
        // the total formatted to two decimals.
        assertEquals(2, ((List<?>) bundle.getSerializable("data")).size());
        assertEquals("T1002", bundle.getString("orderId"));
        assertEquals("http://localhost:18090/insurance", bundle.getString("insJumpUrl"));
        assertEquals("85.00", bundle.getString("totalPrice"));
    }

    @Test
    public void cancelGivesUpAnUnpaidOrderAndCloses() throws Exception {
        OrderDetail activity = open("T1001");
        click(activity, R.id.order_detail_state_cancel);
        // Cancel first asks for confirmation in a popup; the ensure button in that popup sends the
        // request.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("确定要取消该订单吗？", ((TextView) popup.getContentView().findViewById(R.id.popup_delete_content)).getText());
        popup.getContentView().findViewById(R.id.popup_delete_ensure).performClick();
        waitFor(activity::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // After a successful cancel the toast shows, the result code is 10, the result intent
        // names TicketOrderList, and the screen finishes.
        assertEquals(10, shadowOf(activity).getResultCode());
        assertEquals(TicketOrderList.class.getName(), shadowOf(activity).getResultIntent().getComponent().getClassName());
    }

    @Test
    public void aRefusedCancelLeavesTheScreenAsItIs() throws Exception {
        // With a different token signed in, the cancel is refused; the screen stays open and keeps
        // its cancel button.
        signIn("token-bob");
        OrderDetail activity = open("T1001");
        click(activity, R.id.order_detail_state_cancel);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_delete_ensure).performClick();
        settle();
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity, R.id.order_detail_state_cancel));
    }

    @Test
    public void refundOpensRefundTicketAndItsResultHidesTheButton() throws Exception {
        OrderDetail activity = open("T1002");
        click(activity, R.id.click_order_detail_back_ticket);
        ShadowActivity.IntentForResult refund = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RefundTicket.class.getName(), refund.intent.getComponent().getClassName());
        // Refund is opened for a result with request code 1, refund type normal, and both tickets.
        assertEquals(1, refund.requestCode);
        assertEquals("normal", refund.intent.getBundleExtra("bundle").getString("refundType"));
        assertEquals(2, ((List<?>) refund.intent.getBundleExtra("bundle").getSerializable("tickets")).size());
        // Result code 1 from refund hides the refund button, and pressing back afterwards hands
        // result 10 to the caller.
        shadowOf(activity).receiveResult(refund.intent, 1, null);
        assertFalse(shown(activity, R.id.click_order_detail_back_ticket));
        back(activity);
        assertEquals(10, shadowOf(activity).getResultCode());
    }

    @Test
    public void evaluateOpensTheListOrTheAddScreen() throws Exception {
        OrderDetail commented = open("T1003");
        click(commented, R.id.click_order_detail_evaluate);
        Intent list = shadowOf(commented).getNextStartedActivity();
        assertEquals(EvaluateList.class.getName(), list.getComponent().getClassName());
        // An evaluated order opens the list with the order as the result extra; an order not yet
        // evaluated opens AddEvaluate for a result with code 0.
        assertNotNull(list.getSerializableExtra("result"));
        OrderDetail uncommented = open("T1004");
        click(uncommented, R.id.click_order_detail_evaluate);
        ShadowActivity.IntentForResult add = shadowOf(uncommented).getNextStartedActivityForResult();
        assertEquals(AddEvaluate.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(0, add.requestCode);
    }

    @Test
    public void eTicketAndTicketCodes() throws Exception {
        OrderDetail activity = open("T1002");
        click(activity, R.id.order_detail_state_bar_code);
        Intent eTicket = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElectronicTicket.class.getName(), eTicket.getComponent().getClassName());
        // The e-ticket screen receives the detail as its result extra.
        assertNotNull(eTicket.getSerializableExtra("result"));
        click(activity, R.id.order_detail_state_code);
        Dialog codes = ShadowDialog.getLatestDialog();
        assertTrue(codes.isShowing());
        // The dialog's content frame holds a TextView with the header followed by one line per
        // code, the same text TicketCodePopup builds.
        ViewGroup content = codes.findViewById(android.R.id.content);
        assertEquals("取票码\n883921\n883922", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void payOpensPayForTheOrder() throws Exception {
        OrderDetail activity = open("T1001");
        click(activity, R.id.order_detail_pay_button);
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Pay.class.getName(), pay.intent.getComponent().getClassName());
        // Pay is opened for a result with code 1, the order id, and the list type this screen was
        // opened with.
        assertEquals(1, pay.requestCode);
        Bundle bundle = pay.intent.getBundleExtra("bundle");
        assertEquals("T1001", bundle.getString("orderId"));
        assertEquals("OrderList", bundle.getString("type"));
    }

    @Test
    public void backClosesAShowingPopupFirstThenTheScreen() throws Exception {
        OrderDetail activity = open("T1001");
        // Opens OrderDetailPayView's price popup; payView is read directly from the activity.
        click(activity, R.id.order_detail_pay_detail);
        assertTrue(activity.payView.getPriceDetailPopup().isShowing());
        // Back with the popup showing closes only the popup. The title's back view then finishes
        // the screen with RESULT_CANCELED.
        back(activity);
        assertFalse(activity.payView.getPriceDetailPopup().isShowing());
        assertFalse(activity.isFinishing());
        ((Title) activity.findViewById(R.id.order_detail_title)).getBackView().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** Results reach the screen through a screen it opened for a result; refund is one. */
    private static Intent refund(OrderDetail activity) {
        click(activity, R.id.click_order_detail_back_ticket);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void resultsTenAndElevenFromOpenedScreens() throws Exception {
        OrderDetail reloaded = open("T1002");
        Intent request = refund(reloaded);
        // Result 11 keeps the screen open, and after settle the refund button is still shown.
        shadowOf(reloaded).receiveResult(request, 11, null);
        assertFalse(reloaded.isFinishing());
        settle();
        assertTrue(shown(reloaded, R.id.click_order_detail_back_ticket));
        // Result 10 finishes the screen and passes 10 back to a caller that is an order list.
        shadowOf(reloaded).receiveResult(request, 10, null);
        assertTrue(reloaded.isFinishing());
        assertEquals(10, shadowOf(reloaded).getResultCode());

        OrderDetail shuttle = open("ShuttleList", "T1002");
        // Opened from the shuttle list, the same result 10 finishes the screen but sets no result,
        // so the caller sees RESULT_CANCELED.
        shadowOf(shuttle).receiveResult(refund(shuttle), 10, null);
        assertTrue(shuttle.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shuttle).getResultCode());
    }
}
