package com.telrara;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.telrara.Activity.DashboardActivity;
import com.telrara.CommonUtilities.SharedPreferencesUtility;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import portalstub.PortalServer;

/** Shared steps of the tests: the portal stand-in, a signed-up user, waiting for the main looper. */
public class TestSupport {

    /** Fresh Firebase stand-ins and dashboard state for each test. */
    public static void reset() throws Exception {
        for (Class<?> type : new Class<?>[]{FirebaseAuth.class, FirebaseDatabase.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        DashboardActivity.backState = 1;
    }

    /** Fresh stand-ins, and the portal stand-in on the port of the portal.url setting over the given data. */
    public static PortalServer portal(Object data) throws Exception {
        reset();
        PortalServer server = new PortalServer(new Gson().toJson(data));
        server.start(URI.create(System.getProperty("portal.url")).getPort());
        return server;
    }

    /** A sign-in account and its users/<uid> node {firstname, email, accounts}; returns the uid. */
    public static String signUp(String email, String password, String firstname, Map<?, ?>... accounts) throws Exception {
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).getResult().getUser().getUid();
        FirebaseDatabase.getInstance().getReference("users").child(uid)
                .setValue(map("firstname", firstname, "email", email, "accounts", List.of(accounts)));
        return uid;
    }

    /** Signs up and saves the preferences as the login screen does. */
    public static String signedIn(Context context, String email, Map<?, ?>... accounts) throws Exception {
        String uid = signUp(email, "Secret#1", "Dana", accounts);
        SharedPreferencesUtility.setSharedPrefer(context, "email", email);
        SharedPreferencesUtility.setSharedPrefer(context, "userid", uid);
        return uid;
    }

    /** A work order of account C1/K1/A1 with every field the rows read; more overrides fields. */
    public static Map<String, Object> order(String no, String status, Object... more) {
        Map<String, Object> order = map("CompanyKey", "C1", "AppKey", "K1", "AccountNo", "A1", "WorkOrderNo", no,
                "WorkorderStatus", status, "ProviderCompanyName", "Green Lawn Co", "TechnicianName", "Sam Lee",
                "EmployeeNo", "E7", "ServiceDateTime", "03-04-2027 09:30:00", "WOOnMyWay", "false",
                "IsCustomerConfirmed", "false", "InvoiceStatus", "Open", "TransactionAmount", "80.00");
        order.putAll(map(more));
        return order;
    }

    public static Map<String, Object> account(String companykey, String softkey, String accountnumber) {
        return map("companykey", companykey, "softkey", softkey, "accountnumber", accountnumber);
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Runs the main looper until the condition holds (replies of the local server come in on it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Presses the toolbar's navigation (up / drawer) button. */
    public static void pressNavigation(android.support.v7.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The texts of the dialog shown last, or an empty list. */
    public static List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
    }

    /** Taps a field that opens the app's list dialog (spinneritemlist) and picks the entry at position. */
    public static void chooseFromList(View field, int position) {
        field.performClick();
        ((android.widget.ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist))
                .performItemClick(null, position, position);
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert dialog shown last. */
    public static void pressDialogButton(int which) {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, so that the replies of the local server to a screen just shown come in. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 700;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Measures and lays out the screen at 480x800, as a frame would (lists make their rows then). */
    public static void layout(android.app.Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
    }

    /** Every text shown below the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first visible TextView below the view showing exactly this text, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
