/*
 * Maps the order status keys in JSON, through Gson's SerializedName values, to an icon, a display
 * label and a text colour for each state. Gson picks the constant, and views read the three
 * getters to draw the status.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.qdn.ticket.R;
import com.google.gson.annotations.SerializedName;

public enum OrderState {
    @SerializedName("pending")
    UNPAY(R.mipmap.order_state_unpay,"待支付", R.color.text_red_train),
    @SerializedName("selling")
    ALREADY_PAY(R.mipmap.shuttle_state_paid,"已支付", R.color.text_gray),
    @SerializedName("failed")
    CLOSED(R.mipmap.order_state_failed,"订票失败", R.color.text_gray),
    @SerializedName("sell_succeed")
    SELL_SUCCEED(R.mipmap.order_state_paid,"订票成功", R.color.BLACK),
    @SerializedName("completed")
    COMPLETED(R.mipmap.order_state_finish,"已完成", R.color.text_gray),
    @SerializedName("give_back_ticket")
    BACK(R.mipmap.order_state_back,"已退票", R.color.text_gray),
    @SerializedName("revoked")
    REVOKE(R.mipmap.order_state_back,"已退票", R.color.text_gray),
    ;

    private int resourceId;
    private String name;
    private int color;

    OrderState(int resourceId, String name, int color){
        this.resourceId = resourceId;
        this.name = name;
        this.color = color;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Returns the display label, not the enum's own name(), which stays e.g. UNPAY.
     */
    public String getName() {
        return name;
    }

    public int getColor(){
        return color;
    }
}
