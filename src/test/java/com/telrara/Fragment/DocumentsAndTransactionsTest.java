/*
 * Drives the dashboard's Documents and Transactions screens against a stub portal. The portal
 * serves agreements, documents and transactions for account C1/A1, plus one entry for C2/A2 that
 * must never show up. `pages` presses a bottom-bar icon, waits for the tab screen's child
 * fragments, and then waits until each page shows a row with the given prefix. The tests then
 * check the rows in each page, the activity started from a document, and the signing link. That
 * link opens from either Documents or the home screen in a DocumentFragment whose loading dialog
 * must close when the user leaves.
 */
package com.telrara.Fragment;

import static com.telrara.TestSupport.account;
import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static com.telrara.TestSupport.texts;
import static com.telrara.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.database.FirebaseDatabase;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import portalstub.PortalServer;

/** The Documents and Transactions screens of the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsAndTransactionsTest {
    private PortalServer portal;
    private DashboardActivity dashboard;

    /**
     * A transaction of the signed-in account, with fixed dates and Open status, varying only
     * number, type and amount.
     */
    private static Map<String, Object> transaction(String no, String type, String amount) {
        return map("CompanyKey", "C1", "AccountNo", "A1", "TransactionNo", no, "TransactionType", type, "Amount", amount,
                "TransactionDate", "2027-02-01T00:00:00", "DueDate", "2027-03-01T00:00:00", "Status", "Open");
    }

    @Before
    public void setUp() throws Exception {
        // Each list gets a C2/A2 entry next to the user's own, so the screens must keep only the
        // signed-in accounts' items.
        portal = TestSupport.portal(map(
                "pendingAgreements", List.of(map("CompanyKey", "C1", "AccountNo", "A1", "LeadNumber", "L-5", "DocType", "Agreement",
                        "ScheduleStartDate", "2027-03-01T09:00:00", "SignatureLinkforAgree", "http://127.0.0.1:18089/sign/L-5"),
                        map("CompanyKey", "C2", "AccountNo", "A2", "LeadNumber", "L-OTHER")),
                "accountDocuments", List.of(map("CompanyKey", "C1", "AccountNo", "A1", "Title", "Welcome letter",
                        "Path", "http://127.0.0.1:18089/docs/welcome.pdf", "ProviderCompanyName", "Green Lawn Co")),
                "transactions", List.of(transaction("T-INV", "Invoice", "12.3456"), transaction("T-REC", "Receive Payment", "7"),
                        transaction("T-CRE", "Credit Memo", "5.5"), map("CompanyKey", "C2", "AccountNo", "A2", "TransactionNo", "T-OTHER",
                                "TransactionType", "Invoice", "Amount", "1"))));
        TestSupport.signedIn(RuntimeEnvironment.getApplication(), "dana@example.com", account("C1", "K1", "A1"));
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The home screen already lists the pending agreement; waiting for it means the first load
        // has finished.
        idleUntil(() -> withText(dashboard.findViewById(R.id.frame), "Opp#:L-5") != null);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /** The pages of the tab screen the bottom-bar icon opens, once each shows a row. */
    private List<Fragment> pages(int icon, String rowPrefix) throws Exception {
        // The icon is looked up inside the bottom bar (R.id.linear) so a same-id view elsewhere
        // isn't clicked.
        dashboard.findViewById(R.id.linear).findViewById(icon).performClick();
        idleUntil(() -> !dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments().isEmpty());
        List<Fragment> pages = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments();
        idleUntil(() -> pages.stream().allMatch(page -> texts(page.getView()).stream().anyMatch(t -> t.startsWith(rowPrefix))));
        return pages;
    }

    /**
     * Idles the main looper so the pending fragment transaction commits, then returns the URL
     * loaded into the DocumentFragment's WebView.
     */
    private String loadedInFrame() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(shown instanceof DocumentFragment);
        return shadowOf((WebView) shown.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void agreementsAndDocumentsOfTheAccountsAndTheSigningLink() throws Exception {
        List<Fragment> pages = pages(R.id.document, "Acc#:");
        List<String> agreements = texts(pages.get(0).getView());
        assertTrue(agreements.contains("Opp#:L-5"));
        assertFalse(agreements.contains("Opp#:L-OTHER"));
        assertTrue(texts(pages.get(1).getView()).contains("Title: Welcome letter"));
        withText(pages.get(1).getView(), "Title: Welcome letter").performClick();
        // Pressing a document title starts an activity whose data is the document's Path.
        assertEquals("http://127.0.0.1:18089/docs/welcome.pdf", shadowOf(dashboard).getNextStartedActivity().getDataString());

        // Sign opens the agreement's SignatureLinkforAgree inside the app, not in another
        // activity.
        withText(pages.get(0).getView(), "Sign").performClick();
        assertEquals("http://127.0.0.1:18089/sign/L-5", loadedInFrame());
        WebView page = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.webview);
        // A page start shows a loading dialog, kept so the test can check it after leaving the
        // page.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://127.0.0.1:18089/sign/L-5", null);
        Dialog loading = ShadowDialog.getLatestDialog();

        // Going home must dismiss that dialog, and home's own Sign button must load the same link.
        dashboard.findViewById(R.id.linear).findViewById(R.id.home).performClick();
        idleUntil(() -> withText(dashboard.findViewById(R.id.frame), "Sign") != null);
        assertFalse(loading.isShowing());
        withText(dashboard.findViewById(R.id.frame), "Sign").performClick();
        assertEquals("http://127.0.0.1:18089/sign/L-5", loadedInFrame());
    }

    @Test
    public void aSecondUserRecordOfTheEmailLeavesNoDialogOpen() throws Exception {
        // A second user record with the same email but another account must not leave a dialog
        // showing once Documents loads.
        FirebaseDatabase.getInstance().getReference("users").child("second")
                .setValue(map("firstname", "Dana", "email", "dana@example.com", "accounts", List.of(account("C2", "K2", "A2"))));
        pages(R.id.document, "Acc#:");
        TestSupport.settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void eachTransactionTabKeepsItsTypeWithRoundedAmounts() throws Exception {
        List<Fragment> pages = pages(R.id.transaction, "$ ");
        // Amounts are shown to two decimals: 12.3456 rounds to 12.35, 7 becomes 7.00 and 5.5
        // becomes 5.50.
        String[][] expected = {{"T-INV", "$ 12.35"}, {"T-REC", "$ 7.00"}, {"T-CRE", "$ 5.50"}};
        for (int i = 0; i < 3; i++) {
            View page = pages.get(i).getView();
            List<String> shown = texts(page);
            assertTrue(shown.toString(), shown.contains(expected[i][1]));
            // Exactly one amount per tab shows that each tab keeps only its own type and drops the
            // other account's invoice.
            assertEquals(1, shown.stream().filter(t -> t.startsWith("$ ")).count());
            if (i == 0) {
                assertTrue(shown.contains("T-INV"));
            }
        }
    }
}
