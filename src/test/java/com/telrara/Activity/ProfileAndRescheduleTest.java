/*
 * Robolectric tests for EmployeeProfileActivity and the two reschedule screens, run against a
 * PortalServer that holds one incomplete work order WO-1 and the employee E7 it names. dto() turns
 * the ORDER map into whichever DTO class a screen reads from its intent. reschedule() fills and
 * submits either screen and returns it without waiting. The tests check the employee lookup for
 * three row kinds, that successful reschedules reach the server and close the screen, and three
 * failure paths: blank input, a false server result and an HTTP 500.
 */
package com.telrara.Activity;

import static com.telrara.TestSupport.dialogTexts;
import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.DTO.CompletedDTO;
import com.telrara.DTO.UpcomingDTO;
import com.telrara.R;
import com.telrara.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Map;

import portalstub.PortalServer;

/** The technician's profile and the two reschedule screens against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndRescheduleTest {
    private PortalServer portal;

    /**
     * EmployeeNo E7 links this order to the single employee record seeded in setUp.
     */
    static final Map<String, Object> ORDER = map("CompanyKey", "C1", "AppKey", "K1", "AccountNo", "A1", "WorkOrderNo", "WO-1",
            "EmployeeNo", "E7", "WorkorderStatus", "Incomplete");

    @Before
    public void setUp() throws Exception {
        portal = TestSupport.portal(map("workorders", List.of(ORDER),
                "employees", List.of(map("CompanyKey", "C1", "AppKey", "K1", "EmployeeNo", "E7",
                        "FirstName", "Sam", "MiddleName", "Paul", "LastName", "Lee", "PrimaryPhone", "555-0101"))));
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    static <T> T dto(Class<T> type, Map<String, Object> fields) {
        // Gson round trip through JSON: map keys must match the DTO's field names, and keys the
        // class lacks are ignored.
        return new Gson().fromJson(new Gson().toJson(fields), type);
    }

    @Test
    public void profileShowsTheEmployeeTheServerHoldsForEachRowKind() throws Exception {
        // Each status extra is paired with the DTO class passed alongside it. The same ORDER map
        // fills all three, so each variant should resolve the same employee.
        Object[][] kinds = {{"0", UpcomingDTO.class}, {"1", AllWorkorderDto.class}, {"2", CompletedDTO.class}};
        for (Object[] kind : kinds) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmployeeProfileActivity.class)
                    .putExtra("status", (String) kind[0])
                    .putExtra("upcomingdetaildto", (Serializable) dto((Class<?>) kind[1], ORDER));
            final EmployeeProfileActivity activity = Robolectric.buildActivity(EmployeeProfileActivity.class, intent).setup().get();
            // The name is filled in only after the server reply, so the test waits for it to
            // become non-empty.
            idleUntil(() -> ((TextView) activity.findViewById(R.id.nametxt)).getText().length() > 0);
            // First, middle and last names are expected joined with single spaces.
            assertEquals("Sam Paul Lee", ((TextView) activity.findViewById(R.id.nametxt)).getText().toString());
            assertEquals("555-0101", ((TextView) activity.findViewById(R.id.cellnotxt)).getText().toString());
        }
    }

    private Activity reschedule(Class<? extends Activity> screen, Map<String, Object> order, String message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("upcomingdetaildto", dto(UpcomingDTO.class, order))
                .putExtra("completeddetaildto", dto(AllWorkorderDto.class, order));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editText_desc)).setText(message);
        activity.findViewById(R.id.save_btn).performClick();
        return activity;
    }

    @Test
    public void rescheduleReachesTheServerAndTheAlertClosesTheScreen() throws Exception {
        // Both screens post to the same server list, which is why the count afterwards is 2 and
        // entry 0 holds the first screen's message.
        for (Class<? extends Activity> screen : List.of(RescheduleActivity.class, RescheduleActivity_Reset.class)) {
            Activity activity = reschedule(screen, ORDER, "Next week please");
            idleUntil(() -> dialogTexts().contains("Rescheduled request submitted succesfully"));
            TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue(activity.isFinishing());
        }
        assertEquals(2, portal.data().getAsJsonArray("reschedules").size());
        assertEquals("Next week please", portal.data().getAsJsonArray("reschedules").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void emptyDescriptionIsRefusedAFalseResultSaysTryAgainAndAServerErrorClosesTheDialog() throws Exception {
        // A description of only spaces is refused with a field error and no request is made.
        Activity activity = reschedule(RescheduleActivity.class, ORDER, "   ");
        assertEquals("Please enter description", ((EditText) activity.findViewById(R.id.editText_desc)).getError().toString());
        // WO-404 does not exist on the server, so the screen shows "Try again", stays open and
        // nothing is recorded.
        Map<String, Object> unknown = map("CompanyKey", "C1", "AppKey", "K1", "AccountNo", "A1", "WorkOrderNo", "WO-404");
        activity = reschedule(RescheduleActivity_Reset.class, unknown, "Move it");
        idleUntil(() -> dialogTexts().contains("Try again"));
        assertFalse(activity.isFinishing());
        assertEquals(0, portal.data().getAsJsonArray("reschedules").size());

        portal.stop();
        // Replaces the portal with a server on the same port, read from the portal.url property,
        // that answers every request with status 500 and no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("portal.url")).getPort()), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            activity = reschedule(RescheduleActivity.class, ORDER, "Move it");
            // The latest dialog is captured right after the click, while the upload progress is
            // showing. Waiting for it to hide shows that the error path dismisses it without
            // closing the screen.
            Dialog uploading = ShadowDialog.getLatestDialog();
            idleUntil(() -> !uploading.isShowing());
            assertFalse(activity.isFinishing());
        } finally {
            // stop(0) closes the failing server immediately, even if the assertions threw.
            failing.stop(0);
        }
    }
}
