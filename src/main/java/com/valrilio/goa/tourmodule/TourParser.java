/*
 * Turns a getTourlist answer into SetterTourLists with Gson; a null text gives null, and text such
 * as a plain error message throws JsonSyntaxException.
 */
package com.valrilio.goa.tourmodule;

import com.google.gson.Gson;
import com.valrilio.goa.tourmodule.setters.SetterTourLists;

/** Reads the tour server's answers. */
public class TourParser {
    /** Reads a getTourlist answer: {"tourList": [tour, ...]}. */
    public static SetterTourLists getToursCache(String response) {
        return new Gson().fromJson(response, SetterTourLists.class);
    }
}
