/*
 * A single shared instance whose only method restyles a TextView in place.
 */
package com.valrilio.goa.font;

import android.widget.TextView;

/** Applies the app's text styles. */
public class Fonts {
    private static final Fonts INSTANCE = new Fonts();

    public static Fonts getInstance() {
        return INSTANCE;
    }

    /** Sets a Typeface style on the view's typeface. */
    public void setTextViewFont(TextView textView, int style) {
        // Reusing the view's own typeface keeps its family, so only the style changes.
        textView.setTypeface(textView.getTypeface(), style);
    }
}
