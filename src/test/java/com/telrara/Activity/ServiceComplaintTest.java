/*
 * Robolectric tests for the ServiceIssue complaint screen and the ServiceRequest screen, against a
 * PortalServer holding one completed order WO-5. setUp also stores the user's email and grants
 * audio and storage permissions, so recording and file access run without prompts. Helpers open
 * ServiceIssue for a status, attach a photo by camera or gallery, and submit, returning the first
 * complaint the server recorded. The tests cover a full complaint with photos, severity and an
 * audio clip, deleting a photo in the preview, the ten-photo limit, and a service request. Native
 * graphics mode is used so bitmaps are really encoded and decoded.
 */
package com.telrara.Activity;

import static com.telrara.TestSupport.dialogTexts;
import static com.telrara.TestSupport.idleUntil;
import static com.telrara.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.HorizontalListView;
import com.telrara.CommonUtilities.ParameterUtill;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.DTO.CompletedDTO;
import com.telrara.R;
import com.telrara.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portalstub.PortalServer;

/** A service complaint with photos, a severity and a recorded clip; a new service request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceComplaintTest {
    /**
     * WO-5 and the email stored in setUp are what the submitted complaint fields are checked
     * against.
     */
    static final Map<String, Object> ORDER = map("CompanyKey", "C1", "AppKey", "K1", "AccountNo", "A1", "WorkOrderNo", "WO-5",
            "WorkorderStatus", "Completed");
    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        portal = TestSupport.portal(map("workorders", List.of(ORDER)));
        SharedPreferencesUtility.setSharedPrefer(RuntimeEnvironment.getApplication(), "email", "dana@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    private ServiceIssue open(String status) {
        // Status "1" rows carry an AllWorkorderDto and other statuses a CompletedDTO, both under
        // the "completeddetaildto" extra.
        Object row = status.equals("1") ? ProfileAndRescheduleTest.dto(AllWorkorderDto.class, ORDER)
                : ProfileAndRescheduleTest.dto(CompletedDTO.class, ORDER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceIssue.class)
                .putExtra("status", status).putExtra("completeddetaildto", (java.io.Serializable) row);
        return Robolectric.buildActivity(ServiceIssue.class, intent).setup().get();
    }

    private static void writeImage(File file) throws Exception {
        // Copies the bundled no_image resource, so each attached file is a decodable image.
        try (java.io.InputStream png = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.no_image)) {
            java.nio.file.Files.copy(png, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Chooses "Capture New" (0) or "Gallery" (1) after the camera button. */
    private static IntentForResult choosePhoto(ServiceIssue activity, int choice) {
        activity.findViewById(R.id.btnCamera_bottonsheet).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        // Returns null when the choice started nothing, which the photo-limit test relies on.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void fromCamera(ServiceIssue activity) throws Exception {
        IntentForResult capture = choosePhoto(activity, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Writes the image to the path the capture intent's EXTRA_OUTPUT names, so the screen can
        // read it back from its own Uri although the result carries no data.
        writeImage(new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    private static void fromGallery(ServiceIssue activity) throws Exception {
        IntentForResult gallery = choosePhoto(activity, 1);
        // The gallery route goes through a CaptureImage activity started with request code 104.
        // That activity starts its own pick.
        assertEquals(104, gallery.requestCode);
        CaptureImage capture = Robolectric.buildActivity(CaptureImage.class, gallery.intent).setup().get();
        IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        File picked = new File(capture.getCacheDir(), "picked.png");
        writeImage(picked);
        // Answering the pick with a file Uri should make CaptureImage finish, and its result is
        // then forwarded to the complaint screen.
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(capture.isFinishing());
        shadowOf(activity).receiveResult(gallery.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private JsonObject submit(ServiceIssue activity, String message) throws Exception {
        ((EditText) activity.findViewById(R.id.editText_message)).setText(message);
        activity.findViewById(R.id.save_btn).performClick();
        idleUntil(() -> dialogTexts().contains("Service Issue Submitted Succesfully"));
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // Each test starts a fresh server, so index 0 is the complaint this test submitted.
        return portal.data().getAsJsonArray("complaints").get(0).getAsJsonObject();
    }

    @Test
    public void complaintWithPhotosSeverityAndClipReachesTheServer() throws Exception {
        ServiceIssue activity = open("0");
        fromCamera(activity);
        fromGallery(activity);
        assertEquals(2, ((HorizontalListView) activity.findViewById(R.id.listAddImages_bottomsheet)).getChildCount());

        // The fourth entry of the severity list is expected to read "High".
        TestSupport.chooseFromList(activity.findViewById(R.id.statusedt), 3);
        assertEquals("High", ((EditText) activity.findViewById(R.id.statusedt)).getText().toString());

        activity.findViewById(R.id.btnaudio_bottonsheet).performClick();
        IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        // Recording uses request code 106.
        assertEquals(106, record.requestCode);
        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class, record.intent).setup().get();
        recorder.findViewById(R.id.btnStart).performClick();
        // Five bytes are written to the recorder's file path, so the uploaded clip's size can be
        // checked as 5 later.
        try (FileOutputStream clip = new FileOutputStream(recorder.FilePath)) {
            clip.write(new byte[]{1, 2, 3, 4, 5});
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.recordingbtm1).performClick();
        // Advances the main looper clock by 61 seconds, so delayed work scheduled after the stop
        // button runs and the recorder finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(recorder.isFinishing());
        shadowOf(activity).receiveResult(record.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

        JsonObject complaint = submit(activity, "The hedge was not trimmed");
        // The complaint's fields arrive as one JSON string in a single form field, so they are
        // parsed a second time.
        JsonObject fields = JsonParser.parseString(complaint.get("lifeStyleServiceComplaintDc").getAsString()).getAsJsonObject();
        assertEquals("The hedge was not trimmed", fields.get("Message").getAsString());
        assertEquals("High", fields.get("Severity").getAsString());
        assertEquals("WO-5", fields.get("WorkOrderNo").getAsString());
        assertEquals("dana@example.com", fields.get("FromEmail").getAsString());
        assertTrue(complaint.toString(), complaint.has("document_image0") && complaint.has("document_image1"));
        // Both photos arrive as document_image0 and document_image1, and the clip as
        // document_audio with the 5 bytes written above.
        assertEquals(complaint.toString(), 5, complaint.getAsJsonObject("document_audio").get("size").getAsInt());
    }

    @Test
    public void photoDeletedInThePreviewLeavesTheComplaint() throws Exception {
        ServiceIssue activity = open("1");
        fromGallery(activity);
        fromGallery(activity);
        HorizontalListView strip = activity.findViewById(R.id.listAddImages_bottomsheet);
        // The second photo is remembered because deleting the first should leave it as the only
        // and first image sent.
        String kept = (String) strip.getAdapter().getItem(1);
        strip.getChildAt(0).performClick();
        IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        ImagePagerFragment pager = Robolectric.buildActivity(ImagePagerFragment.class, preview.intent).setup().get();
        pager.findViewById(R.id.DeleteIcon).performClick();
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        pager.finish();
        // The preview reports a deletion with result code 2, which is then delivered to the
        // complaint screen unchanged.
        assertEquals(2, shadowOf(pager).getResultCode());
        shadowOf(activity).receiveResult(preview.intent, 2, shadowOf(pager).getResultIntent());
        assertEquals(1, strip.getChildCount());

        JsonObject complaint = submit(activity, "Left a mess");
        // After the deletion the remaining photo is sent as document_image0 and no second image
        // part exists.
        assertEquals(complaint.toString(), kept, complaint.getAsJsonObject("document_image0").get("filename").getAsString());
        assertFalse(complaint.has("document_image1"));

        ImagePagerFragment empty = Robolectric.buildActivity(ImagePagerFragment.class,
                new Intent(activity, ImagePagerFragment.class).putExtra(ParameterUtill.file_name, "")).setup().get();
        empty.findViewById(R.id.DeleteIcon).performClick();
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void emptyMessageIsRefusedAndTenPhotosAreTheLimit() throws Exception {
        ServiceIssue activity = open("0");
        activity.findViewById(R.id.save_btn).performClick();
        // Submitting with no message sets a field error and sends nothing.
        assertEquals("Please enter message", ((EditText) activity.findViewById(R.id.editText_message)).getError().toString());

        ArrayList<String> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add("photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(CommonFunction.getFileLocation(activity, ten.get(i)))) {
                Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Ten real PNG files are handed over as a code-2 result under the "test" extra, filling
        // the strip to its limit.
        activity.onActivityResult(2, 2, new Intent().putStringArrayListExtra("test", ten));
        shadowOf(Looper.getMainLooper()).idle();
        HorizontalListView strip = activity.findViewById(R.id.listAddImages_bottomsheet);
        HorizontalScrollView row = (HorizontalScrollView) strip.getParent();
        // Scrolling to the end must bring the tenth thumbnail fully into view. Tapping it opens
        // the preview at position 9.
        row.scrollTo(strip.getWidth(), 0);
        View last = strip.getChildAt(9);
        assertTrue(row.getScrollX() > 0 && last.getRight() - row.getScrollX() <= row.getWidth());
        last.performClick();
        assertEquals(9, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("position", -1));
        // An eleventh photo is refused before any camera or gallery activity starts, with a toast
        // instead.
        assertNull(choosePhoto(activity, 0));
        assertEquals("Max number of upload image exceeded.", ShadowToast.getTextOfLatestToast());
        // Drains pending work, so the check that the server recorded no complaint is not made too
        // early.
        idleUntil(() -> true);
        assertEquals(0, portal.data().getAsJsonArray("complaints").size());
    }

    @Test
    public void serviceRequestReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        ServiceRequest activity = Robolectric.buildActivity(ServiceRequest.class).setup().get();
        EditText message = activity.findViewById(R.id.editText_desc);
        // An empty description is refused with a field error before any request.
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("Please enter description", message.getError().toString());

        message.setText("Please add a monthly pest check");
        activity.findViewById(R.id.save_btn).performClick();
        idleUntil(() -> dialogTexts().contains("Service request submitted succesfully"));
        TestSupport.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        JsonObject request = portal.data().getAsJsonArray("serviceRequests").get(0).getAsJsonObject();
        // The service request is stored with its message and the email the screen sent.
        assertEquals("Please add a monthly pest check", request.get("Message").getAsString());
        assertEquals("dana@example.com", request.get("FromEmail").getAsString());
    }
}
