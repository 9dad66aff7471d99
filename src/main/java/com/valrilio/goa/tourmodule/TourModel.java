/*
 * A process-wide singleton that shares the preferred city and the home screen's tour list between
 * screens. Both fields start null, and each setter replaces the previous value.
 */
package com.valrilio.goa.tourmodule;

import com.valrilio.goa.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

/** Holds the current preferred city and the converted tour list. */
public class TourModel {
    private static final TourModel INSTANCE = new TourModel();
    private SetterPrefferdCity currentPrefferCity;
    /**
     * Holds the tour.TourList type with numeric fields, not the string-typed one that Gson parses
     * into.
     */
    private ArrayList<TourList> listTourList;

    public static TourModel getInstance() {
        return INSTANCE;
    }

    public SetterPrefferdCity getCurrentPrefferCity() { return currentPrefferCity; }

    public void setCurrentPrefferCity(SetterPrefferdCity currentPrefferCity) { this.currentPrefferCity = currentPrefferCity; }

    public void setListTourList(ArrayList<TourList> listTourList) { this.listTourList = listTourList; }
}
