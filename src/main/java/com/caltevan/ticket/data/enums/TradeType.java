package com.caltevan.ticket.data.enums;

/**
 * @brief 业务类型
 * No code names a value yet, so none is declared: Gson leaves a field of this type null.
 */
public enum TradeType {
}
