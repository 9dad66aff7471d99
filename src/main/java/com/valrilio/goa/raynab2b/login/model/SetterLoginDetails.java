/*
 * A plain holder for the user's parent id, which is 0 until set.
 */
package com.valrilio.goa.raynab2b.login.model;

/** The logged-in user's details. */
public class SetterLoginDetails {
    private int parentId;

    public int getParentId() { return parentId; }

    public void setParentId(int parentId) { this.parentId = parentId; }
}
