/*
 * Holds a page of invoice orders in public string fields. The page number and page count are
 * parsed to ints, and each order's amount is formatted through TextUtil.getDoublePrice.
 * InvoiceOrder also carries an isCheck flag that can be changed through setCheck.
 */
package com.caltevan.ticket.data.entity.invoice;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class InvoiceOrderList extends BaseTrainResult {
    public String endRow;
    public List<InvoiceOrder> list;
    public String pageNum;
    public String pageSize;
    public String pages;
    public String startRow;
    public String total;

    public List<InvoiceOrder> getList() {
        return list;
    }

    /**
     * An empty pageNum gives 0; any other text goes through Integer.parseInt, which throws if the
     * text is not a whole number.
     */
    public int getPageNum() {
        return TextUtil.isEmptyString(pageNum) ? 0 : Integer.parseInt(pageNum);
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getEndRow() {
        return endRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Applies the same empty-to-0 rule as getPageNum, here to pages.
     */
    public int getPages() {
        return TextUtil.isEmptyString(pages) ? 0 : Integer.parseInt(pages);
    }

    public class InvoiceOrder {
        public String amount;
        public boolean isCheck;
        public String itemName;
        public String orderNo;
        public String startName;
        public String stopName;
        public String time;

        public String getOrderNo() {
            return orderNo;
        }

        public String getAmount() {
            // An empty amount yields "0". Any other value is parsed as a double and formatted by
            // TextUtil.getDoublePrice, so non-numeric text throws NumberFormatException.
            return TextUtil.isEmptyString(amount) ? "0" : TextUtil.getDoublePrice(Double.parseDouble(amount));
        }

        public String getStartName() {
            return startName;
        }

        public String getStopName() {
            return stopName;
        }

        public String getTime() {
            return time;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
