/*
 * Builds each row from the platform two-line layout, letting ArrayAdapter inflate or recycle it,
 * then overwrites both lines from the tour at that position.
 */
package com.valrilio.goa.tourmodule.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

/** A row per tour: its name, then its duration and final adult price. */
public class AdapterHomeTourList extends ArrayAdapter<TourList> {
    public AdapterHomeTourList(Context context, ArrayList<TourList> listTourList) {
        // Naming text1 lets ArrayAdapter fill that TextView by itself; getView then overwrites
        // what it wrote there.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, listTourList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Line two joins duration and price by concatenation, so a tour with no duration and price
        // 999.5 reads "null - 999.5".
        TourList tour = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(tour.getTourName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(tour.getDuration() + " - " + tour.getFinalAdultAmount());
        return row;
    }
}
