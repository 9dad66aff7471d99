/*
 * The top-level request object holds the API name, the login token and a nested Payload; it is
 * filled only through setters and serialized by Gson.
 */
package com.valrilio.goa.commonpayload;

/** The request body sent to the tour server; Gson leaves unset fields out. */
public class CommonPayload {
    private String apiname;
    private String token;
    private Payload payload;

    public void setApiname(String apiname) { this.apiname = apiname; }

    public void setToken(String token) { this.token = token; }

    public void setPayload(Payload payload) { this.payload = payload; }
}
