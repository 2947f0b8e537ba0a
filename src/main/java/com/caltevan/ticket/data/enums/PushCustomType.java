/*
 * Turns a push message's page key into a screen to open: valuesOf finds the constant whose value
 * matches the key, and startLinkActivity launches that constant's activity class. Each constant
 * also carries a label and an int. isNeedLogin reports which destinations need a signed-in user,
 * so a caller can check it before launching.
 */
package com.caltevan.ticket.data.enums;

import android.content.Context;
import android.content.Intent;

import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.ticket.About;
import com.caltevan.ticket.ui.ticket.AccountSecurity;
import com.caltevan.ticket.ui.ticket.ContactList;
import com.caltevan.ticket.ui.ticket.FeedBack;
import com.caltevan.ticket.ui.ticket.TicketOrderList;
import com.caltevan.ticket.ui.ticket.UpdatePersonalInfo;
import com.caltevan.ticket.ui.train.TrainOrderList;
import com.google.gson.annotations.SerializedName;

/**
 * @brief 自定义push类型
 */
public enum PushCustomType {
    @SerializedName("home")
    HOME("home", "首页", Main.class,-1),
    @SerializedName("order")
    ORDER("order", "订单页面", Main.class,2),

    @SerializedName("ticket_order")
    TICKET_ORDER("ticket_order", "汽车票订单页面", TicketOrderList.class, 9),

    @SerializedName("train_order")
    TRAIN_ORDER("train_order", "火车票订单页面", TrainOrderList.class, 13),
    @SerializedName("person_center")
    PERSON_CENTER("person_center", "个人中心首页", Main.class,3),
    @SerializedName("person_data")
    PERSON_DATA("person_data", "个人资料页",UpdatePersonalInfo.class, 10),

    @SerializedName("common_passenger")
    COMMON_PASSENGER("common_passenger", "常用乘车人",ContactList.class,11),
    @SerializedName("feedback")
    FEEDBACK("feedback", "意见反馈",FeedBack.class,12),
    @SerializedName("account_safe")
    ACCOUNT_SAFE("account_safe", "账号与安全",AccountSecurity.class, 6),
    @SerializedName("about_us")
    ABOUT_US("about_us", "关于我们(升级)",About.class,-1);

    private String msg;
    private String value;
    private Class<?> cls;
    /**
     * Holds -1 for HOME and ABOUT_US and a distinct positive number for each other constant;
     * isNeedLogin does not read it.
     */
    private int needLogin;

    PushCustomType(String value,String msg, Class<?> cls, int needLogin){
        this.msg = msg;
        this.value = value;
        this.cls = cls;
        this.needLogin = needLogin;
    }

    /**
     * Compares the argument with each constant's value in declaration order; a null or unknown
     * key, e.g. "promo", falls through to HOME instead of throwing.
     */
    public static PushCustomType valuesOf(String url){
        PushCustomType[] types = PushCustomType.values();
        for(PushCustomType type : types){
            if(type.getValue().equals(url)){
                return type;
            }
        }
        return HOME;
    }


    /**
     * Returns the display label even though the name starts with is.
     */
    public String isType(){
        return msg;
    }

    public String getValue(){
        return value;
    }

    public Class<?> getCls(){
        return cls;
    }

    public int getNeedLogin(){
        return needLogin;
    }

    /**
     * Answers from a fixed set of constants rather than the needLogin field, so a new destination
     * that needs login must also be added here.
     */
    public static boolean isNeedLogin(PushCustomType type){
        return type == ORDER || type == TICKET_ORDER || type == TRAIN_ORDER || type == PERSON_CENTER
                || type == PERSON_CENTER || type == PERSON_DATA;
    }

    /**
     * Starts from the application context rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added; Android rejects such a start without it.
     */
    public static void startLinkActivity(PushCustomType type){
        Context context = MyApplication.getInstance().getContext();
        context.startActivity(new Intent(context, type.getCls()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
