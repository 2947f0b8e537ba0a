/*
 * Holder whose only content is the nested OrderDto, a Serializable class with no fields.
 */
package com.caltevan.ticket.data.entity.shuttle;

import java.io.Serializable;

/**
 * Detail of a booking order. OrderDto is serialized with the ShuttleOrder that holds it.
 */
public class BookingOrderDetail {

    public static class OrderDto implements Serializable {
    }
}
