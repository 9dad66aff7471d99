/*
 * Checks the tour home screen end to end against a local HTTP server that records every request
 * body and replies with the text in answer. Each test opens MainActivity, runs the queued
 * AsyncTask requests from a paused executor, then drains the main looper so the responses reach
 * the screen. The assertions cover list order, the request JSON, the empty-list message, recovery
 * from bad answers, the subagent fields per host, and the installed crash handler.
 */
package com.valrilio.goa.tourmodule;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valrilio.goa.MainActivity;
import com.valrilio.goa.R;
import com.valrilio.goa.Utils.DefaultExceptionHandler;
import com.valrilio.goa.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTourTest {
    /**
     * Every request that a screen starts waits here until deliverAnswers.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    /**
     * The server reads this when a request arrives, which happens inside deliverAnswers, so a test
     * must set it before that call and not merely before open.
     */
    private String answer = "{\"tourList\":[]}";

    @Before
    public void startServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // The server listens on the port of the app's tour URL, and the "/" context answers every
        // path.
        int port = new URL(RuntimeEnvironment.getApplication().getString(R.string.urlTourDetailMB)).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String tour(String name, String price) {
        return "{\"cityTourTypeId\":\"2\",\"cityTourID\":\"3\",\"tourName\":\"" + name + "\",\"finalAdultAmount\":" + price
                + ",\"mainImage\":\"a\",\"reviewCount\":\"4\",\"isPercentage\":\"1\",\"rating\":\"\",\"isDiscount\":\"0\",\"discount\":\"0\"}";
    }

    /**
     * Overriding between create and start replaces the host that MainActivity.onCreate just wrote;
     * null keeps the resource host.
     */
    private MainActivity open(String host) { // a host as the splash would load it
        var controller = Robolectric.buildActivity(MainActivity.class).create();
        if (host != null) {
            ModelWhiteLableAPIDetails.geInstance().setCurrentUrl(host);
        }
        return controller.start().resume().get();
    }

    private void deliverAnswers() {
        // runAll performs the HTTP calls on the test thread; idling then runs onPostExecute and
        // the handler messages.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertWaiting(boolean waiting, MainActivity activity) {
        assertEquals(waiting, activity.findViewById(R.id.toutProgressHome).getVisibility() == View.VISIBLE);
        // Waiting means the progress view is visible and the window ignores touches, and both must
        // change together.
        assertEquals(waiting, (activity.getWindow().getAttributes().flags & 0x10) != 0); // FLAG_NOT_TOUCHABLE
    }

    @Test
    public void listsTheCityHolidayToursLowestPriceFirst() {
        // commit() writes synchronously, so the token "t7" is stored before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit().putString("token", "t7").commit();
        // Lexical order would give Cruise, Falls, Walk ("1200" < "15000" < "999.5"); by price the
        // order is Walk 999.5, Cruise 1200, Falls 15000.
        answer = "{\"tourList\":[" + tour("Falls", "15000") + "," + tour("Walk", "999.5") + "," + tour("Cruise", "1200") + "]}";
        MainActivity activity = open(null);
        assertWaiting(true, activity);
        deliverAnswers();
        assertWaiting(false, activity);
        ListView list = activity.findViewById(R.id.liastViewHomeTourFrag);
        String names = "";
        for (int i = 0; i < list.getCount(); i++) {
            names += ((TourList) list.getItemAtPosition(i)).getTourName() + " ";
        }
        assertEquals("Walk Cruise Falls ", names);
        // With the default host, no subAgent or parentId keys appear, and the token comes from
        // preferences.
        assertEquals("{\"apiname\":\"getTourlist\",\"token\":\"t7\",\"payload\":{\"cityId\":\"18867\",\"categoryType\":\"Holidays\"}}", requests.get(0));
        // A second screen is destroyed while its request is still queued; delivering afterwards
        // must not throw.
        Robolectric.buildActivity(MainActivity.class).setup().destroy(); // left before the answer
        deliverAnswers();
    }

    @Test
    public void emptyListShowsTheNoHolidayMessage() {
        MainActivity activity = open(null);
        deliverAnswers();
        TextView message = activity.findViewById(R.id.txt_no_holiday_avail);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(Typeface.BOLD_ITALIC, message.getTypeface().getStyle());
        assertEquals(View.GONE, activity.findViewById(R.id.liastViewHomeTourFrag).getVisibility());
    }

    @Test
    public void noAnswerOrABadAnswerReleasesTheScreen() {
        answer = "Service unavailable";
        MainActivity notJson = open(null);
        deliverAnswers();
        // Only reviewCount holds "4" in tour(), so this replacement empties just that field.
        answer = "{\"tourList\":[" + tour("Walk", "1").replace("\"4\"", "\"\"") + "]}";
        MainActivity noReviewCount = open(null);
        deliverAnswers();
        // Stopping the server makes the third request fail to connect, so its screen receives
        // null.
        server.stop(0);
        MainActivity noAnswer = open(null);
        deliverAnswers();
        for (MainActivity activity : new MainActivity[] {notJson, noReviewCount, noAnswer}) {
            assertWaiting(false, activity);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.liastViewHomeTourFrag).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.txt_no_holiday_avail).getVisibility());
        }
    }

    @Test
    public void subAgentFieldsGoOnlyToTheTwoPortalHosts() {
        ModelLoginDetails.getInstance().getSetterLoginDetails().setParentId(4711);
        ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().setSubagentTrue(true);
        // This host with the flag on is expected to get subAgent true and parentId "4711" as a
        // string.
        open("www.agentportal.example");
        // The resource host gets neither field, even though the flag is still true.
        open(null);
        ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().setSubagentTrue(false);
        // This host with the flag off still gets subAgent false, but no parentId.
        open("concierge.tourdesk.example");
        // runAll runs the three queued requests in turn, and the assertions take requests 0, 1 and
        // 2 as the screens in opening order.
        deliverAnswers();
        assertTrue(requests.get(0).endsWith("\"Holidays\",\"subAgent\":true,\"parentId\":\"4711\"}}"));
        assertTrue(requests.get(1).endsWith("\"Holidays\"}}"));
        assertTrue(requests.get(2).endsWith("\"Holidays\",\"subAgent\":false}}"));
    }

    @Test
    public void uncaughtExceptionsAreLoggedAndCloseTheScreen() {
        MainActivity activity = open(null);
        // Opening the screen installed DefaultExceptionHandler as the process default.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof DefaultExceptionHandler);
        Exception crash = new IllegalStateException();
        // The handler is called directly instead of the exception being thrown, so the test thread
        // keeps running.
        handler.uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, ShadowLog.getLogsForTag("DefaultExceptionHandler").get(0).throwable);
        assertTrue(activity.isFinishing());
    }
}
