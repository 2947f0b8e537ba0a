/*
 * Parcelable holding only the order number; writeToParcel and CREATOR must write and read fields
 * in the same order, so a new field has to be added to both.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order of the ticket order list, handed to OrderDetail as the parcelable "order".
 */
public class TicketOrderModel implements Parcelable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
    }

    public static final Creator<TicketOrderModel> CREATOR = new Creator<TicketOrderModel>() {
        @Override
        public TicketOrderModel createFromParcel(Parcel source) {
            TicketOrderModel model = new TicketOrderModel();
            // readString gives null when null was written, so a missing order number survives the
            // trip.
            model.orderNo = source.readString();
            return model;
        }

        @Override
        public TicketOrderModel[] newArray(int size) {
            return new TicketOrderModel[size];
        }
    };
}
