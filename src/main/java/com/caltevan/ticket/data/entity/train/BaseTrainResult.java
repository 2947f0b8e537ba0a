/*
 * Gson sets success from the JSON; when absent, as in an empty object, it stays false.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * Base of the server's replies: "success" tells whether the call succeeded.
 */
public class BaseTrainResult {
    private boolean success;

    public boolean isSucceed() {
        return success;
    }
}
