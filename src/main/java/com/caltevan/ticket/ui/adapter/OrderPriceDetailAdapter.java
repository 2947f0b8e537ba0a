/*
 * BaseQuickAdapter inflates item_order_price_detail for each row and calls convert with that row's
 * model, which copies its three strings into their text views.
 */
package com.caltevan.ticket.ui.adapter;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.PriceDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the price breakdown: name, price and number.
 */
public class OrderPriceDetailAdapter extends BaseQuickAdapter<PriceDetailModel, BaseViewHolder> {

    public OrderPriceDetailAdapter(List<PriceDetailModel> data) {
        super(R.layout.item_order_price_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceDetailModel item) {
        // Each setter returns the holder, so the three bindings chain; the insurance flag is not
        // shown.
        helper.setText(R.id.item_price_detail_name, item.getName())
                .setText(R.id.item_price_detail_price, item.getPrice())
                .setText(R.id.item_price_detail_number, item.getNumber());
    }
}
