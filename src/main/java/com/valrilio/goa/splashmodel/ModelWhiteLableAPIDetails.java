/*
 * A process-wide singleton, reached through geInstance, that holds the current host string and one
 * final SetterWhiteLableAPIDetails which callers mutate in place.
 */
package com.valrilio.goa.splashmodel;

/** Holds the white-label portal's host and details. */
public class ModelWhiteLableAPIDetails {
    private static final ModelWhiteLableAPIDetails INSTANCE = new ModelWhiteLableAPIDetails();
    private final SetterWhiteLableAPIDetails setterWhiteLableAPIDetails = new SetterWhiteLableAPIDetails();
    /**
     * MainActivity.onCreate writes this from resources on every launch, so a value set before
     * onCreate is replaced.
     */
    private String currentUrl;

    public static ModelWhiteLableAPIDetails geInstance() {
        return INSTANCE;
    }

    public String getCurrentUrl() { return currentUrl; }

    public void setCurrentUrl(String currentUrl) { this.currentUrl = currentUrl; }

    public SetterWhiteLableAPIDetails getSetterWhiteLableAPIDetails() {
        return setterWhiteLableAPIDetails;
    }
}
