/*
 * Robolectric tests that drive LoginActivity and then DashboardActivity against a PortalServer
 * seeded in setUp. The seed holds five work orders and one pending agreement. A test user with
 * account C1/K1/A1 is registered and then signed out, so every test must sign in through the form.
 * login() fills and submits the form. signInToDashboard() follows the intent that login started
 * and waits for the order rows. The tests then check row rendering, bottom-bar and drawer
 * navigation, back handling, password change, logout preferences and the profile opened from the
 * drawer header.
 */
package com.telrara.Activity;

import static com.telrara.TestSupport.account;
import static com.telrara.TestSupport.dialogTexts;
import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static com.telrara.TestSupport.order;
import static com.telrara.TestSupport.texts;
import static com.telrara.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.Fragment.ChangePasswordFragment;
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
import java.util.Map;

import portalstub.PortalServer;

/** From the launcher: sign in, the dashboard, its drawer and bottom bar, password, logout, profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndDashboardTest {
    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        // Each order is set up for one row state the row test checks: W-WAY has WOOnMyWay, W-OK
        // has IsCustomerConfirmed, W-PAID is Completed with a Paid invoice, and W-OPEN is
        // Completed with no invoice flag. W-OTHER carries AccountNo A9 rather than the user's A1
        // and is expected to stay hidden.
        portal = TestSupport.portal(map("workorders", List.of(
                order("W-WAY", "Incomplete", "WOOnMyWay", "true"),
                order("W-OK", "Incomplete", "IsCustomerConfirmed", "true"),
                order("W-PAID", "Completed", "InvoiceStatus", "Paid"),
                order("W-OPEN", "Completed"),
                order("W-OTHER", "Completed", "AccountNo", "A9")),
                "pendingAgreements", List.of(map("CompanyKey", "C1", "AccountNo", "A1", "LeadNumber", "L-5",
                        "ProviderCompanyName", "Green Lawn Co", "ScheduleStartDate", "2027-03-01T09:00:00"))));
        // Registration signs the user in, so the sign-out that follows makes each test start from
        // the login form.
        TestSupport.signUp("dana@example.com", "Secret#1", "Dana", account("C1", "K1", "A1"));
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        // Stops the server that setUp started, so the next test's setUp starts its own.
        portal.stop();
    }

    private LoginActivity login(String email, String password, boolean remember) {
        // A fresh activity is built on every call. That lets later calls see preferences written
        // by earlier ones, as the remember-me check relies on.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_edt)).setText(email);
        ((EditText) login.findViewById(R.id.password_edt)).setText(password);
        ((CheckBox) login.findViewById(R.id.remember_me)).setChecked(remember);
        login.findViewById(R.id.login_btn).performClick();
        // Runs the work the click queued on the main looper before the caller inspects dialogs or
        // started intents.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Signs in through the form and starts the dashboard it opens, with its rows loaded. */
    private DashboardActivity signInToDashboard(boolean remember) throws Exception {
        LoginActivity login = login("dana@example.com", "Secret#1", remember);
        // getNextStartedActivity removes the intent it returns, so a later call on the same shadow
        // sees only newer starts.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // Rows arrive asynchronously, so waiting until the W-OPEN order number is on screen means
        // the order list has loaded.
        idleUntil(() -> withText(dashboard.findViewById(R.id.frame), "Order#:W-OPEN") != null);
        return dashboard;
    }

    @Test
    public void signInReachesTheDashboardWithTheAccountsOrders() throws Exception {
        DashboardActivity dashboard = signInToDashboard(false);
        View frame = dashboard.findViewById(R.id.frame);
        List<String> shown = texts(frame);
        // Covers the three other own-account orders, the pending agreement's lead number shown as
        // "Opp#:L-5", and the account number.
        assertTrue(shown.containsAll(List.of("Order#:W-WAY", "Order#:W-OK", "Order#:W-PAID", "Opp#:L-5", "Acc#:A1")));
        assertFalse(shown.contains("Order#:W-OTHER"));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // A successful sign-in is expected to store both the Firebase uid and the email in shared
        // preferences.
        assertEquals(uid, SharedPreferencesUtility.getSharedPrefer(dashboard, "userid"));
        assertEquals("dana@example.com", SharedPreferencesUtility.getSharedPrefer(dashboard, "email"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordAndRemembersTheForm() throws Exception {
        login("", "Secret#1", false);
        assertTrue(dialogTexts().contains("Please enter email"));
        login("dana@example.com", "", false);
        assertTrue(dialogTexts().contains("Please enter password"));
        LoginActivity refused = login("dana@example.com", "wrong", false);
        assertTrue(dialogTexts().get(1).startsWith("Login failed"));
        assertNull(shadowOf(refused).getNextStartedActivity());

        // Signing in with remember me checked should make the next LoginActivity open with both
        // fields and the checkbox filled in.
        login("dana@example.com", "Secret#1", true);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("dana@example.com", ((EditText) again.findViewById(R.id.email_edt)).getText().toString());
        assertEquals("Secret#1", ((EditText) again.findViewById(R.id.password_edt)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.remember_me)).isChecked());
    }

    @Test
    public void dashboardRowsShowOnTheWayConfirmedPaidAndOpen() throws Exception {
        View frame = signInToDashboard(false).findViewById(R.id.frame);
        // The order-number TextView's parent is the row, so the row's background and buttons are
        // read from it.
        View onTheWay = (View) withText(frame, "Order#:W-WAY").getParent();
        // An on-the-way row is yellow and hides both its confirm and reschedule buttons.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.yellow), ((ColorDrawable) onTheWay.getBackground()).getColor());
        assertEquals(View.GONE, onTheWay.findViewById(R.id.confirmbtn).getVisibility());
        assertEquals(View.GONE, onTheWay.findViewById(R.id.reschedulebtn).getVisibility());
        TextView confirmed = ((View) withText(frame, "Order#:W-OK").getParent()).findViewById(R.id.confirmbtn);
        assertEquals("Confirmed", confirmed.getText().toString());
        // A confirmed order shows "Confirmed" on a disabled button.
        assertFalse(confirmed.isEnabled());
        TextView paid = ((View) withText(frame, "Order#:W-PAID").getParent()).findViewById(R.id.paybillbtn);
        assertEquals("Paid", paid.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.green), paid.getCurrentTextColor());
        TextView open = ((View) withText(frame, "Order#:W-OPEN").getParent()).findViewById(R.id.paybillbtn);
        assertEquals("Pay Bill", open.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.redcolor), open.getCurrentTextColor());
    }

    /** The bottom-bar icon (the rows below hold views with the same ids, so the dashboard's fields are read). */
    private static ImageView icon(DashboardActivity dashboard, int id) {
        ImageView[] icons = {dashboard.home, dashboard.document, dashboard.services, dashboard.transaction, dashboard.task, dashboard.filter};
        for (ImageView icon : icons) {
            if (icon.getId() == id) {
                return icon;
            }
        }
        // Fails the test when the id is not one of the six bottom-bar icons.
        throw new AssertionError();
    }

    private static int shownImage(DashboardActivity dashboard, int id) {
        // Image state is compared by the drawable resource id the icon was set from, not by
        // pixels.
        return shadowOf(icon(dashboard, id).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void drawerAndBottomBarShowEachScreenThenBackGoesHomeAndOut() throws Exception {
        DashboardActivity dashboard = signInToDashboard(false);
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        // Each row lists the icon id, the highlighted drawable it should switch to, and the
        // toolbar title string. Every tap should also set the home icon to its grey form.
        int[][] bottom = {{R.id.document, R.drawable.document_new, R.string.Documents},
                {R.id.services, R.drawable.services_new, R.string.Workorders},
                {R.id.transaction, R.drawable.transaction_new, R.string.Transactions},
                {R.id.task, R.drawable.task_new, R.string.Task},
                {R.id.filter, R.drawable.filter_new, R.string.Filter}};
        for (int[] item : bottom) {
            icon(dashboard, item[0]).performClick();
            TestSupport.settle();
            assertEquals(dashboard.getString(item[2]), toolbar.getTitle());
            assertEquals(item[1], shownImage(dashboard, item[0]));
            assertEquals(R.drawable.home_grey, shownImage(dashboard, R.id.home));
        }
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // Each row pairs a drawer item with the expected toolbar title. The list ends on the
        // dashboard item, so the home icon is back to its normal drawable afterwards.
        int[][] menu = {{R.id.nav_documents, R.string.Documents}, {R.id.nav_workorder, R.string.Workorders},
                {R.id.nav_transaction, R.string.Transactions}, {R.id.nav_task, R.string.My_Tasks},
                {R.id.nav_changepassword, R.string.ChangePassword}, {R.id.nav_dashboard, R.string.Dashboard}};
        for (int[] item : menu) {
            drawer.getMenu().performIdentifierAction(item[0], 0);
            TestSupport.settle();
            assertEquals(dashboard.getString(item[1]), toolbar.getTitle());
        }
        assertEquals(R.drawable.home, shownImage(dashboard, R.id.home));

        icon(dashboard, R.id.transaction).performClick();
        // Back from a section screen returns to the dashboard, restores the transaction icon to
        // its plain drawable and starts no activity.
        dashboard.onBackPressed();
        TestSupport.settle();
        assertEquals("Dashboard", toolbar.getTitle());
        assertEquals(R.drawable.transaction, shownImage(dashboard, R.id.transaction));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        dashboard.onBackPressed();
        // A second back on the dashboard itself launches a HOME-category intent instead of closing
        // through the stack.
        assertTrue(shadowOf(dashboard).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // The toolbar's add item opens the ServiceRequest screen.
        shadowOf(dashboard).clickMenuItem(R.id.item_add);
        assertEquals(ServiceRequest.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    private void changePassword(DashboardActivity dashboard, String old, String password, String confirm) throws Exception {
        View screen = dashboard.findViewById(R.id.frame);
        ((EditText) screen.findViewById(R.id.oldpassword_edt)).setText(old);
        ((EditText) screen.findViewById(R.id.newpassword_edt)).setText(password);
        ((EditText) screen.findViewById(R.id.confirmpassword)).setText(confirm);
        screen.findViewById(R.id.save_btn).performClick();
        // Every save attempt, refused or not, ends in an alert, so the helper waits for any dialog
        // text.
        idleUntil(() -> !dialogTexts().isEmpty());
    }

    @Test
    public void passwordChangeRefusesBadInputAndAWrongOldPassword() throws Exception {
        DashboardActivity dashboard = signInToDashboard(false);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_changepassword, 0);
        idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ChangePasswordFragment);
        // Each row is old, new and confirm password plus the expected message, and the rows follow
        // the order in which the fields are checked. "weakpass" lacks uppercase, digits and
        // special characters. The last row passes every local check, so its refusal comes from the
        // wrong old password.
        String[][] refused = {{"", "New#Pass1", "New#Pass1", "Please enter old password"},
                {"Secret#1", "", "", "Please enter new password"},
                {"Secret#1", "weakpass", "weakpass", "Passwords must contain at least six characters, including uppercase letters, lowercase letters, special characters and numbers."},
                {"Secret#1", "New#Pass1", "", "Please enter confirm password"},
                {"Secret#1", "New#Pass1", "New#Pass2", "Password not match"},
                {"Wrong#Pass1", "New#Pass1", "New#Pass1", "Error password not updated"}};
        for (String[] attempt : refused) {
            changePassword(dashboard, attempt[0], attempt[1], attempt[2]);
            assertTrue(attempt[3], dialogTexts().contains(attempt[3]));
            // The alert is dismissed so the next attempt's message is read without this one still
            // showing.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        }
        changePassword(dashboard, "Secret#1", "New#Pass1", "New#Pass1");
        assertTrue(dialogTexts().contains("Password Updated Successfully"));
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the success alert is expected to leave the static back state at 0.
        assertEquals(0, DashboardActivity.backState);
        // Proves the new password took effect at the auth layer and not only in the form.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("dana@example.com", "New#Pass1").isSuccessful());
    }

    @Test
    public void logoutKeepsThePreferencesOnlyWithRememberMe() throws Exception {
        // Runs the same sign-in and logout once with remember me and once without.
        for (boolean remember : new boolean[]{true, false}) {
            DashboardActivity dashboard = signInToDashboard(remember);
            ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
            assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
            assertTrue(dashboard.isFinishing());
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            // Without remember me the stored email is cleared and reads back as "0". With remember
            // me the address survives the logout.
            assertEquals(remember ? "dana@example.com" : "0", SharedPreferencesUtility.getSharedPrefer(dashboard, "email"));
        }
    }

    @Test
    public void headerPictureOpensTheSignedInUsersProfile() throws Exception {
        DashboardActivity dashboard = signInToDashboard(false);
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // The drawer header shows the signed-in user's email.
        assertEquals("dana@example.com", ((TextView) drawer.getHeaderView(0).findViewById(R.id.header_email)).getText().toString());
        drawer.getHeaderView(0).findViewById(R.id.header_imageView).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals("dana@example.com", ((TextView) profile.findViewById(R.id.nicknametxt)).getText().toString());
        // The profile shows the email as the nickname and "NA" in the name field.
        assertEquals("NA", ((TextView) profile.findViewById(R.id.nametxt)).getText().toString());
    }
}
