/*
 * Shows the details of one ticket order and the actions it allows. The order number comes from the
 * intent's "bundle" extra, queryDetail fetches the detail, and fillViews shows or hides widgets by
 * order state. The click handlers open price detail, refund, evaluation, e-ticket and ticket-code
 * screens, or a cancel confirmation, and they all read orderDetailModel, which is set only after a
 * successful query. Results from child screens and a successful cancel set `changed`, and
 * finishWithResult turns that flag into result code 10 for the caller. A partial wake lock is held
 * from create until onDestroy.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TicketOrderModel;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.ui.widget.popup.TicketCodePopup;
import com.caltevan.ticket.ui.widget.view.OrderDetailPassengerView;
import com.caltevan.ticket.ui.widget.view.OrderDetailPayView;
import com.caltevan.ticket.ui.widget.view.OrderDetailStateView;
import com.caltevan.ticket.ui.widget.view.OrderDetailTicketInfoView;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.Toast;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OrderDetail extends BaseActivity {
    @BindView(R.id.order_detail_title)
    Title titleView;
    @BindView(R.id.click_order_detail_evaluate)
    TextView clickEvaluate;

    @BindView(R.id.layout_order_detail_price)
    RelativeLayout priceLayout;
    @BindView(R.id.order_detail_price)
    TextView priceText;
    @BindView(R.id.order_detail_info)
    TextView orderInfo;
    @BindView(R.id.click_order_detail_back_ticket)
    TextView backTicketButton;

    @BindView(R.id.scrollView_order_detail)
    ScrollView orderDetail;
    @BindView(R.id.order_detail_state)
    OrderDetailStateView stateView;
    @BindView(R.id.order_detail_ticket_info)
    OrderDetailTicketInfoView ticketInfoView;
    @BindView(R.id.order_detail_passenger)
    OrderDetailPassengerView passengerView;
    @BindView(R.id.order_detail_contact_phone)
    TextView contactPhoneView;
    /**
     * Besides its data, this view is given the order type and order number in loadOrderFromIntent
     * before any detail arrives.
     */
    @BindView(R.id.order_detail_pay)
    public OrderDetailPayView payView;

    private TicketOrderModel order;
    /**
     * This default is kept when the intent has no bundle. The value "ShuttleList" picks the
     * orderNum key when loading and a plain finish on result 10.
     */
    private String orderType = "OrderList";
    /**
     * This holds the first entry of the detail query. It stays null until queryDetail succeeds,
     * and fillViews and most click handlers read it.
     */
    private TicketOrderDetailResult.TicketOrderDetailModel orderDetailModel;
    /**
     * The popup is created on the first request and then reused.
     */
    private TicketCodePopup ticketCodePopup;
    private String orderNo;//订单id
    private boolean changed = false; // 是否改变订单状态（退票、取消等），返回时用于通知列表刷新
    private PowerManager.WakeLock wakeLock;

    /**
     * Lets other code mark the order as altered, so that finishWithResult reports result 10.
     */
    public void setChange(boolean change) {
        this.changed = change;
    }

    @Override
    protected void create(Bundle bundle) {
        this.setContentView(R.layout.order_detail);
        // Binding must come before bindClicks and loadOrderFromIntent, because both use the bound
        // views (click streams and payView.setStart).
        ButterKnife.bind(this);
        this.initStatusBar(R.color.title);
        this.bindClicks();
        this.loadOrderFromIntent();
        // A partial wake lock keeps the CPU running while the screen may turn off. It is acquired
        // once here and released only in onDestroy.
        PowerManager powerManager = (PowerManager)
                this.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "MyWakelockTag");
        this.wakeLock.acquire();

    }

    /**
     * 根据传入的数据获取订单号并查询订单详情
     */
    private void loadOrderFromIntent() {
        // If the "bundle" extra is missing, orderNo keeps its current value (null on first entry),
        // but the query below still runs.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            this.orderType = bundle.getString("type");
            this.payView.setStart(this.orderType);
            // Shuttle orders carry only the number string. Other types carry a parcelable
            // TicketOrderModel, and a null model leaves orderNo unchanged.
            if ("ShuttleList".equals(this.orderType)) {
                this.orderNo = bundle.getString("orderNum");
            } else {
                this.order = bundle.getParcelable("order");
                if (this.order != null) {
                    this.orderNo = this.order.getOrderNo();
                }
            }

            this.payView.setOrderId(this.orderNo);
        }
        // This method is also called on result 11 to reload. Here the query always shows loading.
        this.queryDetail(true);
    }

    //绑定点击事件
    private void bindClicks() {
        // Each stream uses throttleFirst, so the first tap passes and further taps within two
        // seconds are dropped. The bundle keys match what OrderPriceDetail.loadPriceDetails reads.
        RxView.clicks(this.priceLayout).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    public void call(Void unused) {
                        MobclickAgent.onEvent(OrderDetail.this, Count.Count_Ticket_Details_Money);
                        Bundle bundle = new Bundle();
                        // The ticket list must be Serializable at runtime, or this cast throws
                        // ClassCastException.
                        bundle.putSerializable("data",
                                (Serializable) OrderDetail.this.orderDetailModel.getTicketDetails());
                        bundle.putString("orderId", OrderDetail.this.orderNo);
                        bundle.putString("insJumpUrl", OrderDetail.this.orderDetailModel.getInsJumpUrl());
                        bundle.putString("totalPrice", OrderDetail.this.orderDetailModel.getTotalPrice());
                        IntentUtil.startActivity(OrderDetail.this, OrderPriceDetail.class, bundle);
                    }
                });
        RxView.clicks(this.stateView.getCancelOrder()).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    public void call(Void unused) {
                        // The confirmation's ensure button leads to giveUpTicket.
                        OrderDetail.this.showDeleteConfirm(OrderDetail.this.getString(R.string.ask_give_up_ticket));
                    }
                });
        RxView.clicks(this.backTicketButton).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    public void call(Void unused) {
                        MobclickAgent.onEvent(OrderDetail.this, Count.Count_Ticket_Details_Bounce_Ticket);
                        Bundle bundle = new Bundle();
                        bundle.putString("refundType", OrderDetail.this.orderDetailModel.getRefundType());
                        bundle.putSerializable("tickets", (Serializable) OrderDetail.this.passengerView.getTicketList());
                        // Request code 1. What RefundTicket returns is handled in onActivityResult
                        // by result code only.
                        IntentUtil.startActivityForResult(OrderDetail.this, RefundTicket.class, bundle, 1);
                    }
                });
        RxView.clicks(this.clickEvaluate).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    public void call(Void unused) {
                        // If a comment already exists, this opens the read-only list. Otherwise it
                        // opens AddEvaluate for a result with request code 0.
                        if (OrderDetail.this.orderDetailModel.getIsComment().isType()) {
                            MobclickAgent.onEvent(OrderDetail.this, Count.Count_Ticket_Details_Checked_Feed);
                            Intent listIntent = new Intent(OrderDetail.this, EvaluateList.class);
                            listIntent.putExtra("result", OrderDetail.this.orderDetailModel);
                            OrderDetail.this.startActivity(listIntent);
                        } else {
                            MobclickAgent.onEvent(OrderDetail.this, Count.Count_Ticket_Details_Feed);
                            Intent addIntent = new Intent(OrderDetail.this, AddEvaluate.class);
                            addIntent.putExtra("result", OrderDetail.this.orderDetailModel);
                            OrderDetail.this.startActivityForResult(addIntent, 0);
                        }

                    }
                });
        RxView.clicks(this.titleView.getBackView()).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    public void call(Void unused) {
                        // The title back button follows the same result path as the hardware back
                        // key.
                        OrderDetail.this.finishWithResult();
                    }
                });
        // The 2000 ms window is the same two seconds used by the other streams.
        RxView.clicks(this.stateView.getBarCodeView()).throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    public void call(Void unused) {
                        Intent intent = new Intent(OrderDetail.this, ElectronicTicket.class);
                        intent.putExtra("result", OrderDetail.this.orderDetailModel);
                        OrderDetail.this.startActivity(intent);
                    }
                });
        RxViewUtils.clicks(this.stateView.getCodeClickView(), new Action1<Void>() {
            public void call(Void unused) {
                OrderDetail.this.showTicketCodes();
            }
        });
    }

    //显示取票码弹窗
    private void showTicketCodes() {
        // The popup is built with the first code list. setCodeList runs on every show, so codes
        // from a reloaded detail replace the old ones.
        List<TicketOrderDetailResult.TicketCodeModel> ticketCodes = this.orderDetailModel.getTicketCodes();
        if (this.ticketCodePopup == null) {
            this.ticketCodePopup = new TicketCodePopup(this, ticketCodes);
        }

        this.ticketCodePopup.setCodeList(ticketCodes);
        this.ticketCodePopup.showDialog();
    }

    protected void onDestroy() {
        // This release pairs with the single acquire in create.
        if (this.wakeLock != null) {
            this.wakeLock.release();
        }

        super.onDestroy();
    }

    /**
     * On failure, or on success with an empty list, the callback does nothing: the model and
     * scroll view keep their prior state. Only the first element of the result list is used.
     */
    private void queryDetail(final boolean showLoading) {
        NetTicket.queryOrderDetail(showLoading, this.orderNo, new SingleCallBack<TicketOrderDetailResult>() {
            @Override
            public void onResult(TicketOrderDetailResult result) {
                if (result.isSucceed() && result.getData() != null && result.getData().size() > 0) {
                    OrderDetail.this.orderDetailModel = result.getData().get(0);
                    // The detail scroll view is made visible only once a detail has been loaded.
                    OrderDetail.this.orderDetail.setVisibility(View.VISIBLE);
                    OrderDetail.this.fillViews();
                }

            }
        });
    }

    /**
     * Fills the widgets from orderDetailModel, then applies per-state visibility. For example,
     * UNPAY shows the pay view and hides the price row. SELL_SUCCEED or BACK with refund allowed
     * shows the refund button and the price row (" ¥" + total). COMPLETED shows the evaluate
     * button. REVOKE shows the pay view in timeout form and hides cancel. Any other state leaves
     * these buttons as they were.
     */
    private void fillViews() {
        this.stateView.getBarCodeView().setVisibility(this.orderDetailModel.getIsDisplayETicket().isType() ? View.VISIBLE : View.GONE);
        this.passengerView.setContactData(this.orderDetailModel.getTicketDetails());
        this.ticketInfoView.setTicketInfo(this.orderDetailModel);
        this.orderInfo.setText("订单编号：" + this.orderDetailModel.getOrderNo() + "\n" + "订购时间：" + this.orderDetailModel.getCreateTime());
        this.stateView.setPayState(this.orderDetailModel);
        this.payView.setData(this.orderDetailModel);
        this.contactPhoneView.setText(this.orderDetailModel.getContactPhone());
        OrderState orderState = this.orderDetailModel.getOrderState();
        if (orderState == OrderState.UNPAY) {
            //未支付
            this.payView.setVisibility(View.VISIBLE);
        } else if (orderState == OrderState.SELL_SUCCEED || orderState == OrderState.BACK) {
            if (this.orderDetailModel.getIsRefund().isType()) {
                this.backTicketButton.setVisibility(View.VISIBLE);
            } else {
                this.backTicketButton.setVisibility(View.GONE);
            }
        } else if (orderState == OrderState.COMPLETED) {
            this.backTicketButton.setVisibility(View.GONE);
            this.clickEvaluate.setTag(this.orderDetailModel.getIsRefund().isType());
            if (this.orderDetailModel.getIsComment().isType()) {
                // The label changes only when a comment exists, so otherwise the layout's own text
                // stays.
                this.clickEvaluate.setText("查看评价");
            }
            this.clickEvaluate.setVisibility(View.VISIBLE);
        } else if (orderState == OrderState.REVOKE) {
            this.payView.setVisibility(View.VISIBLE);
            this.payView.setTimeOut();
            this.stateView.setCancelOrderVisiable(View.GONE);
        }

        // The price row appears for every state except UNPAY and REVOKE, including states not
        // matched above.
        if (orderState != OrderState.UNPAY && orderState != OrderState.REVOKE) {
            this.priceLayout.setVisibility(View.VISIBLE);
            this.priceText.setText(" ¥" + this.orderDetailModel.getTotalPrice());
        } else {
            this.priceLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The request code is not checked, so these result codes act the same whichever child returned
     * them. Result 10 closes the screen (shuttle orders finish without a result, others pass 10
     * on). Result 11 re-reads the intent and queries again. Result 1 hides the refund button and
     * refreshes without a loading indicator.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10) {
            this.changed = true;
            if ("ShuttleList".equals(this.orderType)) {
                this.finish();
            } else {
                this.finishWithResult();
            }
        } else if (resultCode == 11) {
            this.loadOrderFromIntent();
            this.changed = true;
        } else if (resultCode == 1) {
            this.backTicketButton.setVisibility(View.GONE);
            this.changed = true;
            this.queryDetail(false);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Result 10 is set only when the order was altered, so a caller that reacts to 10 refreshes
     * only when needed. Otherwise the activity finishes with Android's default RESULT_CANCELED.
     */
    private void finishWithResult() {
        if (this.changed) {
            Intent intent = new Intent(this, TicketOrderList.class);
            this.setResult(10, intent);
        }

        this.finish();
    }

    /**
     * A showing price popup or delete popup is dismissed instead of
     * closing the screen, and both can be dismissed by one press. Back is handled here alone;
     * other keys go to super.onKeyUp.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean shouldFinish = true;
            if (this.payView.getPriceDetailPopup() != null &&
                    this.payView.getPriceDetailPopup().isShowing()) {
                this.payView.getPriceDetailPopup().dismiss();
                shouldFinish = false;
            }

            if (this.deletePopup != null && this.deletePopup.isShowing()) {
                this.deletePopup.dismiss();
                shouldFinish = false;
            }

            if (shouldFinish) {
                this.finishWithResult();
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Uses request code 1, so a Pay result code of 1 triggers the quiet refresh in
     * onActivityResult. The shuttle id list is sent empty.
     */
    public void continuePay() {
        Bundle bundle = new Bundle();
        bundle.putString("type", this.orderType);
        bundle.putString("orderId", this.orderNo);
        bundle.putString("shuttlesIds", "");
        IntentUtil.startActivityForResult(this, Pay.class, bundle, 1);
    }

    protected void onResume() {
        super.onResume();
        // Each resume and pause is paired with a MobclickAgent page-session call.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Created on the first call to showDeleteConfirm. onKeyUp also checks it, so the back key can
     * dismiss it.
     */
    private DeletePopup deletePopup;

    private void showDeleteConfirm(String content) {
        // A new view is inflated on every call. It becomes the popup content only on the first
        // call; later it serves only as the anchor for showAtLocation.
        View popupView = this.getLayoutInflater().inflate(R.layout.popup_delete, null);
        if (this.deletePopup == null) {
            this.deletePopup = new DeletePopup(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Content and listener are reset on every call, so the latest text and handler apply.
        this.deletePopup.setContent(content);
        this.deletePopup.setOnClickEnsureListener(
                new DeletePopup.onClickEnsureListener() {
                    public void onClickEnsure(View view) {
                        MobclickAgent.onEvent(OrderDetail.this, Count.Count_Ticket_Details_Invalid);
                        OrderDetail.this.giveUpTicket();
                    }
                }
        );
        // Calling this while the popup is showing closes it instead of showing it again.
        if (this.deletePopup.isShowing()) {
            this.deletePopup.dismiss();
        } else {
            this.deletePopup.showAtLocation(popupView, Gravity.NO_GRAVITY, 0, 0);
        }

    }

    /**
     * Sends the order number and user token to NetTicket.unlock. On success it shows a toast,
     * hides the refund button, marks the order changed and closes with result 10. On failure the
     * screen stays as it is.
     */
    private void giveUpTicket() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", this.orderNo);
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        NetTicket.unlock(params, new SingleCallBack<BaseTrainResult>() {
            @Override
            public void onResult(BaseTrainResult result) {
                if (result.isSucceed()) {
                    Toast.showShortToast(OrderDetail.this.context, R.string.toast_order_given_up);
                    OrderDetail.this.backTicketButton.setVisibility(View.GONE);
                    OrderDetail.this.changed = true;
                    OrderDetail.this.finishWithResult();
                }

            }
        });
    }
}
