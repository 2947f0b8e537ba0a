/*
 * Carries a list of coupon rules, each a set of string fields exposed through plain getters with
 * no parsing.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

import java.util.List;

public class CouponRuleResult extends BaseTrainResult {
    private List<Rule> list;

    public List<Rule> getList() {
        return list;
    }

    /**
     * Every field stays a String, tradeType included, while CouponResult.CouponInfo exposes trade
     * type as a TradeType enum, so callers do any conversion themselves.
     */
    public class Rule{
        private String cupDes;
        private String cupName;
        private String cupPerOrder;
        private String cupPerPerson;
        private String cupSelect;
        private String tradeType;
        private String updateTime;

        public String getTradeType() {
            return tradeType;
        }

        public String getCupName() {
            return cupName;
        }

        public String getCupPerPerson() {
            return cupPerPerson;
        }

        public String getCupPerOrder() {
            return cupPerOrder;
        }

        public String getCupSelect() {
            return cupSelect;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCupDes() {
            return cupDes;
        }

    }

}
