/*
 * Mirrors one tour object of the answer field for field and is read-only once Gson fills it by
 * reflection; every value but the price keeps the server's string form.
 */
package com.valrilio.goa.tourmodule.setters;

/** A tour as the tour server sends it; the price is a number so that tours sort by value. */
public class TourList {
    /**
     * The ids arrive quoted, such as "2", so String fields take them without conversion.
     */
    private String cityTourTypeId;
    private String cityTourTypeName;
    private String cityTourID;
    private String tourName;
    private String duration;
    /**
     * As strings, "1200", "15000" and "999.5" would sort in that order; as Doubles they sort
     * 999.5, 1200.0, 15000.0.
     */
    private Double finalAdultAmount;
    private String finalAdultAmountWithoutDiscount;
    private String couponCount;
    private String mainImage;
    private String reviewCount;
    private String isPercentage;
    /**
     * A string field also accepts the empty "" that the tests send here, which a numeric field
     * would reject.
     */
    private String rating;
    private String type;
    private String bookingCode;
    private String discountName;
    private String isDiscount;
    private String discountType;
    private String discount;

    public String getCityTourTypeId() { return cityTourTypeId; }
    public String getCityTourTypeName() { return cityTourTypeName; }
    public String getCityTourID() { return cityTourID; }
    public String getTourName() { return tourName; }
    public String getDuration() { return duration; }
    public Double getFinalAdultAmount() { return finalAdultAmount; }
    public String getFinalAdultAmountWithoutDiscount() { return finalAdultAmountWithoutDiscount; }
    public String getCouponCount() { return couponCount; }
    public String getMainImage() { return mainImage; }
    public String getReviewCount() { return reviewCount; }
    public String getIsPercentage() { return isPercentage; }
    public String getRating() { return rating; }
    public String getType() { return type; }
    public String getBookingCode() { return bookingCode; }
    public String getDiscountName() { return discountName; }
    public String getIsDiscount() { return isDiscount; }
    public String getDiscountType() { return discountType; }
    public String getDiscount() { return discount; }
}
