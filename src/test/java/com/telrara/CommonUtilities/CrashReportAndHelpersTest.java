/*
 * Checks three helpers: the crash handler that LoginActivity installs, the form-post service
 * UploadDataService, and the date conversions of Date_Function and CommonFunction. The crash test
 * puts a recording handler in place before the app starts, so the app's handler has something to
 * pass the exception on to. It then throws one exception through the installed default handler and
 * checks the written stack.trace file, the single mail caught by a local GreenMail server, and the
 * order of mailing and passing on. A stub portal server runs for each test and holds the service
 * requests posted to it.
 */
package com.telrara.CommonUtilities;

import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.telrara.Activity.LoginActivity;
import com.telrara.TestSupport;
import com.telrara.datetime.Date_Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.mail.internet.MimeMessage;

import portalstub.PortalServer;

/** The crash report the start installs, the form-post helper and the date conversions. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportAndHelpersTest {
    /**
     * Stub portal started before each test with an empty data map and stopped after it; the
     * form-post test reads the requests it recorded.
     */
    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = TestSupport.portal(map());
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    @Test
    public void uncaughtExceptionIsWrittenToStackTraceAndMailedOnceWithTheVersion() throws Exception {
        // A local SMTP server on the port named by the mail.smtp.port system property catches the
        // report mail.
        GreenMail smtp = new GreenMail(new ServerSetup(Integer.getInteger("mail.smtp.port"), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // The previous default handler is restored in finally, so other tests don't inherit the
        // recording handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        List<Integer> mailedBeforePassingOn = new ArrayList<>();
        // Stands in as the handler the app's handler passes on to; noting the mail count at that
        // moment shows whether mailing finished first.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            passedOn.add(e);
            mailedBeforePassingOn.add(smtp.getReceivedMessages().length);
        });
        try {
            Activity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // A second launch checks that starting twice still writes and mails the report only
            // once.
            Robolectric.buildActivity(LoginActivity.class).setup();
            IllegalStateException crash = new IllegalStateException("boom", new RuntimeException("root cause"));
            // Calls whatever default handler is installed now, which is the one LoginActivity set
            // up.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            String trace = new String(Files.readAllBytes(new File(start.getFilesDir(), "stack.trace").toPath()), StandardCharsets.UTF_8);
            assertTrue(trace.startsWith("java.lang.IllegalStateException: boom"));
            assertTrue(trace.contains("java.lang.RuntimeException: root cause"));
            // "boom" must occur once in the file, so the trace is written a single time despite
            // two launches.
            assertEquals(trace.indexOf("boom"), trace.lastIndexOf("boom"));
            assertTrue(smtp.waitForIncomingEmail(15000, 1));
            // Waits a further second to prove no second mail arrives.
            assertFalse(smtp.waitForIncomingEmail(1000, 2));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals("Telrara 1.0 Error report", mail.getSubject().trim());
            assertEquals("crash-reports@example.com", mail.getAllRecipients()[0].toString());
            // The report is multipart; its first part is an HTML body with the version name in
            // bold.
            String body = (String) ((javax.mail.Multipart) mail.getContent()).getBodyPart(0).getContent();
            assertTrue(body.contains("<b>Version Name</b> 1.0") && body.contains("java.lang.IllegalStateException: boom"));
            assertEquals(List.of(crash), passedOn);
            // One message had already arrived when the exception reached the earlier handler, so
            // mailing happens before passing on.
            assertEquals(List.of(1), mailedBeforePassingOn);
            // The crash also finishes the activity the handler was installed from.
            assertTrue(start.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            smtp.stop();
        }
    }

    @Test
    public void formFieldsArePostedAndTheReplyHandedBackBothWays() throws Exception {
        List<String> replies = new ArrayList<>();
        List<String> later = new ArrayList<>();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("Message", "Gate code 1234");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second service is built while the first call is still pending. The first reply must
        // still reach replies, and only newrequest() sends the second one.
        new UploadDataService(replies::add, fields, UrlUtil.URL_ServiceRequest, activity);
        UploadDataService.CallServices();
        new UploadDataService(later::add, fields, UrlUtil.URL_ServiceRequest, activity);
        idleUntil(() -> replies.size() == 1);
        UploadDataService.newrequest();
        idleUntil(() -> later.size() == 1);
        assertEquals(List.of("{\"Result\":\"true\"}"), replies);
        assertEquals(List.of("{\"Result\":\"true\"}"), later);
        // The portal recorded both posts; index 1 is the second, and it carries the same Message
        // field.
        assertEquals(2, portal.data().getAsJsonArray("serviceRequests").size());
        assertEquals("Gate code 1234", portal.data().getAsJsonArray("serviceRequests").get(1).getAsJsonObject().get("Message").getAsString());

        // An unknown path makes both CallServices and newrequest hand back an empty string, so
        // replies grows from one entry to three.
        new UploadDataService(replies::add, fields, UrlUtil.URL + "/api/Customer/NoSuchService", activity);
        UploadDataService.CallServices();
        UploadDataService.newrequest();
        idleUntil(() -> replies.size() == 3);
        assertEquals(List.of("{\"Result\":\"true\"}", "", ""), replies);
    }

    @Test
    public void datesConvertAndUnparsableInputGivesEmpty() {
        // With style 3, "2027-03-04T12:00:00" becomes "Thu, 4 Mar 2027".
        assertEquals("Thu, 4 Mar 2027", Date_Function.getDate("2027-03-04T12:00:00", 3));
        // getMMDDYYYY keeps the slash date and appends the time "12:00:00".
        assertEquals("03/04/2027 12:00:00", Date_Function.getMMDDYYYY("03/04/2027"));
        assertEquals("03/04/2027", Date_Function.getMMDDYYYY_new("03-04-2027"));
        // 14:05 in 24-hour time becomes "02:05 PM".
        assertEquals("02:05 PM", Date_Function.getTimeAM_PM("03-04-2027 14:05:00"));
        // Both empty and non-date input give an empty string from all four conversions instead of
        // throwing.
        for (String bad : new String[]{"", "yesterday"}) {
            assertEquals("", Date_Function.getDate(bad, 1));
            assertEquals("", Date_Function.getMMDDYYYY(bad));
            assertEquals("", Date_Function.getMMDDYYYY_new(bad));
            assertEquals("", Date_Function.getTimeAM_PM(bad));
        }
        // Input that does not match the pattern gives null from getformattedDate, not an empty
        // string.
        assertNull(CommonFunction.getformattedDate("2027-03-04", "MM-dd-yyyy hh:mm:ss"));
    }
}
