/*
 * Collects a service complaint made of a message, a severity, photos and one optional audio clip,
 * and posts it as a multipart request. Photos come from three places: the camera helper callback,
 * the gallery activity through onActivityResult, or a replacement list from the image pager. Each
 * route adds or rebuilds entries in imagesDetailList, then rebuilds the comma list beforeImages
 * and the horizontal gallery. The recorder returns a file name kept in AudioFileName, which plays
 * through one MediaPlayer at a time. On save, the "status" extra chooses data_wo or data, and
 * Volley reads the shared image list, audio name and text fields only when it builds the request
 * body.
 */
package com.telrara.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.telrara.Adapter.GalleryImageAdapterForAppointments;
import com.telrara.CommonUtilities.BitmapHelper;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.HorizontalListView;
import com.telrara.CommonUtilities.ParameterUtill;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.CommonUtilities.Utility;
import com.telrara.DTO.AllWorkorderDto;
import com.telrara.DTO.CompletedDTO;
import com.telrara.DTO.ImagesDetailSalesDTO;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.volley.AppHelper;
import com.telrara.volley.VolleyMultipartRequest;
import com.telrara.volley.VolleySingleton;

import de.ecotastic.android.camerautil.lib.CameraIntentHelper;
import de.ecotastic.android.camerautil.lib.CameraIntentHelperCallback;
import de.ecotastic.android.camerautil.lib.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceIssue extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    ImageView btnCamera_bottonsheet, btnaudio_bottonsheet, btnPlayAudio, btnPauseAudio;
    HorizontalListView listAddImages_bottomsheet;
    /**
     * Comma-terminated list of image file names, for example "a.png,b.png,". Refresh_Images
     * rebuilds it from imagesDetailList. It feeds the ten-image limit in showSelectImageDialog and
     * the name list passed to the preview.
     */
    private String beforeImages;
    CameraIntentHelper mCameraIntentHelper;
    private String graphImages;
    EditText editText_message;
    Button save_btn;
    CompletedDTO completedDTO;
    AllWorkorderDto allWorkorderDto;
    String status;
    private MediaPlayer myPlayer;
    /**
     * Name of the recorded clip, set from RecorderActivity's result. The empty default means no
     * audio part is added to the upload. A new recording replaces the previous name, so at most
     * one clip is sent.
     */
    String AudioFileName = "";
    Dialog spinnerDialog;
    /**
     * Works as a severity picker rather than free text: a tap opens ShowstatusListDailog, and its
     * text is sent as Severity.
     */
    EditText statusedt;
    /**
     * Source of truth for the upload. Each entry stores only a file name, and
     * CommonFunction.getFileLocation turns it back into a File when the multipart body is built.
     */
    private ArrayList<ImagesDetailSalesDTO> imagesDetailList = new ArrayList<ImagesDetailSalesDTO>();

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicecomplain);
        getview();
        gettoolbar("Service Issue");
        // The helper is created here because onActivityResult passes every result to it without
        // checking for null.
        setupCameraIntentHelper();
    }

    private void setupCameraIntentHelper() {
        mCameraIntentHelper = new CameraIntentHelper(this, new CameraIntentHelperCallback() {
            @Override
            public void onPhotoUriFound(final Date dateCameraIntentStarted, final Uri photoUri, int rotateXDegrees) {
                // The captured photo is read back from its Uri and shrunk with a limit argument of
                // 1024 and the reported rotation. It is then stamped with the current date and
                // time and written as PNG to a new file named by Constant.
                Bitmap bitmap = BitmapHelper.readBitmap(ServiceIssue.this, photoUri);

                if (bitmap != null) {
                    Bitmap shrunkBitmap = BitmapHelper.shrinkBitmap(bitmap, 1024, rotateXDegrees, photoUri);
                    String imageName = Constant.createImageName();
                    File mediaFile = Constant.getFileLocation(ServiceIssue.this, imageName);

                    // Without a target file, or when writing it fails, the photo is dropped and nothing
                    // is added to the list.
                    if (mediaFile == null) {
                        Log.d("--", "Error creating media file, check storage permissions: ");
                        return;
                    }

                    try {
                        Bitmap watermarkedImage = CommonFunction.watermark(shrunkBitmap, CommonFunction.getCurrentDateTimeForWatermark());

                        FileOutputStream fos = new FileOutputStream(mediaFile);
                        watermarkedImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    } catch (FileNotFoundException e) {
                        Log.d("--", "File not found: " + e.getMessage());
                        return;
                    } catch (Exception e) {
                        Log.d("--", "File not found: " + e.getMessage());
                        return;
                    }

                    // Only the new watermarked file's path goes to addImage. The camera's own file
                    // at photoUri is then deleted when it exists, so the stamped copy is the only
                    // one kept.
                    addImage(mediaFile.getPath(), "", "");
                    try {
                        File file = new File(photoUri.getPath());
                        if (file.exists()) {
                            Log.e("Captured image deleted", "-->" + file.delete());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void deletePhotoWithUri(Uri photoUri) {
                // Removal of a photo the helper rejects goes through BitmapHelper.
                BitmapHelper.deleteImageWithUriIfExists(photoUri, ServiceIssue.this);
            }

            @Override
            public void onSdCardNotMounted() {
                Toast.makeText(getApplicationContext(), getString(R.string.error_sd_card_not_mounted),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCouldNotTakePhoto() {
                Toast.makeText(
                        getApplicationContext(),
                        getString(R.string.error_could_not_take_photo),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPhotoUriNotFound() {

            }

            @Override
            public void logException(Exception e) {
                Log.d(getClass().getName(), e.getMessage());
            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onPhotoUriFoundCheckImage(Date dateCameraIntentStarted, Uri photoUri, int rotateXDegrees, int typeOfImage) {
            }
        });
    }

    /**
     * Keeps only the text after the last '/', so "/dir/IMG_1.png" becomes "IMG_1.png". The entry
     * is always typed BEFORE_IMAGE_TYPE whatever leadCote and imageType hold. Refresh_Images then
     * rebuilds beforeImages from the whole list, replacing the string appended here.
     */
    public void addImage(String imagePath, String leadCote, String imageType) {
        String imageName = imagePath.substring(imagePath.lastIndexOf('/') + 1);
        beforeImages += imageName + ",";

        Log.e("BRFORE IMAGES....", imageName + "..." + beforeImages);

        ImagesDetailSalesDTO imagesDetailsDto = new ImagesDetailSalesDTO();
        imagesDetailsDto.setLeadImageId(0);
        imagesDetailsDto.setLeadImageType(ParameterUtill.BEFORE_IMAGE_TYPE);
        imagesDetailsDto.setLeadImagePath(imageName);
        imagesDetailList.add(imagesDetailsDto);

        Refresh_Images();
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow. The toolbar's navigation
     * click and the home item in onOptionsItemSelected both just finish the activity.
     */
    private void gettoolbar(String title) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Binds the views and sends clicks on the save, camera, record, play, pause and severity views
     * to this activity's onClick. Image taps open the pager.
     */
    private void getview() {
        save_btn = (Button) findViewById(R.id.save_btn);
        save_btn.setOnClickListener(this);
        editText_message = (EditText) findViewById(R.id.editText_message);
        btnCamera_bottonsheet = (ImageView) findViewById(R.id.btnCamera_bottonsheet);
        btnCamera_bottonsheet.setOnClickListener(this);
        listAddImages_bottomsheet = (HorizontalListView) findViewById(R.id.listAddImages_bottomsheet);
        listAddImages_bottomsheet
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            View view, int position,
                            long id) {

                        // The preview gets the whole comma list plus the tapped position. Its
                        // result comes back with request code ImagePagerFragment.INDEX.
                        previewImages(beforeImages, position, ParameterUtill.BEFORE_IMAGE_TYPE);

                    }
                });

        btnaudio_bottonsheet = (ImageView) findViewById(R.id.btnaudio_bottonsheet);
        btnaudio_bottonsheet.setOnClickListener(this);

        btnPlayAudio = (ImageView) findViewById(R.id.btnPlayAudio);
        btnPlayAudio.setOnClickListener(this);

        btnPauseAudio = (ImageView) findViewById(R.id.btnPauseAudio);
        btnPauseAudio.setOnClickListener(this);

        statusedt = (EditText) findViewById(R.id.statusedt);
        statusedt.setOnClickListener(this);
        // "None" is also the first entry of the severity list, so a picker left untouched sends
        // Severity "None".
        statusedt.setText("None");


    }

    /**
     * Opens the pager only when the name list is non-empty after checkString. A null, blank or
     * "null" string shows a toast instead, so tapping is harmless while no images exist.
     */
    public void previewImages(String imageName, int number, String whichImage) {
        Log.e("imageName....", imageName + "..." + beforeImages);

        if (!CommonFunction.checkString(imageName, "").equals("")) {

            Intent intent = new Intent(this,
                    ImagePagerFragment.class);
            intent.putExtra(ParameterUtill.file_name, imageName);
            intent.putExtra("title", "Image 2");
            intent.putExtra("From", "SALES");
            intent.putExtra("position", number);
            intent.putExtra("IMAGE_TYPE", whichImage);
            // Request code INDEX is matched with result code INDEX in onActivityResult, where the
            // returned list replaces the current images.
            startActivityForResult(intent, ImagePagerFragment.INDEX);
        } else {
            Toast.makeText(ServiceIssue.this, "No image to View",
                    Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. Ids not listed below do nothing.
        int i = v.getId();
        if (i == R.id.btnCamera_bottonsheet) {
            // BEFORE_IMAGE becomes the gallery request code. beforeImages lets the dialog count
            // the images already attached.
            showSelectImageDialog(ParameterUtill.BEFORE_IMAGE, ServiceIssue.this, beforeImages);

        } else if (i == R.id.btnaudio_bottonsheet) {
            // Any clip still playing is stopped before the recorder opens.
            if (myPlayer != null && myPlayer.isPlaying()) {
                stopPlay();
            }

            Intent intent = new Intent(ServiceIssue.this, RecorderActivity.class);
            startActivityForResult(intent, ParameterUtill.REQUEST_AUDIO_RECORD);

        } else if (i == R.id.btnPlayAudio) {
            Log.e("ds", "sad");
            play();

        } else if (i == R.id.btnPauseAudio) {
            stopPlay();

        } else if (i == R.id.statusedt) {
            ShowstatusListDailog("Select");

        } else if (i == R.id.save_btn) {
            // A message that is empty after trimming blocks the upload and puts an error on the
            // field.
            if (editText_message.getText().toString().trim().equalsIgnoreCase("")) {
                editText_message.setError("Please enter message");
                editText_message.requestFocus();
            } else {
                try {

                    // The "status" extra picks the payload. "1", in any case, reads an
                    // AllWorkorderDto and posts through data_wo; any other value reads a
                    // CompletedDTO and posts through data. Both read the same "completeddetaildto"
                    // extra and use the same URL, and both show an alert box instead when there is
                    // no connection.
                    status = getIntent().getStringExtra("status");
                    if (status.equalsIgnoreCase("1")) {

                        allWorkorderDto = (AllWorkorderDto) getIntent().getSerializableExtra("completeddetaildto");
                        if (CommonFunction.haveInternet(ServiceIssue.this)) {

                            data_wo(UrlUtil.URL_ServiceComplaint, allWorkorderDto);

                        } else {
                            CommonFunction.AlertBox("Please connect to internet", ServiceIssue.this);
                        }

                    } else {
                        completedDTO = (CompletedDTO) getIntent().getSerializableExtra("completeddetaildto");
                        if (CommonFunction.haveInternet(ServiceIssue.this)) {

                            data(UrlUtil.URL_ServiceComplaint, completedDTO);

                        } else {
                            CommonFunction.AlertBox("Please connect to internet", ServiceIssue.this);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }


    private void ShowstatusListDailog(String title) {

        // Builds a title-less dialog listing five fixed severities. A tap dismisses it and copies
        // the chosen text into statusedt, which the request reads when it is sent.
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        spinnerDialog.show();

        ListView spinneritemlist
                = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);

        txtdialogtitle.setText(title);

        final ArrayList<String> statuslist = new ArrayList<>();
        statuslist.add("None");
        statuslist.add("Low");
        statuslist.add("Normal");
        statuslist.add("High");
        statuslist.add("Urgent");

        spinneritemlist.setAdapter(new ArrayAdapter<String>(ServiceIssue.this, R.layout.spinner_style, statuslist));

        spinneritemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                spinnerDialog.dismiss();
                statusedt.setText(statuslist.get(position));

            }
        });


    }

    private void play() {

        try {
            // Any earlier player is stopped and released first, so only one clip plays at a time.
            // The new player reads the file CommonFunction.getFileLocation gives for AudioFileName
            // and is prepared synchronously before it starts.
            if (myPlayer != null) {
                myPlayer.stop();
                myPlayer.release();
                myPlayer = null;
            }

            myPlayer = new MediaPlayer();
            File mediaPath = CommonFunction.getFileLocation(this, AudioFileName);
            myPlayer.setDataSource(mediaPath.getPath());
            myPlayer.prepare();
            myPlayer.start();
            // While playing, the play button is hidden and the pause button shown. The completion
            // listener below swaps them back when the clip reaches its end.
            btnPlayAudio.setEnabled(false);
            btnPauseAudio.setEnabled(true);
            btnPauseAudio.setVisibility(View.VISIBLE);
            btnPlayAudio.setVisibility(View.GONE);

        } catch (Exception e) {
        }

        myPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                btnPauseAudio.setVisibility(View.GONE);
                btnPlayAudio.setVisibility(View.VISIBLE);
                btnPlayAudio.setEnabled(true);
            }
        });
    }

    public void stopPlay() {

        try {
            // Releasing and nulling the player makes a second call do nothing. The buttons return
            // to the play state only when a player existed.
            if (myPlayer != null) {
                myPlayer.stop();
                myPlayer.release();
                myPlayer = null;
                btnPlayAudio.setEnabled(true);
                btnPauseAudio.setEnabled(false);
                btnPauseAudio.setVisibility(View.GONE);
                btnPlayAudio.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DownloadAudio(String AudioFilePath) {
        if (AudioFilePath == null) {
            return;
        } else if (AudioFilePath.equals("")) {
            return;
        }

        String AudioFileName = AudioFilePath.substring(AudioFilePath.lastIndexOf('/') + 1);

        if (AudioFileName.length() == 0) {
            return;
        }

        File targetFile = CommonFunction.getFileLocation(this, AudioFileName);
        this.AudioFileName = AudioFileName;

        if (targetFile.exists()) {
            return;
        }

        DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse("/Documents/" + AudioFilePath);

        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(CommonFunction.getFileLocation(this, AudioFileName)));

        mgr.enqueue(request);
    }

    @SuppressLint("LongLogTag")
    public void sendRequestSales(String webServiceUrl, CompletedDTO completeddetaildto) throws JSONException {

        Log.e("user", SharedPreferencesUtility.getSharedPrefer(this, "email"));

        JSONObject jsonBody = new JSONObject();
        jsonBody.put("CompanyKey", "automation");
        jsonBody.put("AppKey", "YOUR_APP_KEY");
        jsonBody.put("AccountNo", "93");
        jsonBody.put("WorkOrderNo", "778");
        jsonBody.put("Message", "Test Service");
        jsonBody.put("FromEmail", "tester@mail.example");
        jsonBody.put("Severity", statusedt.getText().toString());

        Log.e("jsonBody", jsonBody.toString());

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("lifeStyleServiceComplaintDc", jsonBody);

        for (int i = 0; i < imagesDetailList.size(); i++) {
            if (!CommonFunction.checkString(imagesDetailList.get(i).getLeadImagePath(), "").equals("")) {
                File mediaPath = CommonFunction.getFileLocation(this, imagesDetailList.get(i).getLeadImagePath());
                Log.e("imagepath", imagesDetailList.get(i).getLeadImagePath());
                Log.e("file", "" + mediaPath);
                param.put("document_image" + i, mediaPath);

                Log.e("----", "---->" + mediaPath.exists() + mediaPath.length());
            }
        }

        param.put("document_audio", CommonFunction.getFileLocation(this, AudioFileName));
        param.put("mimeType", "audio/mp3");

        Log.e("param", "" + param.size());

        AQuery ac = new AQuery(this);
        AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject profileJsonResponse, AjaxStatus status) {

                if (profileJsonResponse != null) {

                    try {
                        Log.e("response", "" + profileJsonResponse);
                        String Result = profileJsonResponse.getString("Result");
                        if (Result.equalsIgnoreCase("true")) {

                            new AlertDialog.Builder(ServiceIssue.this)
                                    .setTitle("Alert!")
                                    .setMessage("Service Issue Submitted Succesfully")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            ServiceIssue.this.finish();
                                        }
                                    })
                                    .show();

                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG);
                            toast.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG);
                    toast.show();
                }

            }
        };
        Dialog dialog = Utility.GetDialog("Please wait...", ServiceIssue.this);
        ac.progress(dialog).ajax(webServiceUrl, param, JSONObject.class, cb);

    }


    @SuppressLint("LongLogTag")
    public void sendRequestSales_WO(String webServiceUrl, AllWorkorderDto completeddetaildto) throws JSONException {

        Log.e("user", SharedPreferencesUtility.getSharedPrefer(this, "email"));

        JSONObject jsonBody = new JSONObject();
        jsonBody.put("CompanyKey", "automation");
        jsonBody.put("AppKey", "YOUR_APP_KEY");
        jsonBody.put("AccountNo", "93");
        jsonBody.put("WorkOrderNo", "778");
        jsonBody.put("Message", "Test Service");
        jsonBody.put("FromEmail", "tester@mail.example");
        jsonBody.put("Severity", statusedt.getText().toString());

        Log.e("jsonBody", jsonBody.toString());

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("lifeStyleServiceComplaintDc", jsonBody);

        for (int i = 0; i < imagesDetailList.size(); i++) {
            if (!CommonFunction.checkString(imagesDetailList.get(i).getLeadImagePath(), "").equals("")) {
                File mediaPath = CommonFunction.getFileLocation(this, imagesDetailList.get(i).getLeadImagePath());
                param.put("image" + i, mediaPath);

                Log.e("----", "---->" + mediaPath.exists() + mediaPath.length());
            }
        }

        param.put("Audio", CommonFunction.getFileLocation(this, AudioFileName));
        param.put("mimeType", "audio/mp3");

        Log.e("param", "" + param.size());

        AQuery ac = new AQuery(this);
        AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject profileJsonResponse, AjaxStatus status) {

                if (profileJsonResponse != null) {

                    try {
                        Log.e("response", profileJsonResponse.toString());

                        new AlertDialog.Builder(ServiceIssue.this)
                                .setTitle("Alert!")
                                .setMessage("Complain Submitted Succesfully")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ServiceIssue.this.finish();
                                    }
                                })
                                .show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG);
                    toast.show();
                }

            }
        };
        Log.e("url", webServiceUrl);

        Dialog dialog = Utility.GetDialog("Please wait...", ServiceIssue.this);
        ac.progress(dialog).ajax(webServiceUrl, param, JSONObject.class, cb);

    }

    /**
     * Lets the user capture a new image or pick one from the gallery.
     **/

    public void showSelectImageDialog(int request_code, final Activity context, final String imageName) {
        // Both choices apply the same cap. split(",") drops trailing empty strings, so "a,b,"
        // counts 2, and ten names block any further image while nine still allow one more.
        final CharSequence[] items = {"Capture New", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Make your selection");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Capture New")) {
                    if (!CommonFunction.checkString(imageName, "").equals("") && imageName.split(",").length >= 10) {
                        Toast.makeText(context, "Max number of upload image exceeded.", Toast.LENGTH_LONG).show();
                    } else {

                        if (mCameraIntentHelper != null) {
                            // A camera capture is delivered through mCameraIntentHelper in
                            // onActivityResult, not through the BEFORE_IMAGE branch.
                            mCameraIntentHelper.startCameraIntent();
                        }
                    }
                } else if (items[item].equals("Gallery")) {

                    if (!CommonFunction.checkString(imageName, "").equals("") && imageName.split(",").length >= 10) {
                        Toast.makeText(context, "Max number of upload image exceeded.", Toast.LENGTH_LONG).show();
                    } else {

                        // The gallery choice starts CaptureImage in GALLERY mode with the given
                        // request code. The chosen name comes back under ParameterUtill.file_name,
                        // where Loadimage reads it.
                        Intent intent = new Intent(context, CaptureImage.class);
                        intent.putExtra(ParameterUtill.requestCode, request_code);
                        intent.putExtra(ParameterUtill.USING_CAMERA_OR_GALLERY, ParameterUtill.GALLERY);
                        // The request code passed in (BEFORE_IMAGE from the camera button) is what
                        // routes the gallery result to Loadimage.
                        startActivityForResult(intent, request_code);
                    }

                }

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // Every result reaches the camera helper first, which is how captured photos arrive in
        // onPhotoUriFound. The checks below then handle the pager, gallery and recorder results.
        mCameraIntentHelper.onActivityResult(requestCode, resultCode, data);
        // Result code INDEX on request code INDEX comes back from ImagePagerFragment with the
        // remaining names under "test". The list and beforeImages are replaced as a whole, and these
        // entries get an empty image type instead of BEFORE_IMAGE_TYPE.
        if (resultCode == ImagePagerFragment.INDEX) {
            switch (requestCode) {
                case ImagePagerFragment.INDEX:
                    beforeImages = "";
                    // The returned names replace everything. For example, ["a.png","c.png"] leaves
                    // beforeImages as "a.png,c.png," and two entries, while an empty list clears
                    // both and hides the gallery.
                    final ArrayList<String> listImages = data.getStringArrayListExtra("test");
                    imagesDetailList.clear();
                    if (listImages.size() > 0) {
                        for (int i = 0; i < listImages.size(); i++) {
                            beforeImages += listImages.get(i) + ",";

                            ImagesDetailSalesDTO imagesDetailsDto = new ImagesDetailSalesDTO();
                            imagesDetailsDto.setLeadImageId(0);
                            imagesDetailsDto.setLeadImageType("");
                            imagesDetailsDto.setLeadImagePath(listImages.get(i));
                            imagesDetailList.add(imagesDetailsDto);
                        }

                        // The adapter is rebuilt from the returned list directly, bypassing
                        // Refresh_Images.
                        RefreshImageForAppointments(ServiceIssue.this, listAddImages_bottomsheet, listImages);

                        listAddImages_bottomsheet.setVisibility(View.VISIBLE);
                    } else {
                        listAddImages_bottomsheet.setVisibility(View.GONE);
                    }

            }
        }
        // BEFORE_IMAGE is the gallery request from showSelectImageDialog and REQUEST_AUDIO_RECORD
        // is the recorder. Both are read only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ParameterUtill.BEFORE_IMAGE) {
                Loadimage(data, ParameterUtill.BEFORE_IMAGE_TYPE);
            }
            if (requestCode == ParameterUtill.REQUEST_AUDIO_RECORD) {
                // The name replaces any earlier recording, so play and the upload both use the
                // latest clip.
                AudioFileName = data.getStringExtra("AudioFileName");
                Toast.makeText(this, "Audio recorded successfully", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void Loadimage(Intent data, String whichImage) {
        // Appends the gallery image with the given type, then lets Refresh_Images rebuild
        // beforeImages and the gallery from the list.
        listAddImages_bottomsheet.setVisibility(View.VISIBLE);
        String imageName = data.getExtras().getString(
                ParameterUtill.file_name);

        beforeImages += imageName + ",";

        Log.e("BRFORE IMAGES....", imageName + "..." + beforeImages);

        ImagesDetailSalesDTO imagesDetailsDto = new ImagesDetailSalesDTO();
        imagesDetailsDto.setLeadImageId(0);
        imagesDetailsDto.setLeadImageType(whichImage);
        imagesDetailsDto.setLeadImagePath(imageName);
        imagesDetailList.add(imagesDetailsDto);

        Refresh_Images();
    }

    private void Refresh_Images() {

        // Starts from an empty string and skips entries whose path checkString treats as empty.
        // After this call the comma list matches the non-empty names in imagesDetailList, in list
        // order.
        beforeImages = "";

        for (int i = 0; i < imagesDetailList.size(); i++) {
            if (!CommonFunction.checkString(imagesDetailList.get(i).getLeadImagePath(), "").equals("")) {
                beforeImages += imagesDetailList.get(i).getLeadImagePath() + ",";
            }
        }

        loadImagesForAppointments(ServiceIssue.this, beforeImages, listAddImages_bottomsheet);


    }

    public void loadImagesForAppointments(Context context,
                                          String Images, HorizontalListView listview) {

        // Splits on commas and drops blank or "null" pieces, so "a.png,,b.png," yields
        // ["a.png","b.png"]. A new adapter is set after each name is added, and the last one holds
        // the full list. An empty input sets an empty adapter and hides the view.
        ArrayList<String> listImages = new ArrayList<String>();
        if (!checkString(Images, "").equals("")) {
            String[] arrayImages = Images.split(",");
            for (int i = 0; i < arrayImages.length; i++) {
                if (!checkString(arrayImages[i], "").equals("")) {
                    listImages.add(arrayImages[i]);
                    RefreshImageForAppointments(context, listview, listImages);

                    listview.setVisibility(View.VISIBLE);
                }
            }
        } else {
            RefreshImageForAppointments(context, listview, listImages);
            listview.setVisibility(View.GONE);
        }

    }

    /**
     * Returns nullText for null, for blank text, and for a trimmed value equal to "null" or
     * "(null)" ignoring case. Any other value comes back untrimmed, so " a " stays " a ".
     */
    public String checkString(String value, String nullText) {
        if ((value == null) || (value.trim().equalsIgnoreCase(""))
                || (value.trim().equalsIgnoreCase("null"))
                || (value.trim().equalsIgnoreCase("(null)"))) {
            value = nullText;
        }
        return value;
    }

    private void RefreshImageForAppointments(Context context,
                                             HorizontalListView listview, ArrayList<String> listImages) {
        // A new adapter is created over the given list on every call. An exception while building
        // or setting it is logged rather than thrown.
        try {

            GalleryImageAdapterForAppointments galleryAdapter = new GalleryImageAdapterForAppointments(
                    context, listImages);
            listview.setAdapter(galleryAdapter);
            galleryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception in Refresh", "" + e);
        }
    }

    //////COMPLETD WO SERVICE ISSUE//////////

    private void data(String filepath, final CompletedDTO completedDTO) {


        // The progress dialog cannot be cancelled, so the screen stays blocked until a listener
        // dismisses it. Both the success and error listeners below do that.
        final ProgressDialog message_dialog = new ProgressDialog(ServiceIssue.this);
        message_dialog.setMessage("Uploading");
        message_dialog.setCancelable(false);
        message_dialog.show();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, filepath,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {

                        // The body is decoded with the platform default charset and parsed as
                        // JSON. Only a Result of "true", in any case, shows the success alert,
                        // whose OK button finishes the activity. Any other Result, a missing key
                        // or unparsable text just closes the progress dialog.
                        String resultResponse = new String(response.data);
                        Log.e("resultResponse", resultResponse);

                        try {
                            Log.e("response", "" + response);
                            JSONObject result = new JSONObject(resultResponse);
                            String Result = result.getString("Result");
                            if (Result.equalsIgnoreCase("true")) {

                                new AlertDialog.Builder(ServiceIssue.this)
                                        .setTitle("Alert!")
                                        .setMessage("Service Issue Submitted Succesfully")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        })
                                        .show();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message_dialog.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();
                        message_dialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Sends one text part, lifeStyleServiceComplaintDc, that holds a JSON object as a
                // string. Account fields come from the CompletedDTO, message and severity from the
                // screen, and the sender email from shared preferences. A JSONException leaves the
                // map empty, because the put comes last.
                Map<String, String> params = new HashMap<>();

                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("CompanyKey", completedDTO.getCompanyKey());
                    jsonBody.put("AppKey", completedDTO.getAppKey());
                    jsonBody.put("AccountNo", completedDTO.getAccountNo());
                    jsonBody.put("WorkOrderNo", completedDTO.getWorkOrderNo());
                    jsonBody.put("Message", editText_message.getText().toString());
                    jsonBody.put("FromEmail", SharedPreferencesUtility.getSharedPrefer(ServiceIssue.this, "email"));
                    jsonBody.put("Severity", statusedt.getText().toString());
                    Log.e("jsonBody", jsonBody.toString());
                    params.put("lifeStyleServiceComplaintDc", String.valueOf(jsonBody));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return params;
            }


            @Override
            protected Map<String, DataPart> getByteData() throws IOException {
                // Part names use the list index, so skipped blank entries leave gaps such as
                // document_image0 and document_image2. Each part's filename is the stored image
                // name.
                Map<String, DataPart> params = new HashMap<>();

                for (int i = 0; i < imagesDetailList.size(); i++) {
                    if (!CommonFunction.checkString(imagesDetailList.get(i).getLeadImagePath(), "").equals("")) {
                        File mediaPath = CommonFunction.getFileLocation(ServiceIssue.this, imagesDetailList.get(i).getLeadImagePath());
                        Log.e("imagepath", imagesDetailList.get(i).getLeadImagePath());
                        Log.e("file", "" + mediaPath);

                        params.put("document_image" + i, new DataPart(imagesDetailList.get(i).getLeadImagePath(), AppHelper.getFileDataFromDrawable(getBaseContext(), mediaPath), "image/jpeg"));

                        Log.e("----", "---->" + mediaPath.exists() + mediaPath.length());
                    }
                }

                // The audio part is added only when a recording name exists.
                if (!AudioFileName.equalsIgnoreCase("")) {
                    params.put("document_audio", new DataPart(AudioFileName, AppHelper.getFileDataFromDrawable(getBaseContext(), CommonFunction.getFileLocation(ServiceIssue.this, AudioFileName)), "audio/mp3"));
                }

                return params;
            }
        };
        // The request goes onto the shared Volley queue. getParams and getByteData run when Volley
        // builds the body, so they read the fields as they are at that moment.
        VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(volleyMultipartRequest);

    }

    ///////WO SEND ALL///////


    private void data_wo(String filepath, final AllWorkorderDto allWorkorderDto) {


        // Same upload flow as data, but the account fields come from the AllWorkorderDto passed
        // in.
        final ProgressDialog message_dialog = new ProgressDialog(ServiceIssue.this);
        message_dialog.setMessage("Uploading");
        message_dialog.setCancelable(false);
        message_dialog.show();

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, filepath,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {

                        // As in data, only a Result of "true" shows the success alert and finishes
                        // on OK. Other results only close the progress dialog.
                        String resultResponse = new String(response.data);
                        Log.e("resultResponse", resultResponse);

                        try {
                            Log.e("response", "" + response);
                            JSONObject result = new JSONObject(resultResponse);
                            String Result = result.getString("Result");
                            if (Result.equalsIgnoreCase("true")) {

                                new AlertDialog.Builder(ServiceIssue.this)
                                        .setTitle("Alert!")
                                        .setMessage("Service Issue Submitted Succesfully")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        })
                                        .show();

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message_dialog.dismiss();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();
                        // Unlike data, a network error here also shows a retry toast before the
                        // progress dialog closes.
                        Toast toast = Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG);
                        toast.show();
                        message_dialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // The JSON object carries the same fields as in data. If a JSONException is
                // thrown, the map stays empty.
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("CompanyKey", allWorkorderDto.getCompanyKey());
                    jsonBody.put("AppKey", allWorkorderDto.getAppKey());
                    jsonBody.put("AccountNo", allWorkorderDto.getAccountNo());
                    jsonBody.put("WorkOrderNo", allWorkorderDto.getWorkOrderNo());
                    jsonBody.put("Message", editText_message.getText().toString());
                    jsonBody.put("FromEmail", SharedPreferencesUtility.getSharedPrefer(ServiceIssue.this, "email"));
                    jsonBody.put("Severity", statusedt.getText().toString());
                    Log.e("jsonBody", jsonBody.toString());
                    params.put("lifeStyleServiceComplaintDc", String.valueOf(jsonBody));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return params;
            }


            @Override
            protected Map<String, DataPart> getByteData() throws IOException {
                // Builds the same image parts, named by list index, and the optional audio part
                // that data sends.
                Map<String, DataPart> params = new HashMap<>();

                for (int i = 0; i < imagesDetailList.size(); i++) {
                    if (!CommonFunction.checkString(imagesDetailList.get(i).getLeadImagePath(), "").equals("")) {
                        File mediaPath = CommonFunction.getFileLocation(ServiceIssue.this, imagesDetailList.get(i).getLeadImagePath());
                        Log.e("imagepath", imagesDetailList.get(i).getLeadImagePath());
                        Log.e("file", "" + mediaPath);

                        params.put("document_image" + i, new DataPart(imagesDetailList.get(i).getLeadImagePath(), AppHelper.getFileDataFromDrawable(getBaseContext(), mediaPath), "image/jpeg"));

                        Log.e("----", "---->" + mediaPath.exists() + mediaPath.length());
                    }
                }

                if (!AudioFileName.equalsIgnoreCase("")) {
                    params.put("document_audio", new DataPart(AudioFileName, AppHelper.getFileDataFromDrawable(getBaseContext(), CommonFunction.getFileLocation(ServiceIssue.this, AudioFileName)), "audio/mp3"));
                }

                return params;
            }
        };
        VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(volleyMultipartRequest);

    }
}
