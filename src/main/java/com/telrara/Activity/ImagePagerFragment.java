/*
 * Pages through images named by a comma-separated list of file names from the intent and lets the
 * user delete them one by one. loadImages copies the names into the static IMAGE_URLS_LIST, and
 * ImageAdapter reads that list to build each page, resolving each name to a local file through
 * CommonFunction.getFileLocation. Deleting the last image sends FINISH_PAGER_ACTIVITY_ACTION,
 * which the activity's own registered receiver turns into finish, and finish returns the names
 * that remain to the caller. The pager, adapter, list, context and launch extras are static, so
 * they are shared by every instance and outlive the activity.
 */
package com.telrara.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.ParameterUtill;
import com.telrara.CommonUtilities.PermissionUtil;
import com.telrara.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePagerFragment extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    public static final String TAG = "MainActivity";
    /**
     * Result code passed to setResult in finish.
     */
    public static final int INDEX = 2;
    static ViewPager pager;
    static ImageAdapter imgadapter;
    static Button image_Editbtn, desc_Editbtn, Editbtn;
    /**
     * Set to the current activity in onCreate, and the delete dialog and the page listener use it
     * as their context.
     */
    public static Activity mcontext;
    /**
     * Raw array from splitting the file-name extra. Pages are built from IMAGE_URLS_LIST, not from
     * this array.
     */
    public static String[] IMAGE_URLS;
    /**
     * Names behind the pages. Delete removes from it, ImageAdapter.getCount reads its size, and
     * finish returns it to the caller.
     */
    static ArrayList<String> IMAGE_URLS_LIST;
    public static String From = "";
    /**
     * STATUS comes from the "Status" extra and defaults to empty. instantiateItem hides the delete
     * icon when it is Completed, Reset or Complete.
     */
    public static String IMAGE_TYPE = "", STATUS = "";
    /**
     * Page shown first, taken from the "position" extra.
     */
    public static int ImagePosition;
    /**
     * The pager itself, used as the anchor view for the permission snackbars.
     */
    View mLayout;
    EditText edtxt_caption, edtxt_description;
    LinearLayout caption_root, description_root;
    ImageView DeleteIcon;
    /**
     * Closes this activity when FINISH_PAGER_ACTIVITY_ACTION arrives. It is registered in onCreate
     * and unregistered in onDestroy, and the delete dialog relies on it to close the screen once
     * the list is empty.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(ParameterUtill.FINISH_PAGER_ACTIVITY_ACTION)) {
                ImagePagerFragment.this.finish();
                Log.i("finish receiver call", "----->");
            }
        }
    };
    /**
     * Read and write storage are requested together under one request code.
     */
    private static String[] PERMISSIONS_SD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Taken from the ParameterUtill.lead_id extra in loadImages.
     */
    private static String lead_id = "";
    private TextView titlebar;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fr_image_pager);
        mcontext = this;
        gson = new Gson();
        mLayout = findViewById(R.id.pager);
        DeleteIcon = (ImageView) findViewById(R.id.DeleteIcon);

        pager = (ViewPager) findViewById(R.id.pager);

        // All three callbacks call set_current_pagedata, whose body is empty. onPageScrolled also
        // hides the keyboard on each scroll step of a swipe.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                CommonFunction.hideSoftKeyboard(mcontext, edtxt_caption);
                set_current_pagedata();

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "" + pager.getCurrentItem());

                set_current_pagedata();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                set_current_pagedata();

            }

            private void set_current_pagedata() {


            }

        });
        IntentFilter intentFilter = new IntentFilter(ParameterUtill.FINISH_PAGER_ACTIVITY_ACTION);
        // Registered here, before the delete icon can be tapped, so a broadcast sent from the
        // delete dialog finds the receiver.
        registerReceiver(mReceiver, intentFilter);
        DeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks for confirmation first, and No only closes the dialog.
                new AlertDialog.Builder(mcontext)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Delete!")
                        .setMessage("Are you sure you want to delete this image?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the entry at the visible page. The adapter is then
                                // rebuilt instead of calling notifyDataSetChanged, because
                                // getItemPosition is not overridden. Its default,
                                // POSITION_UNCHANGED, would keep showing stale pages. The pager
                                // returns to page 0. An empty list has nothing to remove and
                                // only closes.
                                if (!IMAGE_URLS_LIST.isEmpty()) {
                                    IMAGE_URLS_LIST.remove(pager.getCurrentItem());
                                }
                                // Example: with two names left and page 1 showing, Yes removes the
                                // second name and rebuilds the pager on the first page. With one
                                // name left, Yes empties the list and the broadcast closes the
                                // screen.
                                if (IMAGE_URLS_LIST.size() == 0) {
                                    Intent intent = new Intent(ParameterUtill.FINISH_PAGER_ACTIVITY_ACTION);
                                    mcontext.sendBroadcast(intent);
                                } else {
                                    imgadapter = new ImageAdapter(mcontext);
                                    pager.setAdapter(imgadapter);
                                    pager.setCurrentItem(0);
                                    pager.invalidate();
                                }
                                dialog.dismiss();
                            }

                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        loadImages();
    }

    /**
     * Hands the names still listed back to the caller under "test", with result code INDEX.
     */
    @Override
    public void finish() {
        setResult(INDEX, new Intent().putStringArrayListExtra("test", IMAGE_URLS_LIST));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the try keeps that from crashing onDestroy.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the launch extras into the static fields and rebuilds the pager from the file-name
     * extra. For "a.jpg,b.jpg" the list gets two names and two pages, while an empty string leaves
     * it empty and no page is shown. A missing bundle or file-name extra throws inside the try,
     * which prints the error and resets From.
     */
    public void loadImages() {
        try {
            Bundle extras = getIntent().getExtras();
            From = extras.getString("From");
            IMAGE_TYPE = extras.getString("IMAGE_TYPE");
            STATUS = extras.getString("Status", "");
            ImagePosition = extras.getInt("position");
            // A fresh list on each call, so calling again, as the permission path does, restores
            // any names deleted since launch.
            IMAGE_URLS_LIST = new ArrayList();

            String fileNames = getIntent().getExtras().getString(ParameterUtill.file_name);
            lead_id = getIntent().getExtras().getString(ParameterUtill.lead_id);
            Log.e("fileNames", "" + fileNames);

            if (!fileNames.equals("")) {
                IMAGE_URLS = fileNames.split(",");
                List<String> strings = Arrays.asList(IMAGE_URLS);
                // Arrays.asList is fixed-size, so its names are copied into the ArrayList that
                // delete can remove from.
                IMAGE_URLS_LIST.addAll(strings);
            }

            pager = (ViewPager) findViewById(R.id.pager);
            imgadapter = new ImageAdapter(ImagePagerFragment.this);
            pager.setAdapter(imgadapter);
            pager.setCurrentItem(ImagePosition);

        } catch (Exception e) {
            e.printStackTrace();
            From = "";

        }

    }
    //=============================================== SDCARD PERMISSION  =====================================================

    public void requestSDCardPermission(View view) {
        // Check if the storage permissions are already available.
        Log.i(TAG, "Show contacts button pressed. Checking permissions.");

        // Reloads directly only when both storage permissions are already granted. Otherwise the
        // request flow starts, and onRequestPermissionsResult reloads if the permissions are
        // granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            // Storage permissions have been granted. Load the images.
            Log.i(TAG,
                    "SDCARD permissions have already been granted. Displaying SDCARD details.");
            loadImages();

        } else {

            // Storage permissions have not been granted yet. Request them.
            Log.i(TAG,
                    "Contact permissions has NOT been granted. Requesting permissions.");
            requestSDCardPermissions();
        }
    }

    /**
     * Both branches use request code SD_CARD_IMAGE, which must match the check in
     * onRequestPermissionsResult. The rationale snackbar stays until OK is pressed.
     */
    private void requestSDCardPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // For example if the user has previously denied the permission.
            Log.i(TAG,
                    "Displaying contacts permission rationale to provide additional context.");

            // Display a SnackBar with a button to request the missing permission.
            Snackbar.make(mLayout, R.string.permission_sdcard_rationale,
                    Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request the permission
                    ActivityCompat.requestPermissions(ImagePagerFragment.this, PERMISSIONS_SD,
                            ParameterUtill.SD_CARD_IMAGE);
                }
            }).show();

        } else {

            // Request the permission. The result will be received in onRequestPermissionsResult().
            ActivityCompat.requestPermissions(this, PERMISSIONS_SD,
                    ParameterUtill.SD_CARD_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Other request codes are ignored and not passed on to the superclass.
        if (requestCode == ParameterUtill.SD_CARD_IMAGE) {
            // Request for SDCARD permission.
            Log.i(TAG, "Received response for SD Card permissions request.");

            // Check if all required permissions have been granted
            if (PermissionUtil.verifyPermissions(grantResults)) {
                // Permissions were granted. Load the images.
                Snackbar.make(mLayout, R.string.permision_available_sdcard,
                        Snackbar.LENGTH_SHORT)
                        .show();

                // A granted request reloads from the intent extras, just as
                // requestSDCardPermission does.
                loadImages();

            } else {
                // On denial only a snackbar is shown, and the pager keeps whatever loadImages
                // built earlier.
                Log.i(TAG, "SD permissions were NOT granted.");
                Snackbar.make(mLayout,R.string.permissions_not_granted,Snackbar.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Left empty, because the delete icon has its own listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Builds one page per name in IMAGE_URLS_LIST, reading the static list and STATUS at call time
     * rather than holding its own copy.
     */
    private class ImageAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        Context context;
        private DisplayImageOptions options;


        ImageAdapter(Context context) {

            inflater = LayoutInflater.from(context);
            this.context = context;
            // Display options for Universal Image Loader: fallback drawables for empty and failed
            // URIs, disk caching, exact scaling into RGB_565 bitmaps, EXIF orientation and a 300
            // ms fade-in.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.ic_empty)
                    .showImageOnFail(R.drawable.ic_error)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(300))
                    .build();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as its key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reads the static list live, so once the adapter is rebuilt the count reflects
            // deletions.
            return IMAGE_URLS_LIST.size();
        }




        @Override
        public Object instantiateItem(final ViewGroup view, int position) {


            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            // Building any page also hides the delete icon for finished statuses, so a completed
            // or reset set can only be viewed. Nothing in this class shows the icon again.
            if (STATUS.equalsIgnoreCase("Completed")||STATUS.equalsIgnoreCase("Reset")|| STATUS.equalsIgnoreCase("Complete")){
                DeleteIcon.setVisibility(View.GONE);
            }
            final File imageFile;
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);

            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
            Log.e("IMAGE_URLS[position]", IMAGE_URLS_LIST.get(position));
            // Names resolve to local files. When the file does not exist, the page gets no image
            // from this code.
            imageFile = CommonFunction.getFileLocation(context, IMAGE_URLS_LIST.get(position));

            Log.e("imageFile...", imageFile.toString());
            Log.e("position", position + "");
            if (imageFile.exists()) {
                imageView.setImageURI(Uri.fromFile(imageFile));
                imageView.setVisibility(View.VISIBLE);
            }

            // The layout is added at index 0 of the container and returned as the page key, which
            // isViewFromObject and destroyItem expect.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // True only for the layout returned by instantiateItem, since that view is its own
            // key.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * restoreState ignores what it receives and saveState returns null, so the pager keeps no
         * adapter state across recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
