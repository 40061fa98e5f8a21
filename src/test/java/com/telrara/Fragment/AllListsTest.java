/*
 * Shows TaskFragment and WorkorderAllFragment in the dashboard's frame, with tasks written to the
 * database and work orders served by a stub portal. The helper `shown` swaps the fragment in, then
 * polls until an expected text appears and returns every text in the frame. The task test also
 * checks that a task written after the list has left the frame leaves its adapter in place. The
 * work-order test opens the survey of a completed order.
 */
package com.telrara.Fragment;

import static com.telrara.TestSupport.account;
import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static com.telrara.TestSupport.order;
import static com.telrara.TestSupport.texts;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.firebase.database.FirebaseDatabase;
import com.telrara.Activity.DashboardActivity;
import com.telrara.DTO.Task;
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

/** The list of all tasks and the list of all work orders, each shown in the dashboard's frame. */
@RunWith(RobolectricTestRunner.class)
public class AllListsTest {
    private PortalServer portal;
    private DashboardActivity dashboard;
    private String uid;

    @Before
    public void setUp() throws Exception {
        // Three orders, Completed, Reset and Cancelled, told apart by technician name so each row
        // can be found by text.
        portal = TestSupport.portal(map("workorders", List.of(order("A-1", "Completed", "TechnicianName", "Ann Roe"),
                order("A-2", "Reset", "TechnicianName", "Bo Park"), order("A-3", "Cancelled", "TechnicianName", "Cy Diaz"))));
        // The returned uid is the key the task writes below go under.
        uid = TestSupport.signedIn(RuntimeEnvironment.getApplication(), "dana@example.com", account("C1", "K1", "A1"));
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /**
     * Replaces whatever the frame holds, then re-lays out the dashboard on every poll so rows that
     * arrived later are bound before their texts are read.
     */
    private List<String> shown(Fragment fragment, String expected) throws Exception {
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        idleUntil(() -> {
            TestSupport.layout(dashboard);
            return texts(dashboard.findViewById(R.id.frame)).contains(expected);
        });
        return texts(dashboard.findViewById(R.id.frame));
    }

    @Test
    public void everyTaskInOneList() throws Exception {
        // Two tasks with different statuses must both land in the one list.
        for (String[] task : new String[][]{{"Rake", "Not Started"}, {"Seed", "Completed"}}) {
            Task value = new Task();
            value.setTitle(task[0]);
            value.setStatus(task[1]);
            FirebaseDatabase.getInstance().getReference("task").child(uid).push().setValue(value);
        }
        TaskFragment all = new TaskFragment();
        assertTrue(shown(all, "Seed").contains("Rake"));

        // The adapter is kept before the frame moves on, so its identity can be compared after a
        // later write.
        RecyclerView list = all.getView().findViewById(R.id.recycler_view_task);
        RecyclerView.Adapter<?> rows = list.getAdapter();
        shown(new WorkorderAllFragment(), "Cy Diaz");
        // An empty task written after the task list left the frame must not give that list a new
        // adapter.
        FirebaseDatabase.getInstance().getReference("task").child(uid).push().setValue(new Task());
        TestSupport.settle();
        assertSame(rows, list.getAdapter());
    }

    @Test
    public void everyWorkOrderOfEveryStatus() throws Exception {
        // Waiting for the Cancelled order's technician, then checking the other two, proves all
        // three statuses are listed.
        assertTrue(shown(new WorkorderAllFragment(), "Cy Diaz").containsAll(List.of("Ann Roe", "Bo Park")));
        ViewGroup rows = dashboard.findViewById(R.id.linear_fragment);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Ann Roe")) {
                // Only the row of Ann Roe's Completed order gets its survey button pressed.
                rows.getChildAt(i).findViewById(R.id.surveybtn).performClick();
            }
        }
        // That order has no survey, so a dialog says so.
        assertTrue(TestSupport.dialogTexts().contains("No Survey"));
    }
}
