/*
 * Gson reads the lowercase wire names shuttle and ticket; any other value parses to null.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * What an order in the booking list was made for.
 */
public enum OrderCreateType {
    @SerializedName("shuttle")
    SHUTTLE,
    @SerializedName("ticket")
    TICKET,
}
