/*
 * Records up to about a minute of microphone audio to an MPEG-4 file and hands it back to the
 * calling activity as Base64 text in the result intent. The start button checks audio and storage
 * permissions on Android M and later and requests them when any is missing;
 * onRequestPermissionsResult opens the recording dialog once audio is granted.
 * setStartRecordDialog starts the MediaRecorder, the chronometer, a thread that blinks two images
 * and a watcher thread that tracks elapsed time. A tap on either image, the watcher passing 60
 * seconds, or the recorder's own max-duration event then stops the recorder, encodes the file at
 * FilePath into the AudioString and AudioFileName extras, and finishes with RESULT_OK. The
 * recorder field and the forever flag are shared between the UI thread and these worker threads.
 */
package com.telrara.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.telrara.CommonUtilities.Base64;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RecorderActivity extends AppCompatActivity {

    Button btnStart, btnStop, btnFormat, btnBack;
    /**
     * Loop condition of the blinking thread started by animation; set true just before recording
     * and set false by the watcher and by either image tap, but not by onInfo.
     */
    boolean forever;
    ImageView stopb1,stopb2;
    AlertDialog alert;
    /**
     * Non-null from startRecording until a stop path releases it; stopRecording tests it for null,
     * so once one path has nulled it, later stopRecording calls return at once.
     */
    private MediaRecorder recorder= null;
    private static final String AUDIO_RECORDER_FOLDER = "dps";
    private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".3gp";
    private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp4";
    /**
     * Index shared by output_formats and file_exts; at 0 it selects MPEG_4 and ".mp4", which
     * setFormatButtonCaption shows.
     */
    private int currentFormat = 0;
    /**
     * Parallel to file_exts: the same index gives a container format and its extension.
     */
    private int[] output_formats = {MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.OutputFormat.THREE_GPP};
    private String[] file_exts = {AUDIO_RECORDER_FILE_EXT_MP4, AUDIO_RECORDER_FILE_EXT_3GP};
    protected static final int MEDIA_RECORDER_INFO_MAX_DURATION_REACHED = 0;
    /**
     * Chronometer inside the recording dialog; the watcher thread reads its base as the start
     * time.
     */
    Chronometer ch;
    /**
     * Elapsed whole seconds as text, rewritten by the watcher on each loop pass.
     */
    String toastSEconds;
    /**
     * The launching intent, reused as the result intent that carries AudioString and AudioFileName
     * back to the caller.
     */
    Intent IActivity;
    /**
     * Set by getFilename for each recording and read by both stop paths, which need the same name
     * and path the recorder wrote to.
     */
    String AudioFileName;
    Thread watcherThread;
    String FilePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audiorecord);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Record Audio");
        setButtonHandlers( );
        // With false, start and format stay enabled and stop is disabled.
        enableButtons( false );
        // Must come after setButtonHandlers, which binds btnFormat.
        setFormatButtonCaption( );
        // get intent.
        IActivity = getIntent();
    }

    /**
     * Stop and format share btnClick, while start gets its own listener that opens the dialog once
     * permissions allow.
     */
    private void setButtonHandlers() {
        btnStart = (Button) findViewById(R.id.btnStart);
        btnStop = (Button) findViewById(R.id.btnStop);
        btnFormat = (Button) findViewById(R.id.btnFormat);
        btnStop.setOnClickListener(btnClick);
        btnFormat.setOnClickListener(btnClick);
        btnStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int selfPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                    int readStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // If any one of the three is missing, all three are requested; the return
                    // leaves opening the dialog to onRequestPermissionsResult.
                    if (selfPermission != PackageManager.PERMISSION_GRANTED || readStoragePermission != PackageManager.PERMISSION_GRANTED || writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, RECORD_AUDIO_REQ_CODE);
                        return;
                    }
                    setStartRecordDialog();
                    return;
                }
                // Below M, permissions are granted at install, so the dialog opens directly.
                setStartRecordDialog();
            }
        });
    }


    /**
     * Opens the non-cancelable recording dialog and starts everything that runs during a
     * recording; back cannot close it, so only the stop paths dismiss it.
     */
    public void setStartRecordDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.recording_layout, null);
        builder.setView(convertView);
        builder.setCancelable(false);
        ch = (Chronometer) convertView.findViewById(R.id.stop_watch);
        stopb1 = (ImageView) convertView.findViewById(R.id.recordingbtm1);
        stopb2 = (ImageView) convertView.findViewById(R.id.recordingbtm2);
        // Must be true before animation starts, or its while loop would exit on the first check.
        forever = true;
        startRecording();
        ch.start();
        animation(stopb1,stopb2);
        alert = builder.create();
        alert.show();
        // stops the recording once more than 60 seconds have elapsed
        watcherThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long elapsedMillis = 0;
                // Integer division makes the loop exit at 61000 ms: at 60999 the quotient is 60
                // and the loop continues, at 61000 it is 61. The recorder's 60000 ms limit
                // normally ends the recording first through onInfo, which nulls recorder, so the
                // watcher's stopRecording then returns without acting.
                while (elapsedMillis / 1000 <= 60) {
                    elapsedMillis = SystemClock.elapsedRealtime() - ch.getBase();
                    toastSEconds = elapsedMillis / 1000 + "";
                }
                forever = false;
                // Runs on the watcher thread; stopRecording is synchronized, so this call and a
                // tap on the UI thread cannot both pass its null check.
                stopRecording(alert);
            }
        });
        watcherThread.start();
        try {
            // Both images get the same stop handler because animation keeps only one of them
            // visible at a time.
            stopb1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("stopb1 button clicked", "stopb1 button clicked");
                    forever = false;
                    stopRecording(alert);
                }
            });
            stopb2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("stopb1 button clicked", "stopb1 button clicked");
                    forever = false;
                    stopRecording(alert);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks the view up by id and casts it to Button, so the id must belong to a Button.
     */
    private void enableButton(int id,boolean isEnable){
        ((Button)findViewById(id)).setEnabled(isEnable);
    }

    /**
     * True disables start and format and enables stop; false does the reverse.
     */
    private void enableButtons(boolean isRecording) {
        enableButton(R.id.btnStart,!isRecording);
        enableButton(R.id.btnFormat,!isRecording);
        enableButton(R.id.btnStop,isRecording);
    }

    private void setFormatButtonCaption(){
        // With currentFormat 0, the caption reads the audio_format string followed by " (.mp4)".
        btnFormat.setText(getString(R.string.audio_format) + " ("+file_exts[currentFormat]+")");
    }

    /**
     * Names the file by the current time in milliseconds, e.g. 1234567.mp4, and resolves its
     * location through CommonFunction.getFileLocation; both fields are overwritten on each call.
     */
    private String getFilename(){
        AudioFileName = System.currentTimeMillis()+".mp4";
        FilePath = CommonFunction.getFileLocation(this, AudioFileName).getAbsolutePath();
        return FilePath;
    }

    // toggles the two recording images every second while recording
    public void animation(final ImageView firstImage, final ImageView secondImage) {
        new Thread() {
            public void run() {
                super.run();
                // forever is checked only after each one-second sleep, so one more toggle can
                // follow a stop.
                while (forever) {

                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Visibility changes are posted to the UI thread because views may only be
                    // changed there.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {


                            // Whichever image is visible is hidden and the other is shown, so the
                            // two alternate once per pass.
                            if (firstImage.getVisibility() == View.VISIBLE) {
                                firstImage.setVisibility(View.GONE);
                                secondImage.setVisibility(View.VISIBLE);
                            } else {
                                secondImage.setVisibility(View.GONE);
                                firstImage.setVisibility(View.VISIBLE);

                            }

                        }
                    });

                }

            }
        }.start();

    }




    /**
     * MediaRecorder requires this order: source, output format, encoder, output file, prepare,
     * start. Setting the encoder before the format throws IllegalStateException. A failure in
     * prepare or start is only printed, and recorder stays non-null; stopRecording then frees it.
     */
    private void startRecording(){
        // A fresh recorder for each recording; the stop paths release it and set the field to
        // null.
        recorder = new MediaRecorder();
        recorder.reset();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(getFilename());
        // On reaching 60000 ms, the recorder reports MEDIA_RECORDER_INFO_MAX_DURATION_REACHED to
        // infoListener.
        recorder.setMaxDuration(60000); // 60 seconds
        recorder.setOnErrorListener(errorListener);
        recorder.setOnInfoListener(infoListener);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace( );
        } catch (IOException e) {
            e.printStackTrace( );
        }
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setting a result; the event still goes on to super.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops and frees the recorder, then returns the whole file Base64-encoded. Setting recorder
     * to null makes any later call skip all of this; a tap and the watcher thread take turns here.
     * The setResult and finish after the try run on both paths, so an IOException still gives the
     * caller RESULT_OK.
     */
    private synchronized void stopRecording(final AlertDialog alert){

        if(null != recorder){
            // stop and reset must come before release. A released recorder accepts no further
            // calls. stop throws when the recorder never started, as after a failed prepare.
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.reset();
            recorder.release();

            recorder = null;
            try {
                // The file is read only after stop, which finalizes the MPEG-4 file the recorder
                // wrote to FilePath.
                String audioString = Base64.encodeBytes(upLoad2Server(FilePath));
                IActivity.putExtra("AudioString",audioString);
                IActivity.putExtra("AudioFileName",AudioFileName);
                Log.d("Record Activity",audioString);
                setResult(RESULT_OK,IActivity);
                alert.dismiss();
                finish();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = getIntent();
            setResult(RESULT_OK,intent);
            finish();
        }

    }

    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
        }
    };

    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            // Builds the same result extras as stopRecording, from the file at FilePath once stop
            // has finished it. The recorder is then null, so the watcher's stopRecording skips.
            if(what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED){
                recorder.stop();
                recorder.release();
                recorder = null;
                try {
                    String audioString = Base64.encodeBytes(upLoad2Server(FilePath));
                    IActivity.putExtra("AudioString",audioString);
                    IActivity.putExtra("AudioFileName",AudioFileName);
                    Log.d("Record Activity",audioString);
                    setResult(RESULT_OK,IActivity);
                    // The check lets this path run whether or not the dialog is still showing.
                    if(alert !=null && alert.isShowing()){
                        alert.dismiss();
                    }
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = getIntent();
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    };

    /**
     * On M and later, the start case only requests RECORD_AUDIO when it is missing and does not
     * record; below M it marks the buttons as recording and starts the recorder without the dialog
     * or watcher. Stop and format taps match no case.
     */
    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnStart: {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int selfPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                        if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
                        }
                        break;
                    }
                    enableButtons(true);
                    startRecording();
                    break;
                }
            }
        }
    };

    /**
     * Used by both permission requests and matched in onRequestPermissionsResult.
     */
    private static final int RECORD_AUDIO_REQ_CODE = 20;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RECORD_AUDIO_REQ_CODE: {
                // Only the first result is tested, and in both requests that is RECORD_AUDIO. An
                // empty array, as when the request is interrupted, opens nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setStartRecordDialog();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    // reads the whole recorded file into memory
    public byte[] upLoad2Server(String srcPath) throws IOException {
        InputStream is = new FileInputStream(srcPath);
        // The buffer is sized once to the file length at this moment, cast to int.
        int len = (int) new File(srcPath).length();

        byte[] buf = new byte[len];

        int totalBytesRead = 0;
        // read may return fewer bytes than asked, so the loop repeats until the buffer is full; a
        // 5000-byte file might come in as 4096 then 904. A -1 before then ends the loop and leaves
        // the remaining bytes zero.
        while (totalBytesRead < buf.length ) {

            int bytesRead = is.read(buf, totalBytesRead, buf.length - totalBytesRead );
            if (bytesRead < 0) {
                break;
            }
            totalBytesRead += bytesRead;
        }

        is.close();
        return buf ;
    }



}
