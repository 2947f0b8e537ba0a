/*
 * Shows the price breakdown of a ticket order. loadPriceDetails reads the ticket list, total,
 * order id and insurance address from the "bundle" extra that OrderDetail's price click fills. It
 * turns the tickets into rows for passengers, insurance, service fee, adult and child tickets,
 * shown in a RecyclerView. Tapping the insurance row opens a Web screen for this order.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.OrderPriceDetailAdapter;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrderPriceDetail extends BaseActivity {
    @BindView(R.id.order_price_detail_total)
    TextView totalText;
    @BindView(R.id.order_price_detail_info)
    RecyclerView listView;
    private OrderPriceDetailAdapter adapter;
    /**
     * The adapter is given this same list instance, and loadPriceDetails clears and refills it.
     */
    private List<PriceDetailModel> priceDetails = new ArrayList<>();
    private List<TicketOrderDetailResult.TicketDetailModel> ticketDetails;
    private String orderId;
    private String insuranceUrl = "";

    protected void create(Bundle bundle) {
        this.setContentView(R.layout.order_price_detail);
        ButterKnife.bind(this);
        this.initStatusBar(R.color.title);
        // The adapter must exist before loadPriceDetails, which ends by calling setNewData on it.
        this.initRecyclerView();
        this.loadPriceDetails();
    }

    private void initRecyclerView() {
        this.listView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new OrderPriceDetailAdapter(this.priceDetails);
        this.listView.setAdapter(this.adapter);
        this.listView.addOnItemTouchListener(new OnItemClickListener() {
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes priceDetails directly, so the list and the adapter rows
                // must stay in the same order. Only rows flagged as insurance respond.
                if (OrderPriceDetail.this.priceDetails.get(position).isInsurance()) {
                    MobclickAgent.onEvent(OrderPriceDetail.this, Count.Count_Ticket_Details_Insurance);
                    // The order id is appended as a query, for example base "B" and id "42" give
                    // "B?id=42".
                    String url = OrderPriceDetail.this.insuranceUrl + "?id=" + OrderPriceDetail.this.orderId;
                    Intent intent = new Intent(OrderPriceDetail.this, Web.class);
                    intent.putExtra("title", "出行保障详情");
                    intent.putExtra("url", url);
                    intent.putExtra("type", 1);
                    OrderPriceDetail.this.startActivityForResult(intent, 0);
                }

            }
        });
    }

    private void loadPriceDetails() {
        this.priceDetails.clear();
        // The "bundle" extra must be present. Its keys are those OrderDetail puts.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        this.insuranceUrl = bundle.getString("insJumpUrl");
        this.ticketDetails = (List) bundle.getSerializable("data");
        String totalPrice = bundle.getString("totalPrice");
        this.orderId = bundle.getString("orderId");
        this.totalText.setText(" ¥" + totalPrice);
        // With a missing or empty list, no rows are added and only the total is shown.
        if (this.ticketDetails != null && this.ticketDetails.size() > 0) {
            double childPrice = 0.0D;
            double adultPrice = 0.0D;
            double insurePrice = 0.0D;
            double serverPrice = 0.0D;
            int childCount = 0;
            int adultCount = 0;
            int insureCount = 0;
            int serverCount = 0;
            int extraChildCount = 0;

            // Each ticket adds to one type counter and overwrites that type's unit price, so a row
            // total is the last seen price times the count. EXTRA_CHILD counts toward both
            // extraChildCount and adultCount and sets adultPrice. Insurance and service fees count
            // only when positive.
            for (TicketOrderDetailResult.TicketDetailModel detail : this.ticketDetails) {
                if (detail.getTicketType() == TicketPassengerType.CHILD) {
                    childPrice = detail.getTicketPriceInt();
                    ++childCount;
                } else if (detail.getTicketType() == TicketPassengerType.EXTRA_CHILD) {
                    adultPrice = detail.getTicketPriceInt();
                    ++extraChildCount;
                    ++adultCount;
                } else if (detail.getTicketType() == TicketPassengerType.ADULT) {
                    adultPrice = detail.getTicketPriceInt();
                    ++adultCount;
                }

                double price = detail.getInsurePriceInt();
                if (price > 0.0D) {
                    ++insureCount;
                    insurePrice = price;
                }

                price = detail.getServerPriceInt();
                if (price > 0.0D) {
                    ++serverCount;
                    serverPrice = price;
                }
            }

            PriceDetailModel model = new PriceDetailModel();
            model.setName(this.getResources().getString(R.string.bus_passenger));
            // Without free children, countPassengers gives the list size. With them, adultCount
            // already includes them, so they are added twice. For example, one adult and one free
            // child give adultCount 2, extraChildCount 1, "3人" and " (免票儿童1人)".
            if (extraChildCount <= 0) {
                model.setPrice(this.countPassengers(this.ticketDetails) + "人");
                model.setNumber("");
            } else {
                model.setPrice(adultCount + extraChildCount + childCount + "人");
                model.setNumber(" (免票儿童" + extraChildCount + "人)");
            }

            this.priceDetails.add(model);
            if (insureCount > 0) {
                model = new PriceDetailModel();
                model.setName("出行保障");
                // Only the insurance total goes through TextUtil.getDoublePrice. The other totals
                // concatenate a raw double, so 2 adults at 50 show " ¥100.0".
                model.setPrice(" ¥" + TextUtil
                        .getDoublePrice(insurePrice * insureCount));
                model.setNumber("  " + insureCount + "份");
                model.setInsurance(true);
                this.priceDetails.add(model);
            }

            if (serverCount > 0) {
                model = new PriceDetailModel();
                model.setName("服务费");
                model.setPrice(" ¥" + serverPrice * serverCount);
                model.setNumber("  " + serverCount + "份");
                this.priceDetails.add(model);
            }

            if (adultCount > 0) {
                model = new PriceDetailModel();
                model.setName("成人票");
                model.setPrice(" ¥" + adultCount * adultPrice);
                model.setNumber("  " + adultCount + "人");
                this.priceDetails.add(model);
            }

            if (childCount > 0) {
                model = new PriceDetailModel();
                model.setName("儿童票");
                model.setPrice(" ¥" + childCount * childPrice);
                model.setNumber("  " + childCount + "人");
                this.priceDetails.add(model);
            }
        }

        // Runs even when no rows were built, so the list is then shown empty.
        this.adapter.setNewData(this.priceDetails);
        this.adapter.notifyDataSetChanged();
    }

    // 免票儿童额外计为一人
    private int countPassengers(List<TicketOrderDetailResult.TicketDetailModel> details) {
        // Every ticket counts once whatever its type, including types the loop above ignores. For
        // example, ADULT plus EXTRA_CHILD gives 3.
        int count = 0;

        for (TicketOrderDetailResult.TicketDetailModel detail : details) {
            ++count;
            if (detail.getTicketType() == TicketPassengerType.EXTRA_CHILD) {
                ++count;
            }
        }

        return count;
    }

    protected void onResume() {
        super.onResume();
        // Pairs with onPause so MobclickAgent records a page session.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
