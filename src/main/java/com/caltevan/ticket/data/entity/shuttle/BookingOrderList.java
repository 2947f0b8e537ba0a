/*
 * Holds a page of orders with paging counters kept as strings. Each ShuttleOrder carries pick-up
 * and drop-off coordinates, contact details, a nested BookingOrderDetail.OrderDto, and enum-typed
 * order kind, shift type and state. The list is exposed through getOrderList, and getTypeIcon maps
 * an order's kind and product type to a drawable.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.enums.OrderCreateType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.data.enums.ShuttleOrderState;

import java.io.Serializable;
import java.util.List;

public class BookingOrderList extends BaseResult {

	private String pageNum;
	private String total;
	private String pages;
	private List<ShuttleOrder> list;
	private String endRow;
	private String startRow;
	private String pageSize;
	

	public String getPageNum() {
		return pageNum;
	}

	public String getTotal() {
		return total;
	}

	public String getPages() {
		return pages;
	}

	/**
	 * Named getOrderList, though the field it returns is list.
	 */
	public List<ShuttleOrder> getOrderList() {
		return list;
	}

	/**
	 * Java serialization of this inner class also writes its hidden reference to the enclosing
	 * BookingOrderList and the nested OrderDto, so both must be serializable for writing to
	 * succeed.
	 */
	public class ShuttleOrder implements Serializable{
		private String activityDto;
		private String carpool;
		private String channelCode;
		private String contactPerson;
		private String driverIncome;
		private String numbers;
		private String offLatitude;
		private String offLongitude;
		private String onLatitude;
		private String onLongitude;
		/**
		 * Reuses BookingOrderDetail.OrderDto, so list entries and booking detail share one nested
		 * type.
		 */
		private BookingOrderDetail.OrderDto orderDto;
		private String orderNum;
		private OrderCreateType orderType;
		private String phone;
		private String productType;
		private String refundOrderDto;
		private ShiftType schType;
		private String tradeType;
		private String userCode;
		private ShuttleOrderState state;
		private String productNum;
        private String time;
        private String startAddr;
        private String endAddr;

		public OrderCreateType getOrderType(){
			return orderType;
		}

		public String getActivityDto() {
			return activityDto;
		}

		public String getCarpool() {
			return carpool;
		}

		public String getChannelCode() {
			return channelCode;
		}

		public String getContactPerson() {
			return contactPerson;
		}

		public String getDriverIncome() {
			return driverIncome;
		}

		public String getNumbers() {
			return numbers;
		}

		public String getOffLatitude() {
			return offLatitude;
		}

		public String getOffLongitude() {
			return offLongitude;
		}

		public String getOnLatitude() {
			return onLatitude;
		}

		public String getOnLongitude() {
			return onLongitude;
		}

		public BookingOrderDetail.OrderDto getOrderDto() {
			return orderDto;
		}

		public String getOrderNum() {
			return orderNum;
		}


		public String getPhone() {
			return phone;
		}

		public String getProductType() {
			return productType;
		}

		public String getRefundOrderDto() {
			return refundOrderDto;
		}

		public ShiftType getSchType() {
			return schType;
		}

		public String getTradeType() {
			return tradeType;
		}

		public String getUserCode() {
			return userCode;
		}

		public ShuttleOrderState getState() {
			return state;
		}

		public String getProductNum() {
			return productNum;
		}

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Defaults to the shuttle icon. For a TICKET order, productType "2" gives the pick icon
         * and "1" the take icon, so TICKET with "1" gives type_ticket_take. Any other productType,
         * or an order type that is neither SHUTTLE nor TICKET, keeps the shuttle icon. productType
         * is read only for TICKET orders, and there a null value throws.
         */
        public int getTypeIcon(){
            int ticket = R.mipmap.type_shuttle;
            if (orderType != OrderCreateType.SHUTTLE) {
                if (orderType == OrderCreateType.TICKET && productType.equals("2")) {
                    ticket = R.mipmap.type_ticket_pick;
                } else if (orderType == OrderCreateType.TICKET && productType.equals("1")) {
                    ticket = R.mipmap.type_ticket_take;
                }
            }
            return ticket;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public String getEndAddr() {
            return endAddr;
        }
    }

}
