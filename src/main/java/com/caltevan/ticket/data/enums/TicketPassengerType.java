/*
 * Gson reads the lowercase wire names, while getName returns the display label passed to each
 * constant, which differs from the enum's own name().
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of bus ticket. A free child rides with an adult and is counted on the adult row.
 */
public enum TicketPassengerType {
    @SerializedName("adult")
    ADULT("成人票"),
    @SerializedName("child")
    CHILD("儿童票"),
    @SerializedName("extra_child")
    EXTRA_CHILD("免票儿童"),
    ;

    private String name;

    TicketPassengerType(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
