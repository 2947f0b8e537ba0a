package com.caltevan.ticket.data.enums;

/**
 * @brief 优惠券类型
 * No code names a value yet, so none is declared: Gson leaves a field of this type null.
 */
public enum CouponType {
}
