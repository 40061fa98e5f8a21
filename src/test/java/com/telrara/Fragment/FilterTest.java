/*
 * Checks the Filter screen against a stub portal with five orders, one of them (F-5) on account
 * A9, which the signed-in user does not hold. `submit` fills the fields, picks a status by list
 * position, and presses submit. `filtered` then takes the intent the dashboard started, runs
 * FilterActivity with it, and returns the order numbers it lists, or "No Data Found" when a dialog
 * says so instead. The tests cover the refused inputs, the combinations of company, technician,
 * status and dates, and the buttons on Completed rows.
 */
package com.telrara.Fragment;

import static com.telrara.TestSupport.account;
import static com.telrara.TestSupport.dialogTexts;
import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static com.telrara.TestSupport.order;
import static com.telrara.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telrara.Activity.DashboardActivity;
import com.telrara.R;
import com.telrara.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import portalstub.PortalServer;

/** The Filter screen: its checks, then the work orders of the user's accounts narrowed by the chain of cases. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private PortalServer portal;
    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // F-3 differs by technician, F-4 by company and date, and F-5 by account; the remaining
        // fields come from the order helper's values.
        portal = TestSupport.portal(map("workorders", List.of(
                order("F-1", "Completed", "ServiceDateTime", "03-01-2027 09:00:00"),
                order("F-2", "Incomplete", "ServiceDateTime", "03-20-2027 09:00:00"),
                order("F-3", "Completed", "TechnicianName", "Ann Roe", "ServiceDateTime", "03-31-2027 09:00:00"),
                order("F-4", "Cancelled", "ProviderCompanyName", "Pest Pros", "ServiceDateTime", "04-02-2027 09:00:00"),
                order("F-5", "Completed", "AccountNo", "A9"))));
        TestSupport.signedIn(RuntimeEnvironment.getApplication(), "dana@example.com", account("C1", "K1", "A1"));
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.linear).findViewById(R.id.filter).performClick();
        idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FilterFragment);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /**
     * Status is cleared first so a previous choice doesn't carry over; -1 leaves it empty, and any
     * other value picks that list position.
     */
    private void submit(String company, String technician, int status, String from, String to) {
        View screen = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        ((EditText) screen.findViewById(R.id.providercompanyname)).setText(company);
        ((EditText) screen.findViewById(R.id.technicianname)).setText(technician);
        ((EditText) screen.findViewById(R.id.Status)).setText("");
        if (status >= 0) {
            TestSupport.chooseFromList(screen.findViewById(R.id.Status), status);
        }
        ((EditText) screen.findViewById(R.id.fromdate)).setText(from);
        ((EditText) screen.findViewById(R.id.todate)).setText(to);
        screen.findViewById(R.id.submitbtn).performClick();
    }

    /** The order numbers FilterActivity lists for the filter, or "No Data Found". */
    private List<String> filtered(String company, String technician, int status, String from, String to) throws Exception {
        submit(company, technician, status, from, to);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        FilterActivity result = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        View list = result.findViewById(R.id.linear_fragment);
        // Stops when rows appear or the no-data dialog shows, since the activity ends in one or
        // the other.
        idleUntil(() -> !texts(list).isEmpty() || dialogTexts().contains("No Data Found"));
        return texts(list).isEmpty() ? List.of("No Data Found")
                : texts(list).stream().filter(t -> t.matches("(Work)?Order#:.*")).map(t -> t.substring(t.indexOf(':') + 1)).toList();
    }

    @Test
    public void nothingToFilterAndAStartAfterTheEndAreRefused() throws Exception {
        // All fields empty and a start date after the end date are both refused with a dialog, and
        // no activity starts.
        submit("", "", -1, "", "");
        assertTrue(dialogTexts().contains("Nothing to filter"));
        submit("", "", -1, "03/10/2027", "03/01/2027");
        assertTrue(dialogTexts().contains("Start date should be less than end date."));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void eachFilterCombinationKeepsTheRightOrders() throws Exception {
        // "pest pros" matches "Pest Pros", so the company filter ignores case.
        assertEquals(List.of("F-4"), filtered("pest pros", "", -1, "", ""));
        // Status position 1 with technician Sam Lee keeps F-1 but not F-3, which has another
        // technician.
        assertEquals(List.of("F-1"), filtered("", "Sam Lee", 1, "", ""));
        // The range includes both ends: F-1 on 03/01 and F-3 on 03/31 stay, F-4 on 04/02 drops.
        assertEquals(List.of("F-1", "F-2", "F-3"), filtered("", "", -1, "03/01/2027", "03/31/2027"));
        assertEquals(List.of("F-2"), filtered("Green Lawn Co", "Sam Lee", 3, "03/01/2027", "03/31/2027"));
        // Position 0 keeps all three Green Lawn Co orders whatever their status.
        assertEquals(List.of("F-1", "F-2", "F-3"), filtered("Green Lawn Co", "", 0, "", ""));
        // Position 4 with Green Lawn Co matches none of the orders, so the no-data dialog shows.
        assertEquals(List.of("No Data Found"), filtered("Green Lawn Co", "", 4, "", ""));
    }

    @Test
    public void completedRowsCarryPaySurveyComplaintAndDocument() throws Exception {
        // The activity is started directly with the extras FilterActivity reads, asking only for
        // Completed orders.
        View list = Robolectric.buildActivity(FilterActivity.class, new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)
                .putExtra("providercompanyname", "").putExtra("technicianname", "").putExtra("edtstatus", "Completed")
                .putExtra("fromdate", "").putExtra("todate", "")).setup().get().findViewById(R.id.linear_fragment);
        idleUntil(() -> !texts(list).isEmpty());
        List<String> shown = texts(list);
        // Completed rows carry Pay Bill, Survey, Service complaint and Document buttons.
        assertTrue(shown.toString(), shown.containsAll(List.of("WorkOrder#:F-1", "WorkOrder#:F-3", "Pay Bill", "Survey", "Service complaint", "Document")));
        // The Incomplete F-2 and the other account's F-5 are both left out.
        assertTrue(!shown.contains("Order#:F-2") && !shown.contains("WorkOrder#:F-5"));
    }
}
