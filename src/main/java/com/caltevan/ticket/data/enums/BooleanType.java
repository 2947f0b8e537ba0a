/*
 * Gson maps Y and N through the serialized names, and isType turns the constant into a Java
 * boolean; any other text parses to null.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * A yes/no flag as the server sends it.
 */
public enum BooleanType {
    @SerializedName("Y")
    YES(true),
    @SerializedName("N")
    NO(false),
    ;

    private boolean type;

    BooleanType(boolean type){
        this.type = type;
    }

    public boolean isType(){
        return type;
    }
}
