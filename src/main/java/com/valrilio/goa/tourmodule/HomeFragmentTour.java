/*
 * Loads the holiday tour list for one preferred city and shows it in a list, or shows a no-holiday
 * message when nothing comes back. onActivityCreated calls getTourList, which stores the chosen
 * city in the TourModel singleton, builds a JSON request with Gson, blocks touches and starts
 * ThreadGetResponsePost. The reply comes back to the TourListResponse handler, which restores
 * touches, parses and sorts the tours, and converts each one into the typed TourList model. The
 * result goes to both TourModel and setData. The progress bar, list and message views are bound
 * once in onCreateView and shared by all these steps.
 */
package com.valrilio.goa.tourmodule;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrilio.goa.R;
import com.valrilio.goa.Utils.DefaultExceptionHandler;
import com.valrilio.goa.Utils.RaynaController;
import com.valrilio.goa.commonpayload.CommonPayload;
import com.valrilio.goa.commonpayload.Payload;
import com.valrilio.goa.font.Fonts;
import com.valrilio.goa.pref.Pref;
import com.valrilio.goa.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.thread.ThreadGetResponsePost;
import com.valrilio.goa.tourmodule.adapters.AdapterHomeTourList;
import com.valrilio.goa.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.goa.tourmodule.setters.SetterTourLists;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout fields below are filled in onCreateView and must be bound before onActivityCreated
 * runs getTourList, which uses progressBar at once.
 */
public class HomeFragmentTour extends Fragment {
    private ListView listView;
    /**
     * Kept across onCreateView calls, so the layout is inflated only the first time and the three
     * child views stay bound to that one instance.
     */
    private View view;
    private ProgressBar progressBar;
    private TextView txtNoHoliday;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // When the global flag is on, every onCreateView replaces the process-wide default handler
        // for uncaught exceptions on all threads, not only for this fragment.
        if (RaynaController.isHandleException) {
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        }
        if (view == null) {
            // Inflated with attachToRoot false because the fragment manager adds the returned view
            // to the container itself.
            view = inflater.inflate(R.layout.layout_home_tours, container, false);
            listView = view.findViewById(R.id.liastViewHomeTourFrag);
            progressBar = view.findViewById(R.id.toutProgressHome);
            txtNoHoliday = view.findViewById(R.id.txt_no_holiday_avail);
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every activity creation, so each recreation sends a fresh request. It runs here
        // because getTourList needs getActivity() for the window, resources and preferences.
        getTourList();
    }

    /**
     * Only starts the request on the calling thread. The result arrives later in TourListResponse,
     * which must clear the touch block this method sets.
     */
    private void getTourList() {
        progressBar.setVisibility(View.VISIBLE);
        String url = getResources().getString(R.string.urlTourDetailMB);
        SetterPrefferdCity setterPrefferdCity = new SetterPrefferdCity();
        // The app key picks the preferred city; anything unmatched falls back to Goa
        if ("singaporevisa".equalsIgnoreCase("kerala")) {
            setterPrefferdCity.setCityId(19880);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Kerala");
        } else if ("singaporevisa".equalsIgnoreCase("kutch")) {
            setterPrefferdCity.setCityId(43254);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("kutch");
        } else if ("singaporevisa".equalsIgnoreCase("bangkok")) {
            setterPrefferdCity.setCityId(16424);
            setterPrefferdCity.setCountryId("15486");
            setterPrefferdCity.setCityName("Bangkok");
        } else if ("singaporevisa".equalsIgnoreCase("andaman")) {
            setterPrefferdCity.setCityId(43358);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Andaman");
        } else if ("singaporevisa".equalsIgnoreCase("singapore")) {
            setterPrefferdCity.setCityId(23726);
            setterPrefferdCity.setCountryId("15474");
            setterPrefferdCity.setCityName("Singapore City");
        } else if ("singaporevisa".equalsIgnoreCase("lehladakh")) {
            setterPrefferdCity.setCityId(43312);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Leh Ladakh");
        } else if ("singaporevisa".equalsIgnoreCase("kualalumpur")) {
            setterPrefferdCity.setCityId(20097);
            setterPrefferdCity.setCountryId("15442");
            setterPrefferdCity.setCityName("Kuala Lumpur");
        } else if ("singaporevisa".equalsIgnoreCase("himachalpradesh")) {
            setterPrefferdCity.setCityId(39014);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Himachal Pradesh");
        } else if ("singaporevisa".equalsIgnoreCase("nepal")) {
            setterPrefferdCity.setCityId(20085);
            setterPrefferdCity.setCountryId("15451");
            setterPrefferdCity.setCityName("Nepal");
        } else if ("singaporevisa".equalsIgnoreCase("northeast")) {
            setterPrefferdCity.setCityId(17727);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Darjeeling");
        } else if ("singaporevisa".equalsIgnoreCase("chardham")) {
            setterPrefferdCity.setCityId(43374);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Chardham Yatra");
        } else if ("singaporevisa".equalsIgnoreCase("tamilnadu")) {
            setterPrefferdCity.setCityId(38827);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Tamilnadu");
        } else if ("singaporevisa".equalsIgnoreCase("lonavala")) {
            setterPrefferdCity.setCityId(43376);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Lonavala");
        } else if ("singaporevisa".equalsIgnoreCase("bhutan")) {
            setterPrefferdCity.setCityId(43367);
            setterPrefferdCity.setCountryId("25774");
            setterPrefferdCity.setCityName("Bhutan");
        } else if ("singaporevisa".equalsIgnoreCase("mauritius")) {
            setterPrefferdCity.setCityId(21439);
            setterPrefferdCity.setCountryId("15438");
            setterPrefferdCity.setCityName("Mauritius");
        } else if ("singaporevisa".equalsIgnoreCase("srilanka")) {
            setterPrefferdCity.setCityId(43379);
            setterPrefferdCity.setCountryId("15420");
            setterPrefferdCity.setCityName("Sri Lanka");
        } else {
            setterPrefferdCity.setCityId(18867);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Goa");
        }
        // The chosen city is kept in the TourModel singleton, and the request below reads its id
        // back from there, so other screens see the city the list was loaded for.
        TourModel.getInstance().setCurrentPrefferCity(setterPrefferdCity);

        // Block touches while the list is loading
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // The request body is a CommonPayload envelope that names the API and carries the stored
        // login token, wrapping a Payload that holds the query fields.
        CommonPayload commonPayload = new CommonPayload();
        commonPayload.setApiname("getTourlist");
        commonPayload.setToken(Pref.getInstance(getActivity()).getToken());
        Payload payload = new Payload();

        // The int id is turned into a string by concatenation, e.g. an id of 18867 is sent as
        // "18867".
        payload.setCityId("" + TourModel.getInstance().getCurrentPrefferCity().getCityId());
        payload.setCategoryType("Holidays");
        commonPayload.setPayload(payload);

        // Sub-agent fields are set only for the two listed hosts, compared case-insensitively. For
        // any other host they stay unset in the payload.
        if (ModelWhiteLableAPIDetails.geInstance().getCurrentUrl().equalsIgnoreCase("www.agentportal.example") || ModelWhiteLableAPIDetails.geInstance().getCurrentUrl().equalsIgnoreCase("concierge.tourdesk.example")) {
            if (ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().isSubagentTrue()) {
                payload.setSubAgent(true);
                // The parent id comes from the logged-in user's details, so this branch needs
                // login details to be loaded already.
                payload.setParentId("" + ModelLoginDetails.getInstance().getSetterLoginDetails().getParentId());
            } else {
                payload.setSubAgent(false);
            }
        }


        Gson gson = new Gson();
        // Gson serialises the whole envelope, nested payload included, into the JSON text that is
        // posted to url.
        String sPayload = gson.toJson(commonPayload);
        Log.d("test", "url: " + url);
        // The background task posts sPayload to url and reports back through a new
        // TourListResponse, whose handler reads the reply from msg.obj as a String.
        new ThreadGetResponsePost(getActivity(), new TourListResponse(), url, sPayload).execute();
    }

    /**
     * Expects a non-null list. A non-empty list gets a new adapter. An empty list hides the
     * ListView and shows the no-holiday text in bold italic instead.
     */
    private void setData(ArrayList<TourList> listTourList) {
        if (listTourList.size() > 0) {
            txtNoHoliday.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            AdapterHomeTourList adapterHomeTourList = new AdapterHomeTourList(getActivity(), listTourList);
            listView.setAdapter(adapterHomeTourList);
        } else {
            listView.setVisibility(View.GONE);
            txtNoHoliday.setVisibility(View.VISIBLE);
            Fonts.getInstance().setTextViewFont(txtNoHoliday, Typeface.BOLD_ITALIC);
        }
    }


    /**
     * A non-static inner handler, so it can reach the fragment's views and getActivity(). Messages
     * are handled on the looper of the thread that created it, here the one that ran getTourList.
     */
    public class TourListResponse extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden before the activity check, so the spinner stops even after the fragment has
            // lost its activity.
            progressBar.setVisibility(View.GONE);
            // Once the screen is left there is no activity to release or to show the answer in.
            if (getActivity() == null) {
                return;
            }
            // Touches are restored before any parsing, so a malformed reply still leaves the
            // screen usable.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            String response = (String) msg.obj;

            // A null reply changes nothing else: the list and the message keep whatever state they
            // had.
            if (response != null) {
                try {
                    // Parsing into a JSONObject first makes a reply that is not a JSON object fail
                    // with JSONException before TourParser sees it. The parser gets the
                    // re-serialised text.
                    JSONObject jsonObject = new JSONObject(response);
                    final SetterTourLists setterTourList = TourParser.getToursCache(jsonObject.toString());
                    // Sorts the parsed list in place, ascending by final adult amount as that
                    // value's compareTo orders it. The loop below walks it by index, so the shown
                    // list keeps this order.
                    Collections.sort(setterTourList.getTourList(), new Comparator<com.valrilio.goa.tourmodule.setters.TourList>() {
                        @Override
                        public int compare(com.valrilio.goa.tourmodule.setters.TourList o1, com.valrilio.goa.tourmodule.setters.TourList o2) {
                            return o1.getFinalAdultAmount().compareTo(o2.getFinalAdultAmount());
                        }
                    });
                    // Each entry of the parser's string-based TourList is converted into the typed
                    // setters.tour.TourList that the adapter and TourModel use.
                    ArrayList<TourList> listTourList = new ArrayList<>();
                    for (int i = 0; i < setterTourList.getTourList().size(); i++) {
                        TourList tourList = new TourList();
                        com.valrilio.goa.tourmodule.setters.TourList tourListAct = setterTourList.getTourList().get(i);

                        // Non-numeric ids throw NumberFormatException, caught below.
                        tourList.setCityTourTypeId(Integer.parseInt(tourListAct.getCityTourTypeId()));
                        tourList.setCityTourTypeName(tourListAct.getCityTourTypeName());
                        tourList.setCityTourID(Integer.parseInt(tourListAct.getCityTourID()));
                        tourList.setTourName(tourListAct.getTourName());
                        tourList.setDuration(tourListAct.getDuration());
                        tourList.setFinalAdultAmount(tourListAct.getFinalAdultAmount());
                        tourList.setFinalAdultAmountWithoutDiscount(tourListAct.getFinalAdultAmountWithoutDiscount());
                        tourList.setCouponCount(tourListAct.getCouponCount());
                        // Values starting with http keep their form and only have spaces encoded.
                        // Any other value is treated as a path and appended to the CDN path first,
                        // e.g. "img/a b.jpg" becomes the CDN path followed by "img/a%20b.jpg".
                        if (tourListAct.getMainImage().startsWith("http")) {
                            tourList.setMainImage(tourListAct.getMainImage().replaceAll(" ", "%20"));
                        } else {
                            tourList.setMainImage((ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().getCDN_Path() + tourListAct.getMainImage()).replaceAll(" ", "%20"));
                        }

                        // The review count must be an integer string. A decimal or empty value
                        // throws NumberFormatException and stops the whole conversion.
                        tourList.setReviewCount(Integer.parseInt(tourListAct.getReviewCount()));
                        if (tourListAct.getIsPercentage().equalsIgnoreCase("1")) {
                            tourList.setIsPercentage(1.00);
                        } else {
                            tourList.setIsPercentage(0.00);
                        }

                        // An empty rating is skipped and the model keeps its default rating. Any
                        // other non-numeric text still throws.
                        if (!tourListAct.getRating().isEmpty()) {
                            tourList.setRating(Double.parseDouble(tourListAct.getRating()));
                        }
                        tourList.setType(tourListAct.getType());
                        tourList.setBookingCode(tourListAct.getBookingCode());

                        tourList.setDiscountName(tourListAct.getDiscountName());
                        tourList.setIsPercentage(Double.parseDouble(tourListAct.getIsPercentage()));
                        tourList.setIsDiscount(Double.parseDouble(tourListAct.getIsDiscount()));
                        tourList.setDiscountType(tourListAct.getDiscountType());
                        tourList.setDiscount(Double.parseDouble(tourListAct.getDiscount()));
                        listTourList.add(tourList);
                    }
                    // Set after the loop, so an empty answer also replaces an earlier list.
                    TourModel.getInstance().setListTourList(listTourList);
                    // Runs after the store above, so the adapter and TourModel hold the same list
                    // instance.
                    setData(listTourList);
                } catch (JSONException | NumberFormatException e) {
                    // A parse failure, even in a single entry, drops the whole reply: nothing is
                    // stored in TourModel and setData is not called, so the screen keeps its
                    // earlier content.
                    e.printStackTrace();
                }
            }
        }
    }

}
