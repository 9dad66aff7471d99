/*
 * Gson's target for the answer; tourList stays null when that key is missing.
 */
package com.valrilio.goa.tourmodule.setters;

import java.util.ArrayList;

/** A getTourlist answer. */
public class SetterTourLists {
    private ArrayList<TourList> tourList;

    public ArrayList<TourList> getTourList() { return tourList; }
}
