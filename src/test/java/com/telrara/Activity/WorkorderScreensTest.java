/*
 * Starts the work-order detail screen and the payment web page in Robolectric, each with only the
 * intent extras it reads, and checks what they show. The detail test runs the screen twice: once
 * with an AllWorkorderDto under status "1", and once with an UpcomingDTO under status "0". In both
 * runs the order travels under the same "upcomingdetaildto" key. The payment test drives the
 * page's WebViewClient callbacks by hand to check the loading dialog and the toolbar's back arrow.
 */
package com.telrara.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.DTO.UpcomingDTO;
import com.telrara.R;
import com.telrara.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The work-order detail and the payment page screens, started with the extras their callers give. */
@RunWith(RobolectricTestRunner.class)
public class WorkorderScreensTest {

    /**
     * Builds a DTO with no setters: the alternating name/value arguments become a map, Gson writes
     * it to JSON and reads it back as the given type.
     */
    private static <T> T dto(Class<T> type, Object... fields) {
        return new Gson().fromJson(new Gson().toJson(TestSupport.map(fields)), type);
    }

    /**
     * Reads the text now set on the TextView with that id in the activity's layout.
     */
    private String shown(WorkorderdetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheOrderOfEitherDto() {
        // Status "1" goes with an AllWorkorderDto, so this run covers the all-orders form of the
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkorderdetailActivity.class)
                .putExtra("status", "1")
                .putExtra("upcomingdetaildto", dto(AllWorkorderDto.class, "AccountNo", "A-7", "WorkOrderNo", "WO-42",
                        "ServiceName", "Lawn", "TechnicianName", "Sam", "ServiceDateTime", "03-04-2025 12:30:00",
                        "InvoiceAmount", "120.00", "TaxAmount", "null"));
        // setup() runs create, start and resume, so the fields are filled before any assertion.
        WorkorderdetailActivity activity = Robolectric.buildActivity(WorkorderdetailActivity.class, intent).setup().get();
        assertEquals("A-7", shown(activity, R.id.accounttxt));
        assertEquals("WO-42", shown(activity, R.id.workorderno));
        assertEquals("Lawn", shown(activity, R.id.servicetxt));
        assertEquals("Sam", shown(activity, R.id.technicianname));
        // The raw "03-04-2025 12:30:00" is reshaped: dashes become slashes and 24-hour 12:30
        // becomes "12:30 PM".
        assertEquals("03/04/2025 12:30 PM", shown(activity, R.id.scheduledate));
        assertEquals("120.00", shown(activity, R.id.invoiceamt));
        // A TaxAmount holding the string "null" is shown as empty text rather than the word.
        assertEquals("", shown(activity, R.id.taxtxt));
        assertEquals("WorkOrder Details", activity.getSupportActionBar().getTitle());

        // The second run uses the other DTO type under the same key, with status "0".
        intent = new Intent(RuntimeEnvironment.getApplication(), WorkorderdetailActivity.class)
                .putExtra("status", "0")
                .putExtra("upcomingdetaildto", dto(UpcomingDTO.class, "WorkOrderNo", "WO-9", "ServiceDateTime", "not a date"));
        activity = Robolectric.buildActivity(WorkorderdetailActivity.class, intent).setup().get();
        assertEquals("WO-9", shown(activity, R.id.workorderno));
        // A ServiceDateTime that cannot be parsed shows "NA" instead of failing the screen.
        assertEquals("NA", shown(activity, R.id.scheduledate));
    }

    @Test
    public void paymentPageLoadsItsLinkAndClosesFromTheArrow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("link", "http://127.0.0.1:18089/payment/GeneralPayment/Index?tokenString=abc");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // The shadow records the last URL handed to loadUrl, so this proves the "link" extra is
        // loaded unchanged.
        assertEquals("http://127.0.0.1:18089/payment/GeneralPayment/Index?tokenString=abc", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Two starts in a row stand for a redirect; after one finish no dialog may still be
        // showing, so a dialog opened on each start must not be left behind.
        client.onPageStarted(webView, "http://127.0.0.1:18089/pay", null);
        client.onPageStarted(webView, "http://127.0.0.1:18089/pay/redirected", null);
        client.onPageFinished(webView, "http://127.0.0.1:18089/pay/redirected");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Pressing the toolbar's navigation icon must finish the activity.
        TestSupport.pressNavigation(toolbar);
        assertTrue(activity.isFinishing());
    }
}
