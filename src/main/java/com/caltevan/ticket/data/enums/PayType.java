/*
 * Ties each payment method to the codes exchanged with the server, a display label and a logo
 * drawable. When reading JSON, Gson also accepts every listed alternate, e.g. appWeixin gives
 * WEIXIN.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.qdn.ticket.R;
import com.google.gson.annotations.SerializedName;

/**
 * @brief 支付方式
 */
public enum PayType {
    @SerializedName(value = "weixin",alternate = {"weixin","appWeixin"})
    WEIXIN("appWeixin","weixin","微信支付",R.mipmap.weixin),
    @SerializedName(value = "alipay",alternate = {"alipay","wsAlipay"})
    ALIPAY("wsAlipay","alipay", "支付宝支付",R.mipmap.alipay),
    @SerializedName(value = "unionpay",alternate = {"unionpay","wsUnionpay"})
    UNION("wsUnionpay","unionpay", "银联支付",R.mipmap.union);

    private String type;
    private String value;
    private String trainType;
    private int resourceId;

    /**
     * Arguments run type, trainType, value, so the second string is the train code and the third
     * is the label; e.g. WEIXIN gets trainType weixin.
     */
    PayType(String type, String trainType, String value,int resourceId ){
        this.type = type;
        this.value = value;
        this.trainType = trainType;
        this.resourceId = resourceId;
    }

    public int getResourceId(){
        return resourceId;
    }

    /**
     * Enum constants are single shared instances, so a type set here is seen by every later caller
     * of getType on that constant.
     */
    public void setType(String type){
        this.type = type;
    }

    public String getType(){
        return this.type;
    }

    public String getValue(){
        return this.value;
    }

    public String getTrainType(){
        return trainType;
    }
}
