/*
 * One-method listener that NetTicket.post calls once per request with the parsed reply.
 */
package com.caltevan.ticket.service.networks;

/**
 * Receives a server reply on the main thread.
 */
public interface SingleCallBack<T> {
    void onResult(T result);
}
