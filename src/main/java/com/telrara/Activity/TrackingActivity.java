/*
 * Shows a technician's details for one appointment and tracks that employee's location on a Google
 * map. onCreate reads the appointment from the intent, fills the header views and requests the
 * map. Once the map is ready, a Timer ticks every 10 seconds and hands each tick to the main
 * thread through a Handler. On each tick, setData asks the server for the location, and each reply
 * replaces the single marker on the map. The timer field links the start of polling in
 * callAsyncTask with its cancellation in onDestroy.
 */
package com.telrara.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.DownloadSalesAppointment;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.DTO.UpcomingDTO;
import com.telrara.CommonUtilities.UrlUtil;
import com.telrara.R;
import com.telrara.interface_.AsyncResponse;
import com.telrara.interface_.VolleyCallback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TrackingActivity extends FragmentActivity implements OnMapReadyCallback {

    Toolbar mToolbar;
    Map<Double, Double> map;
    Iterator itr;
    int i = 0;
    private GoogleMap mMap;
    /**
     * Read from the intent extra "upcomingdetaildto" before getview runs. getview and every poll
     * dereference it, so a launch without that extra fails with a NullPointerException.
     */
    UpcomingDTO upcomingdetaildto;
    TextView nametxt, companynametxt, cellnotxt;
    ImageView image_profile;
    /**
     * Stays null until onMapReady starts polling, so onDestroy checks it before cancelling.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        gettoolbar("Track");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_new);
        mapFragment.getMapAsync(this);
        upcomingdetaildto = (UpcomingDTO) getIntent().getSerializableExtra("upcomingdetaildto");
        getview();

        map = new HashMap<Double, Double>();
        map.put(22.71, 75.85);
        map.put(23.71, 75.85);
        map.put(23.11, 75.85);
        map.put(20.71, 75.85);
        itr = map.entrySet().iterator();


    }

    private void getview() {
        nametxt = (TextView) findViewById(R.id.nametxt);
        companynametxt = (TextView) findViewById(R.id.companynametxt);
        cellnotxt = (TextView) findViewById(R.id.cellnotxt);
        image_profile = (ImageView) findViewById(R.id.image_profile);

        nametxt.setText(upcomingdetaildto.getTechnicianName());
        companynametxt.setText(upcomingdetaildto.getAccountCompanyName());
        cellnotxt.setText(upcomingdetaildto.getPrimaryPhone());
        Picasso.with(TrackingActivity.this)
                .load(upcomingdetaildto.getLogoImagePath())
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(image_profile);
    }

    private void gettoolbar(String s) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.arrow_down_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    // Polls the employee's current location every 10 seconds
    public void callAsyncTask(final GoogleMap googleMap) {
        // Bound to the thread that calls this method, which is the main thread when called from
        // onMapReady, so posted runnables run there and may touch the map and views.
        final Handler handler = new Handler();
        timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its tasks on a background thread, so each tick only posts the work to
                // the main thread's Handler.
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            String webUrl = UrlUtil.URL_GetEmployeeOnTheWayLocation;
                            // Any exception raised while starting the request is dropped, so the
                            // app keeps running and the next tick tries again.
                            setData(webUrl, upcomingdetaildto, googleMap);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        // A delay of 0 sends the first request at once, and the period of 10000 ms repeats it
        // every 10 seconds until the timer is cancelled.
        timer.schedule(doAsynchronousTask, 0, 10000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling ends with the screen; the map callback starts it only once.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        callAsyncTask(googleMap);
    }

    private void setData(String url, final UpcomingDTO upcomingDTO, final GoogleMap googleMap) {
        // Without a connection, no request is made and an alert is shown instead, which repeats on
        // every 10-second tick while offline.
        if (CommonFunction.haveInternet(this)) {
            // Parameters are appended straight to the base URL with nothing inserted between them,
            // so the base must already end where the query starts. The trailing empty string adds
            // nothing.
            String jsonurl = url + "EmployeeNo=" + upcomingDTO.getEmployeeNo() + "&companyKey=" + upcomingDTO.getCompanyKey() + "";
            DownloadSalesAppointment download = new DownloadSalesAppointment(jsonurl, new VolleyCallback() {

                // The three VolleyCallback hooks do nothing; the result arrives only through the
                // AsyncResponse below.
                @Override
                public void onSuccess(boolean result) {

                }

                @Override
                public void onSuccess(boolean result, SetupActions action) {

                }

                @Override
                public void customOnSuccess(boolean result) {

                }
            }, this, new AsyncResponse() {
                @SuppressLint("LongLogTag")
                @Override
                public void processFinish(String output) {
                    Log.e("confirm_response", output);
                    try {
                        // Expects a JSON object with string fields Latitude and Longitude. A
                        // missing field or a non-numeric value throws, the stack trace is printed,
                        // and the map stays as it was.
                        JSONObject myresponse = new JSONObject(output);
                        String latitude = myresponse.getString("Latitude");
                        String longitude = myresponse.getString("Longitude");
                        MarkerOptions markerOptions = new MarkerOptions();
                        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        markerOptions.position(latLng);
                        // For a reply with Latitude "22.71" and Longitude "75.85", the marker sits
                        // at that point and is titled "22.71 : 75.85".
                        markerOptions.title(latLng.latitude + " : " + latLng.longitude);
                        // Clearing first removes the previous poll's marker, so only the latest
                        // position is shown.
                        googleMap.clear();
                        googleMap.addMarker(markerOptions);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            download.stringrequest();
        } else {
            CommonFunction.AlertBox("No internet connection", this);
        }
    }
}
