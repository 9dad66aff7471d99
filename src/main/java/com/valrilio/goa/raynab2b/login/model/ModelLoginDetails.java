/*
 * A process-wide singleton that owns one SetterLoginDetails; callers change the user's details by
 * mutating that shared object and never by replacing it.
 */
package com.valrilio.goa.raynab2b.login.model;

/** Holds the logged-in user's details. */
public class ModelLoginDetails {
    private static final ModelLoginDetails INSTANCE = new ModelLoginDetails();
    private final SetterLoginDetails setterLoginDetails = new SetterLoginDetails();

    public static ModelLoginDetails getInstance() {
        return INSTANCE;
    }

    public SetterLoginDetails getSetterLoginDetails() {
        return setterLoginDetails;
    }
}
