/*
 * A mutable city record with an int id that defaults to 0, plus a country id and a name as
 * strings.
 */
package com.valrilio.goa.tourmodule.setters;

/** The city whose tours the home screen shows. */
public class SetterPrefferdCity {
    private int cityId;
    private String countryId;
    private String cityName;

    public int getCityId() { return cityId; }

    public void setCityId(int cityId) { this.cityId = cityId; }

    public void setCountryId(String countryId) { this.countryId = countryId; }

    public void setCityName(String cityName) { this.cityName = cityName; }
}
