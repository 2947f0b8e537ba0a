/*
 * Gson target for the order detail reply: the success flag comes from BaseTrainResult, and data
 * holds a list of orders, each with its passengers' tickets and its ticket codes. Fields are
 * filled by reflection and exposed only through getters, so nothing here changes after parsing.
 * Flags use BooleanType and states use enums, so a value the enum does not name becomes null.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the order detail query. The models are Serializable, as they travel in Intents.
 */
public class TicketOrderDetailResult extends BaseTrainResult {
    /**
     * Null when the reply has no data key, which includes the empty reply NetTicket builds when a
     * call fails.
     */
    private List<TicketOrderDetailModel> data;

    public List<TicketOrderDetailModel> getData() {
        return data;
    }

    public static class TicketOrderDetailModel implements Serializable {
        private String orderNo;
        private String createTime;
        private String contactPhone;
        private OrderState orderState;
        /**
         * Kept as the server's text; unlike TicketDetailModel, no numeric getter is offered for
         * it.
         */
        private String totalPrice;
        private String insJumpUrl;
        private String refundType;
        /**
         * Each BooleanType flag is null when absent or not Y/N, so a caller must check for null
         * before calling isType().
         */
        private BooleanType isComment;
        private BooleanType isDisplayETicket;
        private BooleanType isRefund;
        private String startStationName;
        private String targetStationName;
        private String drvTime;
        private List<TicketDetailModel> ticketDetails;
        private List<TicketCodeModel> ticketCodes;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public OrderState getOrderState() {
            return orderState;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getInsJumpUrl() {
            return insJumpUrl;
        }

        public String getRefundType() {
            return refundType;
        }

        public BooleanType getIsComment() {
            return isComment;
        }

        public BooleanType getIsDisplayETicket() {
            return isDisplayETicket;
        }

        public BooleanType getIsRefund() {
            return isRefund;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public String getTargetStationName() {
            return targetStationName;
        }

        public String getDrvTime() {
            return drvTime;
        }

        public List<TicketDetailModel> getTicketDetails() {
            return ticketDetails;
        }

        public List<TicketCodeModel> getTicketCodes() {
            return ticketCodes;
        }
    }

    /**
     * One passenger's ticket. The *Int getters parse the prices: empty gives 0.
     */
    public static class TicketDetailModel implements Serializable {
        private String passengerName;
        private TicketPassengerType ticketType;
        private String ticketPrice;
        private String insurePrice;
        private String serverPrice;

        public String getPassengerName() {
            return passengerName;
        }

        public TicketPassengerType getTicketType() {
            return ticketType;
        }

        /**
         * Parses the text as a double and keeps any fraction, so "12.50" gives 12.5, while text
         * that is not a number throws NumberFormatException.
         */
        public double getTicketPriceInt() {
            return TextUtil.isEmptyString(ticketPrice) ? 0 : Double.parseDouble(ticketPrice);
        }

        /**
         * Same parsing as the ticket price, so one passenger's three amounts can be summed, for
         * example 50 + 3 + 2 = 55.0.
         */
        public double getInsurePriceInt() {
            return TextUtil.isEmptyString(insurePrice) ? 0 : Double.parseDouble(insurePrice);
        }

        public double getServerPriceInt() {
            return TextUtil.isEmptyString(serverPrice) ? 0 : Double.parseDouble(serverPrice);
        }
    }

    /**
     * One ticket code of the order, kept as text.
     */
    public static class TicketCodeModel implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
