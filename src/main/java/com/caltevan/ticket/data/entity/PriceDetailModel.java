/*
 * Plain bean for one price-breakdown row, filled by setters and read by OrderPriceDetailAdapter,
 * which binds the name, price and number to text views.
 */
package com.caltevan.ticket.data.entity;

/**
 * One row of the price breakdown.
 */
public class PriceDetailModel {
    private String name;
    /**
     * Price and number are display strings, set on text views as they are, with no formatting or
     * arithmetic here.
     */
    private String price;
    private String number;
    /**
     * Only stored and read through its accessors; the adapter does not show it.
     */
    private boolean insurance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }
}
