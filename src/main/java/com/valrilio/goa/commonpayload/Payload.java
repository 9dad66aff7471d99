/*
 * Carries the request parameters nested under "payload"; every field is an object type, so any
 * left unset stays null.
 */
package com.valrilio.goa.commonpayload;

/** The request's parameters; Gson leaves unset fields out. */
public class Payload {
    private String cityId;
    private String categoryType;
    /**
     * Boxed, so an unset value stays absent while an explicit false is still sent.
     */
    private Boolean subAgent;
    private String parentId;

    public void setCityId(String cityId) { this.cityId = cityId; }

    public void setCategoryType(String categoryType) { this.categoryType = categoryType; }

    public void setSubAgent(Boolean subAgent) { this.subAgent = subAgent; }

    public void setParentId(String parentId) { this.parentId = parentId; }
}
