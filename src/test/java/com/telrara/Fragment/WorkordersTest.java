/*
 * Checks the dashboard's services screen and the screens its rows open. The PortalServer is seeded
 * with six work orders of account C1/K1/A1, two documents for W-DONE and one technician location.
 * Each test signs in a user holding that account, builds the dashboard and waits until its frame
 * shows the W-DONE row, so the portal's replies have arrived before any step. tabs() switches to
 * the services screen and waits until all four tabs hold rows; row() finds a row by order number;
 * started() pops the next intent the dashboard launched. Some tests stop the portal and bind
 * portalReplacement to the same port to control the replies and their timing.
 */
package com.telrara.Fragment;

import static com.telrara.TestSupport.account;
import static com.telrara.TestSupport.dialogTexts;
import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static com.telrara.TestSupport.order;
import static com.telrara.TestSupport.texts;
import static com.telrara.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.telrara.Activity.DashboardActivity;
import com.telrara.Activity.DocumentsActivity;
import com.telrara.Activity.EmployeeProfileActivity;
import com.telrara.Activity.RescheduleActivity;
import com.telrara.Activity.RescheduleActivity_Reset;
import com.telrara.Activity.ServiceIssue;
import com.telrara.Activity.TrackingActivity;
import com.telrara.Activity.WebViewActivity;
import com.telrara.Activity.WorkorderdetailActivity;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import portalstub.PortalServer;

/** The Services screen: its four tabs and the actions of their rows; tracking the technician. */
@RunWith(RobolectricTestRunner.class)
public class WorkordersTest {
    /**
     * Tests read its data() to see what the app wrote, and change it to alter later replies.
     */
    private PortalServer portal;
    private DashboardActivity dashboard;
    private String uid;

    @Before
    public void setUp() throws Exception {
        // Extra pairs override order()'s defaults. W-WAY is on its way; W-DONE has a survey link;
        // W-NOSURVEY has no link and a Paid invoice. These differences tell the row actions apart.
        // Of the two W-DONE documents, only Invoice has a Path.
        portal = TestSupport.portal(map("workorders", List.of(
                order("W-UP", "Incomplete"), order("W-WAY", "Incomplete", "WOOnMyWay", "true"),
                order("W-RESET", "Reset"), order("W-DONE", "Completed", "SurveyURL", "http://127.0.0.1:18089/survey/1"),
                order("W-NOSURVEY", "Completed", "InvoiceStatus", "Paid"), order("W-CANCEL", "Cancelled")),
                "workorderDocuments", List.of(map("CompanyKey", "C1", "AppKey", "K1", "WorkOrderNo", "W-DONE",
                        "AccountNo", "A1", "Title", "Invoice", "Path", "http://127.0.0.1:18089/docs/1.pdf"),
                        map("CompanyKey", "C1", "AppKey", "K1", "WorkOrderNo", "W-DONE", "AccountNo", "A1", "Title", "Receipt")),
                "locations", List.of(map("CompanyKey", "C1", "EmployeeNo", "E7", "Latitude", "22.71", "Longitude", "75.85"))));
        uid = TestSupport.signedIn(RuntimeEnvironment.getApplication(), "dana@example.com", account("C1", "K1", "A1"));
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waiting for the W-DONE row means the work-order list has come back from the portal
        // before any test acts.
        idleUntil(() -> withText(dashboard.findViewById(R.id.frame), "Order#:W-DONE") != null);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /** The Services screen's tab fragments, in tab order, once their rows have come in. */
    private List<Fragment> tabs() throws Exception {
        // Tapping services works even when that screen is already shown. The wait makes sure the
        // frame holds Tab_WorkorderFragment before its children are read.
        dashboard.findViewById(R.id.linear).findViewById(R.id.services).performClick();
        idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Tab_WorkorderFragment);
        List<Fragment> tabs = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments();
        // Holds once there are four tabs and each shows at least one Order#: row. Every tab has
        // seeded rows, so an empty tab means its reply has not arrived yet.
        idleUntil(() -> tabs.size() == 4 && tabs.stream().allMatch(tab -> texts(tab.getView()).stream().anyMatch(t -> t.startsWith("Order#:"))));
        return tabs;
    }

    private static View row(View list, String order) {
        // The order-number label's parent is taken as the row, and the row's buttons are then
        // found with findViewById. For an unknown order, withText returns null and this line
        // throws.
        return (View) withText(list, "Order#:" + order).getParent();
    }

    private Intent started() {
        // getNextStartedActivity consumes the intent, so a second call does not return it again;
        // it returns null when nothing was started.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void eachTabListsOnlyItsStatus() throws Exception {
        List<Fragment> tabs = tabs();
        // Expected split: Incomplete orders in tab 0, Reset in tab 1, Completed in tab 2 and
        // Cancelled in tab 3, each in seed order.
        String[][] shown = {{"W-UP", "W-WAY"}, {"W-RESET"}, {"W-DONE", "W-NOSURVEY"}, {"W-CANCEL"}};
        for (int i = 0; i < 4; i++) {
            List<String> rows = texts(tabs.get(i).getView()).stream().filter(t -> t.startsWith("Order#:")).toList();
            assertEquals(List.of(shown[i]).stream().map(o -> "Order#:" + o).toList(), rows);
        }
    }

    @Test
    public void confirmAsksFirstThenTheListShowsConfirmed() throws Exception {
        // The first Confirm in the frame is taken to belong to the first seeded order, whose
        // portal record is read at index 0. Cancelling must leave IsCustomerConfirmed at false.
        View home = dashboard.findViewById(R.id.frame);
        withText(home, "Confirm").performClick();
        TestSupport.pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        TestSupport.settle();
        assertEquals("false", portal.data().getAsJsonArray("workorders").get(0).getAsJsonObject().get("IsCustomerConfirmed").getAsString());

        withText(home, "Confirm").performClick();
        assertTrue(dialogTexts().contains("Are you sure you want to confirm ?"));
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Only the positive button sends the confirmation; the wait ends when a Confirmed label
        // appears.
        idleUntil(() -> withText(dashboard.findViewById(R.id.frame), "Confirmed") != null);

        // Resets the portal record so the freshly fetched tab list shows Confirm again and the
        // same flow can be checked from the upcoming tab.
        portal.data().getAsJsonArray("workorders").get(0).getAsJsonObject().addProperty("IsCustomerConfirmed", "false");
        View upcoming = tabs().get(0).getView();
        row(upcoming, "W-UP").findViewById(R.id.confirmbtn).performClick();
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> withText(row(upcoming, "W-UP"), "Confirmed") != null);
    }

    @Test
    public void rowActionsOpenTheirScreensWithTheRowsOrder() throws Exception {
        List<Fragment> tabs = tabs();
        // Each entry is a tab index, an order number, a view id in that row and the expected
        // screen. One row's buttons and labels lead to different activities, and reschedule on the
        // Reset tab goes to its own activity.
        Object[][] actions = {
                {0, "W-UP", R.id.reschedulebtn, RescheduleActivity.class},
                {0, "W-UP", R.id.workorderno, WorkorderdetailActivity.class},
                {0, "W-UP", R.id.employeename, EmployeeProfileActivity.class},
                {1, "W-RESET", R.id.reschedulebtn, RescheduleActivity_Reset.class},
                {2, "W-DONE", R.id.servicecomplainbtn, ServiceIssue.class},
                {2, "W-DONE", R.id.technicianname, EmployeeProfileActivity.class},
                {3, "W-CANCEL", R.id.workorderno, WorkorderdetailActivity.class}};
        for (Object[] action : actions) {
            row(tabs.get((Integer) action[0]).getView(), (String) action[1]).findViewById((Integer) action[2]).performClick();
            Intent intent = started();
            assertEquals(((Class<?>) action[3]).getName(), intent.getComponent().getClassName());
            // Rows pass their order under one of two extra keys. Serialising it with Gson and
            // looking for the WorkOrderNo pair checks that the tapped row's order was passed,
            // without naming the order's class.
            Object order = intent.hasExtra("upcomingdetaildto") ? intent.getSerializableExtra("upcomingdetaildto")
                    : intent.getSerializableExtra("completeddetaildto");
            assertTrue(new Gson().toJson(order).contains("\"WorkOrderNo\":\"" + action[1] + "\""));
        }
    }

    @Test
    public void documentsPayBillAndSurveyOfACompletedRow() throws Exception {
        List<Fragment> tabs = tabs();
        View completed = tabs.get(2).getView();
        // The documents screen is built from the intent W-DONE's row started, and then waits for
        // its document list from the portal.
        row(completed, "W-DONE").findViewById(R.id.document).performClick();
        DocumentsActivity documents = Robolectric.buildActivity(DocumentsActivity.class, started()).setup().get();
        idleUntil(() -> withText(documents.findViewById(R.id.linear_agreement), "Title: Invoice") != null);
        // Invoice has a Path, so tapping it starts a screen with that URL as data. Receipt has
        // none, so a No Document dialog appears instead.
        withText(documents.findViewById(R.id.linear_agreement), "Title: Invoice").performClick();
        assertEquals("http://127.0.0.1:18089/docs/1.pdf", shadowOf(documents).getNextStartedActivity().getDataString());
        withText(documents.findViewById(R.id.linear_agreement), "Title: Receipt").performClick();
        assertTrue(dialogTexts().contains("No Document"));

        // Pay bill leaves a bill in the portal under a generated token, so the test waits for the
        // started intent. The bill's EntityNumber must be the order, and the web view gets the
        // general payment URL followed by that token.
        row(completed, "W-DONE").findViewById(R.id.paybillbtn).performClick();
        idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent payment = started();
        assertEquals(WebViewActivity.class.getName(), payment.getComponent().getClassName());
        String token = portal.data().getAsJsonObject("bills").keySet().iterator().next();
        JsonObject bill = portal.data().getAsJsonObject("bills").getAsJsonObject(token);
        assertEquals("W-DONE", bill.get("EntityNumber").getAsString());
        assertEquals(UrlUtil.URL_GeneralPayment + token, payment.getStringExtra("link"));
        // W-NOSURVEY's invoice is Paid, and its pay button is expected to be disabled.
        assertFalse(row(completed, "W-NOSURVEY").findViewById(R.id.paybillbtn).isEnabled());

        // The survey button opens W-DONE's SurveyURL. Rows with no survey link, whether completed
        // or cancelled, show No Survey. The first dialog is dismissed so the second check sees a
        // new one.
        row(completed, "W-DONE").findViewById(R.id.surveybtn).performClick();
        assertEquals("http://127.0.0.1:18089/survey/1", started().getDataString());
        row(completed, "W-NOSURVEY").findViewById(R.id.surveybtn).performClick();
        assertTrue(dialogTexts().contains("No Survey"));
        ShadowDialog.getLatestDialog().dismiss();
        row(tabs.get(3).getView(), "W-CANCEL").findViewById(R.id.surveybtn).performClick();
        assertTrue(dialogTexts().contains("No Survey"));

        // With the portal replaced by a server answering {}, so no token comes back, pay bill must
        // still close its progress dialog. The finally block frees the port even if the wait times
        // out.
        portal.stop();
        HttpServer noToken = portalReplacement(null, "{}");
        try {
            row(completed, "W-DONE").findViewById(R.id.paybillbtn).performClick();
            Dialog uploading = ShadowDialog.getLatestDialog();
            idleUntil(() -> !uploading.isShowing());
        } finally {
            noToken.stop(0);
        }
    }

    /** A server on the portal's port that answers every request with the reply, once the latch (if any) is down. */
    private static HttpServer portalReplacement(CountDownLatch latch, String reply) throws Exception {
        // Binds to the port of the portal.url property, the same one portal() uses, so it can only
        // start once the portal has stopped.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("portal.url")).getPort()), 0);
        server.createContext("/", exchange -> {
            try {
                // The handler runs on the server's pool, not the main thread, so waiting on the
                // latch holds back the reply while the test keeps driving the looper. With a null
                // latch it answers at once.
                if (latch != null) {
                    latch.await();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and still sends the reply.
                Thread.currentThread().interrupt();
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count in UTF-8, not the string's length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A cached pool gives each request its own thread, so several held requests can wait on
        // the latch at once instead of one blocking the rest.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    @Test
    public void listRepliesThatComeAfterTheirScreenIsLeftAreDropped() throws Exception {
        portal.stop();
        CountDownLatch leave = new CountDownLatch(1);
        // The extra TransactionType and Title fields let the same single-row reply fit each list
        // screen visited below.
        Map<String, Object> row = order("W-LATE", "Incomplete", "TransactionType", "Receive Payment", "Title", "Late");
        HttpServer slow = portalReplacement(leave, new Gson().toJson(List.of(row)));
        try {
            // Each screen sends its request and is left before the latch lets the reply go.
            for (int screen : new int[]{R.id.services, R.id.document, R.id.transaction}) {
                dashboard.findViewById(R.id.linear).findViewById(screen).performClick();
                TestSupport.settle();
            }
            // The latch is released only after Home is shown. The late replies must be dropped,
            // and the frame must still hold HomeFragment afterwards.
            dashboard.findViewById(R.id.linear).findViewById(R.id.home).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            leave.countDown();
            TestSupport.settle();
            assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof HomeFragment);
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void aUserWithNoAccountsNorNameSeesEmptyLists() throws Exception {
        // Overwrites the user's node with only an email, dropping firstname and accounts.
        FirebaseDatabase.getInstance().getReference("users").child(uid).setValue(map("email", "dana@example.com"));
        for (int screen : new int[]{R.id.services, R.id.document, R.id.transaction, R.id.home}) {
            dashboard.findViewById(R.id.linear).findViewById(screen).performClick();
            TestSupport.settle();
            assertFalse(texts(dashboard.findViewById(R.id.frame)).stream().anyMatch(t -> t.startsWith("Order#:") || t.startsWith("Acc#:")));
        }
        // WorkorderAllFragment is placed in the frame directly, so it is checked with the same
        // account-less user.
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new WorkorderAllFragment()).commit();
        TestSupport.settle();
        assertFalse(texts(dashboard.findViewById(R.id.frame)).stream().anyMatch(t -> t.startsWith("Order#:")));
    }

    @Test
    public void onTheWayRowOpensTheMapThatFollowsTheTechnician() throws Exception {
        // W-WAY has WOOnMyWay set to true, so tapping its row on the home frame starts
        // TrackingActivity.
        row(dashboard.findViewById(R.id.frame), "W-WAY").performClick();
        Intent intent = started();
        assertEquals(TrackingActivity.class.getName(), intent.getComponent().getClassName());
        // Threads alive before the screen is built; any thread missing from this set was started
        // by the tracking screen.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<TrackingActivity> screen = Robolectric.buildActivity(TrackingActivity.class, intent).setup();
        TrackingActivity tracking = screen.get();
        View map = tracking.findViewById(R.id.map_new);
        // The map view's only text is the latitude : longitude of employee E7's location. Changing
        // the latitude on the portal to 22.8 must show up, proving the screen asks again.
        idleUntil(() -> texts(map).equals(List.of("22.71 : 75.85")));
        portal.data().getAsJsonArray("locations").get(0).getAsJsonObject().addProperty("Latitude", "22.8");
        idleUntil(() -> texts(map).equals(List.of("22.8 : 75.85")));
        // Sam Lee is the TechnicianName that every seeded order carries.
        assertEquals("Sam Lee", ((TextView) tracking.findViewById(R.id.nametxt)).getText().toString());

        // Exactly one new thread with java.util.Timer's default Timer- name must exist while
        // tracking runs. After the up button and the lifecycle down to destroy, that thread must
        // end.
        List<Thread> polling = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-") && !before.contains(thread)).toList();
        assertEquals(1, polling.size());
        TestSupport.pressNavigation(tracking.findViewById(R.id.toolbar));
        screen.pause().stop().destroy();
        idleUntil(() -> !polling.get(0).isAlive());
    }
}
