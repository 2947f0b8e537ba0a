/*
 * Holds the details of one scheduled shift: stations and cities at both ends, bus data, prices and
 * seat counts as strings, flags as BooleanType, and insurance products. Numeric getters parse the
 * strings on each call and fall back to a default when a value is empty. The departure-time
 * getters reformat drvTime to hours and minutes. getInsurancePrice returns the price of the first
 * checked insurance product when insurance applies. totalPrice is the only plain double, and it
 * and stopName are the only fields with setters.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class ShiftDetailResult extends BaseTrainResult {

	private String allowIdCardType;
	private String allowTicketType;
	private String busNo;
	private String busTypeName;
	private String childSAmount;
	private String drvTime;
	private String endName;
	private BooleanType extraFlag;
	private String fullPrice;
	private String halfPrice;
	private List<TicketInsuranceModel> insProducts;
	private BooleanType isForbid;
	private BooleanType isIns;
	private String maxSellNum;
	private String mile;
	private String motName;
	private String passId;
	private String schId;
	private ShiftType schTypeId;
	private ScheduleType scheduleType;
	private String seatAmount;
	private String servicePrice;
	private String signId;
	private String startCityName;
	private String startCityNo;
	private String startStationName;
	private String startStationNo;
	private String stopName;
	private String targetCityName;
	private String targetCityNo;
	private String targetStationName;
	private String targetStationNo;
	private String tip;
	/**
	 * Stored as a double with a setter, unlike the string prices; no method here computes it.
	 */
	private double totalPrice;

	public String getTargetCityNo() {
		return targetCityNo;
	}

	public String getTargetStationNo() {
		return targetStationNo;
	}

	public String getMaxSellNum() {
		return maxSellNum;
	}

	public String getChildSAmount() {
		return childSAmount;
	}

	public String getStartCityName() {
		return startCityName;
	}

	/**
	 * getDrvDate, getDrvTimeShow and getDrvDateTimeShow return the same result: drvTime passed to
	 * DateUtil.formatDateSecond with pattern "HH:mm", or "" when drvTime is empty.
	 */
	public String getDrvDate(){
		return !TextUtil.isEmptyString(drvTime)? DateUtil.formatDateSecond(drvTime,"HH:mm"):"";
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getSignId() {
		return signId;
	}

	public String getDrvTime() {
		return drvTime;
	}

	public String getDrvTimeShow() {
		return !TextUtil.isEmptyString(drvTime)? DateUtil.formatDateSecond(drvTime,"HH:mm"):"";
	}

	public String getSchId() {
		return schId;
	}

	public String getEndName() {
		return endName;
	}

	public String getStopName() {
		return stopName;
	}

	public void setStopName(String stopName) {
		this.stopName = stopName;
	}

	public String getFullPrice() {
		return fullPrice;
	}

	/**
	 * Returns a double parsed from fullPrice; an empty value gives 0, and Double.parseDouble
	 * throws on non-numeric text.
	 */
	public double getFullPriceInt() {
		return TextUtil.isEmptyString(fullPrice)? 0:Double.parseDouble(fullPrice);
	}

	public String getHalfPrice() {
		return halfPrice;
	}

	public double getHalfPriceInt() {
		return TextUtil.isEmptyString(halfPrice)? 0:Double.parseDouble(halfPrice);
	}

	public String getSeatAmount() {
		return seatAmount;
	}

	/**
	 * Integer.parseInt rejects decimals, so a value such as "40.0" throws NumberFormatException
	 * rather than giving 40.
	 */
	public int getSeatAmountInt() {
		return TextUtil.isEmptyString(seatAmount)? 0:Integer.parseInt(seatAmount);
	}

	public int getChildSAmountInt() {
		return TextUtil.isEmptyString(childSAmount)? 0:Integer.parseInt(childSAmount);
	}

	public ShiftType getSchTypeId() {
		return schTypeId;
	}

	public String getMile() {
		return mile;
	}

	public BooleanType getExtraFlag() {
		return extraFlag;
	}

	public String getBusNo() {
		return busNo;
	}

	public String getBusTypeName() {
		return busTypeName;
	}

	public String getPassId() {
		return passId;
	}

	public String getMotName() {
		return motName;
	}

	public String getStartStationName() {
		return startStationName;
	}

	public String getStartStationNo() {
		return startStationNo;
	}

	public String getStartCityNo() {
		return startCityNo;
	}

	public String getTargetCityName() {
		return targetCityName;
	}

	public String getTargetStationName() {
		return targetStationName;
	}

	public ScheduleType getScheduleType() {
		return scheduleType;
	}

	public BooleanType getIsForbid() {
		return isForbid;
	}

	public String getTip() {
		return tip;
	}

	public String getAllowTicketType() {
		return allowTicketType;
	}

	/**
	 * Unlike the other parsers, an empty maxSellNum falls back to 5 rather than 0.
	 */
	public int getMaxSellNumInt(){
		return TextUtil.isEmptyString(maxSellNum)?5:Integer.parseInt(maxSellNum);
	}

	public String getServicePrice() {
		return servicePrice;
	}
	public double getServicePriceInt() {
		return TextUtil.isEmptyString(servicePrice)? 0:Double.parseDouble(servicePrice);
	}

	public BooleanType getIsIns() {
		return isIns;
	}

	public List<TicketInsuranceModel> getInsProducts() {
		return insProducts;
	}

	public String getAllowIdCardType() {
		return allowIdCardType;
	}

	public String getDrvDateTimeShow(){
		return !TextUtil.isEmptyString(drvTime)? DateUtil.formatDateSecond(drvTime,"HH:mm"):"";
	}

	/**
	 * Returns 0 unless insProducts is non-empty and getIsIns().isType() is true. In that case it
	 * parses the insPrice of the first product whose getChecked().isType() is true: products
	 * [unchecked 2.0, checked 3.5, checked 5.0] give 3.5, and no checked product gives 0. isIns is
	 * only read when the list is non-empty, and a null value there throws.
	 */
	public double getInsurancePrice() {
		if (insProducts!=null && insProducts.size()>0 && getIsIns().isType()) {
			for (TicketInsuranceModel insModel : insProducts) {
				if (insModel.getChecked().isType()) return Double.parseDouble(insModel.getInsPrice());
			}
			return 0;
		} else
			return 0;
	}
}
