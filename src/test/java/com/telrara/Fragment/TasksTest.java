/*
 * Drives the task screen of the dashboard under Robolectric. Each test starts with a fresh
 * PortalServer and Firebase instances, a user signed in with one account, and the dashboard
 * switched to Tab_TaskFragment. Tasks are added and edited through EditTaskActivity, built from
 * the intents the dashboard starts, and every result is checked twice: in the user's task node
 * read back from the database and in the texts of the three status tabs. The helpers share the
 * dashboard and uid fields set in setUp. stored() returns its read through the stored field, so it
 * only yields data after the main looper has run.
 */
package com.telrara.Fragment;

import static com.telrara.TestSupport.account;
import static com.telrara.TestSupport.dialogTexts;
import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static com.telrara.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;
import com.telrara.Activity.DashboardActivity;
import com.telrara.Activity.EditTaskActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import portalstub.PortalServer;

/** The Task screen: the user's tasks by status, added, edited and deleted through the Firebase stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Started in setUp over an empty data map and stopped in tearDown, which frees its port for
     * the next test.
     */
    private PortalServer portal;
    private DashboardActivity dashboard;
    private String uid;
    /**
     * Written by the listener in stored() and read right after the main looper is idled; it holds
     * the last snapshot taken, not a live view.
     */
    private Map<?, ?> stored;

    @Before
    public void setUp() throws Exception {
        // portal() also clears the cached FirebaseAuth and FirebaseDatabase instances, so it has
        // to run before signedIn; otherwise the new user would land in instances that are then
        // dropped.
        portal = TestSupport.portal(map());
        // Saves email and uid to the shared preferences before the dashboard is built, as the
        // login screen does.
        uid = TestSupport.signedIn(RuntimeEnvironment.getApplication(), "dana@example.com", account("C1", "K1", "A1"));
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // idleUntil then runs the main looper, for up to 15 seconds, until the frame holds a
        // Tab_TaskFragment, so every test starts on that screen.
        dashboard.findViewById(R.id.linear).findViewById(R.id.task).performClick();
        idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Tab_TaskFragment);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /**
     * Formats today plus fromToday days as MM/dd/yyyy in the US locale, so day(-1) is yesterday.
     * Calendar.add rolls the month and the year, so day(5) near a month's end still gives a valid
     * date.
     */
    static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(calendar.getTime());
    }

    /** Texts of the Not Started, In Progress and Completed tabs. */
    private List<String> tab(int index) throws Exception {
        // settle runs the main looper for about 700 ms so pending database callbacks reach the
        // tabs. layout measures the window at 480x800 so the recycler views create their rows
        // before the texts are read.
        TestSupport.settle();
        TestSupport.layout(dashboard);
        // Indexes 0, 1 and 2 are taken as Not Started, In Progress and Completed, relying on the
        // order in which the child fragment manager lists its fragments.
        List<Fragment> tabs = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments();
        return texts(tabs.get(index).getView());
    }

    private EditTaskActivity editor(Intent intent) {
        // Fails at once if the intent targets another screen, then builds the editor from that
        // same intent so the editor sees its extras.
        assertEquals(EditTaskActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditTaskActivity.class, intent).setup().get();
    }

    private static void fill(EditTaskActivity editor, String title, int status, String reminder, String due) {
        ((EditText) editor.findViewById(R.id.title_edt)).setText(title);
        ((EditText) editor.findViewById(R.id.desc_edt)).setText("Before spring");
        // A negative status skips the list dialog and leaves the status field untouched; the
        // validation test passes -1 to keep it empty.
        if (status >= 0) {
            TestSupport.chooseFromList(editor.findViewById(R.id.statusedt), status);
        }
        ((EditText) editor.findViewById(R.id.reminderdateedt)).setText(reminder);
        ((EditText) editor.findViewById(R.id.duedate)).setText(due);
        // Save runs the editor's checks. On success the activity is finishing; on failure a field
        // shows an error or a dialog appears.
        editor.findViewById(R.id.save_btn).performClick();
    }

    /** The user's task node as the stand-in holds it. */
    private Map<?, ?> stored() {
        // A single-value read of task/<uid>. Its callback only fires when the main looper runs,
        // hence the idle before stored is returned. A missing node becomes an empty map, so
        // callers can use isEmpty and size directly.
        FirebaseDatabase.getInstance().getReference("task").child(uid).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                stored = snapshot.getValue() == null ? Map.of() : (Map<?, ?>) snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return stored;
    }


    @Test
    public void addEditAndDeleteATask() throws Exception {
        // The add item of the dashboard's menu starts EditTaskActivity without a task, so the
        // title starts empty.
        shadowOf(dashboard).clickMenuItem(R.id.item_add);
        EditTaskActivity add = editor(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("", ((EditText) add.findViewById(R.id.title_edt)).getText().toString());
        // Status index 1 is expected to mean In Progress, as the checks on the stored node and on
        // tab 1 confirm. A reminder tomorrow and a due date in five days keep the reminder before
        // the due date.
        fill(add, "Order mulch", 1, day(1), day(5));
        assertTrue(add.isFinishing());
        // Takes the only child under the user's node, whose key the database generated.
        Map<?, ?> task = (Map<?, ?>) stored().values().iterator().next();
        assertEquals("In Progress", task.get("status"));
        List<String> inProgress = tab(1);
        assertTrue(inProgress.toString(), inProgress.containsAll(List.of("Order mulch", "Due: " + day(5), "Reminder: " + day(1))));
        assertFalse(tab(0).contains("Order mulch"));

        // The In Progress tab's recycler view holds only the new task, so findViewById from it
        // reaches that row's edit button.
        View row = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments()
                .get(1).getView().findViewById(R.id.recycler_view_task);
        row.findViewById(R.id.edit_btn).performClick();
        EditTaskActivity edit = editor(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(day(5), ((EditText) edit.findViewById(R.id.duedate)).getText().toString());
        // Same title and dates with status index 2 moves the task to Completed. The node must
        // still hold one child, which shows the edit updated the task instead of adding a second
        // one.
        fill(edit, "Order mulch", 2, day(1), day(5));
        assertEquals(1, stored().size());
        assertFalse(tab(1).contains("Order mulch"));
        assertTrue(tab(2).contains("Order mulch"));

        // Delete on the Completed tab asks for confirmation first. Only the positive button
        // removes the node, after which the read returns the empty map.
        dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments()
                .get(2).getView().findViewById(R.id.delete_btn).performClick();
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(stored().isEmpty());
        assertFalse(tab(2).contains("Order mulch"));
    }

    @Test
    public void tabsLeftForHomeAreNoLongerRefilled() throws Exception {
        // tab(0) settles and lays out the screen so every tab has its recycler view and adapter
        // before they are captured.
        tab(0);
        List<RecyclerView.Adapter<?>> shown = new ArrayList<>();
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment tab : dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments()) {
            lists.add(tab.getView().findViewById(R.id.recycler_view_task));
            shown.add(lists.get(lists.size() - 1).getAdapter());
        }
        // Goes Home while keeping references to the old lists. A task pushed afterwards must not
        // make those tabs set a new adapter, which assertSame checks list by list.
        dashboard.findViewById(R.id.linear).findViewById(R.id.home).performClick();
        TestSupport.settle();
        Task task = new Task();
        task.setTitle("Rake");
        task.setStatus("Completed");
        // push() adds a child under a generated key, as a newly saved task would have.
        FirebaseDatabase.getInstance().getReference("task").child(uid).push().setValue(task);
        TestSupport.settle();
        for (int i = 0; i < lists.size(); i++) {
            assertSame(shown.get(i), lists.get(i).getAdapter());
        }
    }

    @Test
    public void editorRefusesMissingFieldsAndWrongDates() throws Exception {
        // Built without an intent, as for a new task. A failed save leaves the activity open, so
        // the later fills reuse it.
        EditTaskActivity editor = Robolectric.buildActivity(EditTaskActivity.class).setup().get();
        fill(editor, "", 0, day(1), day(5));
        assertEquals("Please enter title", ((EditText) editor.findViewById(R.id.title_edt)).getError().toString());
        // A fresh editor, because the previous fill already picked status 0 and the status check
        // needs a field that was never set.
        editor = Robolectric.buildActivity(EditTaskActivity.class).setup().get();
        fill(editor, "Rake", -1, day(1), day(5));
        assertEquals("Please enter status", ((EditText) editor.findViewById(R.id.statusedt)).getError().toString());
        fill(editor, "Rake", 0, "", day(5));
        assertEquals("Please enter reminder date", ((EditText) editor.findViewById(R.id.reminderdateedt)).getError().toString());
        fill(editor, "Rake", 0, day(1), "");
        assertEquals("Please enter due date", ((EditText) editor.findViewById(R.id.duedate)).getError().toString());
        // Both pairs are expected to get the same dialog: a reminder after the due date (day 6
        // against day 5), and a reminder of yesterday against day 5. Each dialog is dismissed so
        // the next dialogTexts() reads only the new one.
        for (String[] dates : new String[][]{{day(6), day(5)}, {day(-1), day(5)}}) {
            fill(editor, "Rake", 0, dates[0], dates[1]);
            assertTrue(dialogTexts().contains("Reminder date should be less than due date."));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // After all the refusals nothing was saved, the editor is still open and it started no
        // other screen.
        assertFalse(editor.isFinishing());
        assertTrue(stored().isEmpty());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
