/*
 * Read-only bean filled by Gson; checked arrives as Y or N and is null when absent, and insPrice
 * stays the server's text.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.enums.BooleanType;

/**
 * An insurance product offered with a run; checked marks the one chosen.
 */
public class TicketInsuranceModel {
    private BooleanType checked;
    private String insPrice;

    public BooleanType getChecked() {
        return checked;
    }

    public String getInsPrice() {
        return insPrice;
    }
}
