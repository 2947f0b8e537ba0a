package com.caltevan.ticket.data.enums;

/**
 * @brief 班次类型
 * No code names a value yet, so none is declared: Gson leaves a field of this type null.
 */
public enum ShiftType {
}
