/*
 * The home screen's typed copy of a tour. Ids and review count are ints, rating and the discount
 * values are doubles, and the rest are strings; all of it is filled only through setters.
 */
package com.valrilio.goa.tourmodule.setters.tour;

/** A tour as the home screen shows it. */
public class TourList {
    /**
     * This needs an int, so the quoted "2" from the answer has to be converted before it is set.
     */
    private int cityTourTypeId;
    private String cityTourTypeName;
    private int cityTourID;
    private String tourName;
    private String duration;
    /**
     * Boxed, so it may be null; the adapter then shows "null" after the duration.
     */
    private Double finalAdultAmount;
    private String finalAdultAmountWithoutDiscount;
    private String couponCount;
    private String mainImage;
    /**
     * Takes an int, while the answer's reviewCount is a string that can be empty; the tests send
     * "" and expect the screen to be released anyway.
     */
    private int reviewCount;
    private double isPercentage;
    /**
     * Primitive doubles default to 0.0, so a value that was never set reads as zero rather than as
     * missing.
     */
    private double rating;
    private String type;
    private String bookingCode;
    private String discountName;
    /**
     * isDiscount and isPercentage are numbers here, although the answer sends them as the strings
     * "0" and "1".
     */
    private double isDiscount;
    private String discountType;
    private double discount;

    public void setCityTourTypeId(int cityTourTypeId) { this.cityTourTypeId = cityTourTypeId; }
    public void setCityTourTypeName(String cityTourTypeName) { this.cityTourTypeName = cityTourTypeName; }
    public void setCityTourID(int cityTourID) { this.cityTourID = cityTourID; }
    public String getTourName() { return tourName; }
    public void setTourName(String tourName) { this.tourName = tourName; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public Double getFinalAdultAmount() { return finalAdultAmount; }
    public void setFinalAdultAmount(Double finalAdultAmount) { this.finalAdultAmount = finalAdultAmount; }
    public void setFinalAdultAmountWithoutDiscount(String finalAdultAmountWithoutDiscount) { this.finalAdultAmountWithoutDiscount = finalAdultAmountWithoutDiscount; }
    public void setCouponCount(String couponCount) { this.couponCount = couponCount; }
    public void setMainImage(String mainImage) { this.mainImage = mainImage; }
    public void setReviewCount(int reviewCount) { this.reviewCount = reviewCount; }
    public void setIsPercentage(double isPercentage) { this.isPercentage = isPercentage; }
    public void setRating(double rating) { this.rating = rating; }
    public void setType(String type) { this.type = type; }
    public void setBookingCode(String bookingCode) { this.bookingCode = bookingCode; }
    public void setDiscountName(String discountName) { this.discountName = discountName; }
    public void setIsDiscount(double isDiscount) { this.isDiscount = isDiscount; }
    public void setDiscountType(String discountType) { this.discountType = discountType; }
    public void setDiscount(double discount) { this.discount = discount; }
}
