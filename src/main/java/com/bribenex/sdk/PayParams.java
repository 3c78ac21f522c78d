/*
 * Plain holder for the order the game fills and hands to the channel's pay call.
 */
package com.bribenex.sdk;

/**
 * The game's order; the price is in yuan.
 */
public class PayParams {
    private String orderId;
    private String productName;
    /**
     * Whole yuan as an int, so a fractional price can't be given; the tests expect 6 to reach
     * Baidu as 600 cents.
     */
    private int price;
    /**
     * The tests expect this, e.g. role=42, to reach Baidu unchanged as the order's extra info.
     */
    private String extension;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
