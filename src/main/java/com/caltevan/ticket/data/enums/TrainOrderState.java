/*
 * Describes train orders, including ticket-grabbing ones, by status key from JSON, a display label
 * and a text colour resource. type repeats the key so code can compare it or send it without going
 * through Gson.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.qdn.ticket.R;
import com.google.gson.annotations.SerializedName;

public enum TrainOrderState {
    @SerializedName("booking")
    BOOKING("booking", "占座中", R.color.title),
    @SerializedName("book_succeed")
    BOOK_SUCCEED("book_succeed", "待支付", R.color.text_red_train),
    @SerializedName("issueing")
    TICKET_EXPORTING("issueing","等待出票", R.color.BLACK),
    @SerializedName("issue_succeed")
    TICKET_EXPORTED("issue_succeed","出票成功", R.color.BLACK),
    @SerializedName("backing")
    REFUND_TICKET("backing","退票中", R.color.BLACK),
    @SerializedName("back_failed")
    REFUND_FAIL("back_failed","退票失败", R.color.text_red_train),
    @SerializedName("backed")
    BACKED("backed","已退票", R.color.text_gray),
    @SerializedName("cancelled")
    CANCELED("cancelled", "已取消", R.color.text_gray),

    /**
     * The grab states share BOOK_SUCCEED's label and red colour and BOOKING's title colour, so on
     * screen they look like those states.
     */
    @SerializedName("paying")
    GRAB_UNPAY("paying", "待支付", R.color.text_red_train),
    @SerializedName("grabing")
    GRAB_DOING("grabing", "抢票中", R.color.title),
    ;

    private String type;
    private String name;
    private int color;

    TrainOrderState(String type,String name,int color){
        this.type = type;
        this.name = name;
        this.color = color;
    }

    public String getType(){
        return type;
    }

    /**
     * Returns the label, not Enum.name().
     */
    public String getName(){
        return name;
    }

    public int getColor() {
        return color;
    }
}
