/*
 * Maps shuttle order status keys from JSON to the icon drawn for each; value holds a drawable id,
 * which getResourceId returns.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.qdn.ticket.R;
import com.google.gson.annotations.SerializedName;

public enum ShuttleOrderState {
    @SerializedName("pay")
    PAY(R.mipmap.shuttle_state_paid),
    @SerializedName("assigned")
    ASSIGNED(R.mipmap.shuttle_state_sent),
    @SerializedName("completed")
    COMPLETED(R.mipmap.order_state_finish),
    @SerializedName("closed")
    CLOSED(R.mipmap.shuttle_state_closed),
    ;
    private int value;

    ShuttleOrderState(int value){
        this.value = value;
    }

    public int getResourceId(){
        return value;
    }
}
