/*
 * Holds a page of coupon entries plus paging counters kept as strings. The inner CouponInfo
 * exposes the coupon kind as CouponType and the trade kind as TradeType.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.CouponType;
import com.caltevan.ticket.data.enums.TradeType;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class CouponResult extends BaseTrainResult {

	private String endRow;
	private List<CouponInfo> list;
	private String pageNum;
	private String pageSize;
	private String pages;
	private String startRow;
	private String total;

	public String getEndRow() {
		return endRow;
	}

	public List<CouponInfo> getList() {
		return list;
	}

	public String getPageNum() {
		return pageNum;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getPages() {
		return pages;
	}

	/**
	 * Returns 0 when TextUtil.isEmptyString reports pages as empty; otherwise Integer.parseInt
	 * runs and throws NumberFormatException on non-numeric text such as "3.0".
	 */
	public int getPagesInt() {
		return !TextUtil.isEmptyString(pages) ? Integer.parseInt(pages) : 0;
	}


	public String getStartRow() {
		return startRow;
	}

	public String getTotal() {
		return total;
	}

	/**
	 * A non-static inner class, so every instance is tied to an enclosing CouponResult.
	 */
	public class CouponInfo {

		private String channel;
		private String channelDes;
		private String cpdDescAmount;
		private CouponType cpdDescType;
		private String cpdInf;
		private String cpdRdateEnd;
		private String money;

		public String getChannel() {
			return channel;
		}
		public String getCpdDescAmount() {
			return cpdDescAmount;
		}
		public CouponType getCpdDescType() {
			return cpdDescType;
		}
		public String getCpdInf() {
			return cpdInf;
		}
		public String getCpdRdateEnd() {
			return cpdRdateEnd;
		}

        /**
         * Reads the same field as getCpdRdateEnd under a second name.
         */
        public String getCpdEndDate() {
            return cpdRdateEnd;
        }

		public String getMoney() {
			return money;
		}

		public TradeType getTradeType() {
			return tradeType;
		}

		private TradeType tradeType;

		public String getChannelDes() {
			// Returns "" in place of any value TextUtil.isEmptyString treats as empty.
			return TextUtil.isEmptyString(channelDes)?"":channelDes;
		}
	}
}
