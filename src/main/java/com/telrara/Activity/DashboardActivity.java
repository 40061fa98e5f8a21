/*
 * Runs the signed-in user's main screen: a navigation drawer, a row of six icon buttons and one
 * frame whose fragment changes with the chosen section. onCreate gets the Firebase auth instance,
 * then getview builds the views, fills the drawer header and shows home through displayView.
 * Drawer entries and icon taps share one pattern: set the static backState to 1, queue pops of the
 * back stack, replace the frame, retitle the toolbar and swap icon drawables. onBackPressed uses
 * backState to choose between showing home again and going to the launcher. Logout signs out and
 * opens LoginActivity.
 */
package com.telrara.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.Fragment.AgreementDocumentFragment;
import com.telrara.Fragment.ChangePasswordFragment;
import com.telrara.Fragment.FilterFragment;
import com.telrara.Fragment.HomeFragment;
import com.telrara.Fragment.Tab_TaskFragment;
import com.telrara.Fragment.Tab_TransactionFragment;
import com.telrara.Fragment.Tab_WorkorderFragment;
import com.telrara.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

/**
 * The activity serves both as a click listener for the six icons and as a drawer item listener,
 * though setupDrawerContent later installs a separate listener for drawer items.
 */
public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Static, so it always points at the toolbar of the instance that last ran getview, and it is
     * null until getview first runs.
     */
    public static Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    DrawerLayout drawer;
    NavigationView navigationView;
    private Fragment fragment;
    String date,incase,sharedPrefTokenId;
    /**
     * Section icons; each switch path sets one of them to its highlighted drawable, and home to
     * home_grey when home is not the target, so the row shows which section fills the frame.
     */
    ImageView document,home,filter,services,task,transaction;
    LinearLayout linear;
    BroadcastReceiver broadcastReceiver;

    /**
     * Drives onBackPressed: every navigation sets it to 1, and the first back press on a section
     * sets it to 0. Being static, it keeps its value when the activity is recreated in the same
     * process.
     */
    public static int backState=1;

    /**
     * Assigned in onCreate before getview, because both the drawer header and the logout entry
     * read the current user through it.
     */
    FirebaseAuth mFirebaseAuth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_dashboard);
        //Get Firebase auth instance
        mFirebaseAuth = FirebaseAuth.getInstance();
        // Must follow setContentView, since every findViewById in getview searches the layout that
        // call inflates.
        getview();
    }

    private void getview() {

        linear = (LinearLayout)findViewById(R.id.linear);

        document =(ImageView)findViewById(R.id.document);
        document.setOnClickListener(this);
        home =(ImageView) findViewById(R.id.home);
        home.setOnClickListener(this);
        filter =(ImageView)findViewById(R.id.filter);
        filter.setOnClickListener(this);
        services=(ImageView) findViewById(R.id.services);
        services.setOnClickListener(this);
        task = (ImageView)findViewById(R.id.task);
        task.setOnClickListener(this);
        transaction = (ImageView)findViewById(R.id.transaction);
        transaction.setOnClickListener(this);
        navigationView =(NavigationView)findViewById(R.id.nav_view);
        // A null tint list makes the drawer show its menu icons in their own drawable colours
        // instead of one tint.
        navigationView.setItemIconTintList(null);


        // Needs navigationView, assigned just above, to inflate the header into, and mFirebaseAuth
        // from onCreate.
        SetUserProfileInfo();

        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

         // The toggle connects the drawer to the toolbar's navigation button; the two strings are
         // the accessibility descriptions announced when the drawer opens and closes.
         toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The toggle's indicator and the toolbar's navigation icon are both set to the same
        // drawable, so the button keeps that icon whatever state syncState applies.
        toggle.setHomeAsUpIndicator(R.drawable.navigation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawer.setDrawerListener(toggle);
        // syncState makes the indicator match whether the drawer is currently open, which matters
        // when the activity is restored with the drawer already open.
        toggle.syncState();



        toolbar.setNavigationIcon(R.drawable.navigation);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));




        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // Runs last among the setup calls because it uses toolbar, drawer and all six icon views
        // assigned above.
        displayView();

        // addDrawerListener adds to the toggle registered earlier, so the toggle and this listener
        // both get drawer events.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The linear layout is hidden while the drawer is open and shown again when it
                // closes.
                linear.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                linear.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {


            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles taps on the toolbar's home button by opening or closing the drawer,
        // and the tap is consumed.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Resets the screen to home: installs the drawer listener, puts a fresh HomeFragment in the
     * frame, closes the drawer and restores the default icons. It is called from getview and from
     * onBackPressed.
     */
    private void displayView() {

        // This runs after getview has set the activity itself as the drawer item listener.
        // NavigationView keeps one listener, so the anonymous listener installed here is the one
        // that handles drawer items from then on.
        setupDrawerContent(navigationView);


        Log.e("onBackpress","displayview");
        Fragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        toolbar.setTitle(R.string.Dashboard);

        // replace without addToBackStack, so showing home never adds an entry that a later back
        // press would pop.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();


        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }



        // Default icon set: home shows its highlighted drawable and every other icon its plain
        // one.
        home.setImageResource(R.drawable.home);
        document.setImageResource(R.drawable.document);
        filter.setImageResource(R.drawable.filter);
        services.setImageResource(R.drawable.services);
        transaction.setImageResource(R.drawable.transaction);
        task.setImageResource(R.drawable.task);

    }

    /**
     * popBackStack is asynchronous, so the entry count does not fall while the loop runs. The loop
     * therefore queues one pop per entry present at the start; with 3 entries it queues 3 pops.
     * These run before a replace that callers commit afterwards, because pending fragment
     * operations run in the order they were queued.
     */
    public static void ClearAllFragment(FragmentManager fragmentManager) {
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }


    }

    private void setupDrawerContent(NavigationView navigationView) {

        // Each case follows the same steps: reset backState, clear the back stack, replace the
        // frame with a tagged fragment, then retitle the toolbar and update icons. Change password
        // retitles only, and logout leaves the frame alone.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Marks the chosen entry as checked in the drawer menu; the drawer is
                        // closed before the fragment swap.
                        menuItem.setChecked(true);
                        drawer.closeDrawers();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // This local transaction hides the ImageView field of the same name, so
                        // the cases reach the icon through DashboardActivity.this.transaction.
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        switch (menuItem.getItemId()) {

                            case R.id.nav_dashboard:
                                // Leaving a section through the drawer sets backState to 1, so the
                                // next back press returns to home instead of leaving the app.
                                backState = 1;
                                ClearAllFragment(fragmentManager);
                                if (transaction != null) {
                                    transaction.replace(R.id.frame, new HomeFragment(), "Dashboard").commit();
                                }


                                home.setImageResource(R.drawable.home);
                                document.setImageResource(R.drawable.document);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services);
                                // Refers to the transaction icon field, not the local
                                // FragmentTransaction declared above.
                                DashboardActivity.this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task);
                                toolbar.setTitle(R.string.Dashboard);

                                break;

                            case R.id.nav_documents:
                                backState = 1;
                                ClearAllFragment(fragmentManager);

                                if (transaction != null) {
                                    // The tag is given in the replace call, so the fragment can be
                                    // found by it later with findFragmentByTag.
                                    transaction.replace(R.id.frame, new AgreementDocumentFragment(), "Documents").commit();
                                }

                                toolbar.setTitle(R.string.Documents);


                                home.setImageResource(R.drawable.home_grey);
                                document.setImageResource(R.drawable.document_new);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services);
                                DashboardActivity.this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task);



                                break;

                            case R.id.nav_transaction:
                                backState = 1;
                                ClearAllFragment(fragmentManager);


                                if (transaction != null) {
                                    transaction.replace(R.id.frame, new Tab_TransactionFragment(), "Transaction").commit();
                                }

                                toolbar.setTitle(R.string.Transactions);

                                home.setImageResource(R.drawable.home_grey);
                                document.setImageResource(R.drawable.document);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services);
                                DashboardActivity.this.transaction.setImageResource(R.drawable.transaction_new);
                                task.setImageResource(R.drawable.task);


                                break;

                            case R.id.nav_workorder:
                                backState = 1;
                                ClearAllFragment(fragmentManager);


                                if (transaction != null) {
                                    // The workorder fragment gets the tag "Service" here, while
                                    // the services icon in onClick uses "Workorder" for the same
                                    // fragment class.
                                    transaction.replace(R.id.frame, new Tab_WorkorderFragment(), "Service").commit();
                                }

                                toolbar.setTitle(R.string.Workorders);

                                home.setImageResource(R.drawable.home_grey);
                                document.setImageResource(R.drawable.document);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services_new);
                                DashboardActivity.this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task);
                                break;

                            case R.id.nav_task:
                                backState = 1;
                                ClearAllFragment(fragmentManager);


                                if (transaction != null) {
                                    transaction.replace(R.id.frame, new Tab_TaskFragment(), "Task").commit();
                                }

                                toolbar.setTitle(R.string.My_Tasks);


                                home.setImageResource(R.drawable.home_grey);
                                document.setImageResource(R.drawable.document);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services);
                                DashboardActivity.this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task_new);






                                break;

                            // Only the frame and title change here, so the icon row keeps whatever
                            // highlight it had before.
                            case R.id.nav_changepassword:
                                backState = 1;
                                ClearAllFragment(fragmentManager);


                                if (transaction != null) {
                                    transaction.replace(R.id.frame, new ChangePasswordFragment(), "ChangePassword").commit();
                                }

                                toolbar.setTitle(R.string.ChangePassword);

                                break;

                            case R.id.nav_logout:

                                //sign out method
                                mFirebaseAuth.signOut();
                                // The listener is never registered with FirebaseAuth. It is built
                                // and then called once by hand, so its code runs only for this
                                // logout.
                                FirebaseAuth.AuthStateListener authListener = new FirebaseAuth.AuthStateListener() {
                                    @Override
                                    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                                        FirebaseUser user = firebaseAuth.getCurrentUser();
                                        if (user == null) {
                                            // With remember_me stored as "checked", the saved
                                            // preferences are kept for the next login; any other
                                            // value clears them first.
                                            if (SharedPreferencesUtility.getSharedPrefer(DashboardActivity.this, "remember_me").equalsIgnoreCase("checked")) {
                                                Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                                finish();

                                            } else {
                                                SharedPreferences preferences = getSharedPreferences(SharedPreferencesUtility.PREF_FILE_NAME, Context.MODE_APPEND);
                                                SharedPreferences.Editor editor = preferences.edit();
                                                // clear removes every key in the preference file,
                                                // remember_me included, and commit writes the change
                                                // synchronously before LoginActivity starts.
                                                editor.clear();
                                                editor.commit();

                                                Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                                // finish removes the dashboard, so going back from
                                                // LoginActivity does not return to it.
                                                finish();

                                            }
                                        }
                                    }
                                };
                                // check the authentication state right away
                                authListener.onAuthStateChanged(mFirebaseAuth);

                                break;


                        }
                        return true;
                    }
                });
    }

    @Override
    public void onBackPressed() {

        Log.e("fragments back clont","-->"+getSupportFragmentManager().getBackStackEntryCount());

        // An open drawer is closed first; with backState 0 a back press then goes to the launcher.
        if(backState==0 && !drawer.isDrawerOpen(GravityCompat.START)) {
            // The launcher is started without finishing this activity, so the app stays in its
            // task and comes back on the same screen.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();

        } else {

            // Example: on Documents, backState is 1, so the first back press shows home and sets
            // it to 0; a second press with the drawer closed goes to the launcher.
            backState = 0;
            displayView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onBackpress","onDestroy");


    }


    /**
     * Fills the drawer header from the current Firebase user: display name, email and photo.
     * Tapping the photo opens ProfileActivity. An exception anywhere is caught and printed, and
     * the steps after it are skipped.
     */
    private void SetUserProfileInfo() {

        try {
            // inflateHeaderView adds a new header each time it is called, so this method runs once
            // per getview.
            View headerView = navigationView.inflateHeaderView(R.layout.nav_header);
            FirebaseUser user = mFirebaseAuth.getCurrentUser();
            // If no user is signed in, user is null and this call throws, which sends control to
            // the catch at the end with the header left empty.
            Log.e("email",user.getEmail());

            // String.valueOf on a null photo Uri gives the text "null", so the check below tests
            // for that string as well as the empty one.
            String profileImage = String.valueOf(user.getPhotoUrl());
            CircularImageView view = (CircularImageView) headerView.findViewById(R.id.header_imageView);
            final TextView mnameTextView = (TextView) headerView.findViewById(R.id.header_name);
            mnameTextView.setText(user.getDisplayName());
            final TextView mmailTextView = (TextView) headerView.findViewById(R.id.header_email);
            mmailTextView.setText(user.getEmail());
            Log.e("ProfileImage--->", "-->" + profileImage);
            if ((profileImage.equals("null") || profileImage.equals(""))) {

            } else {
                // Picasso shows the placeholder while the image loads and writes the result into
                // the circular view.
                Picasso.with(DashboardActivity.this)
                        .load(profileImage)
                        .placeholder(R.drawable.ic_launcher_background)
                        .into(view);
            }
            // The click listener is set even when no photo was loaded, so the placeholder view
            // also opens the profile.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent profileIntent = new Intent(DashboardActivity.this, ProfileActivity.class);
                    startActivity(profileIntent);
                }
            });


            ImageView upDownImage = (ImageView) headerView.findViewById(R.id.up_down_image);
            LinearLayout accountList = (LinearLayout) headerView.findViewById(R.id.account_list);


        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    /**
     * Swaps in the fragment field when it is set, checks the item and closes the drawer; returning
     * true shows the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Handle navigation view item clicks here.

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
            item.setChecked(true);


        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Sets the title on the support action bar, which is the toolbar installed in getview.
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Handles the six icon buttons. Each case resets backState, queues a back stack clear,
     * replaces the frame and highlights the tapped icon. Unlike the drawer listener, the icon
     * changes happen inside the null check, and the title is set after it.
     */
    @Override
    public void onClick(View view) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The local FragmentTransaction hides the ImageView field transaction, so this.transaction
        // is used below for the icon.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

                switch (view.getId()) {
                    case R.id.home:
                            backState = 1;
                            ClearAllFragment(fragmentManager);
                            if (transaction != null) {
                                transaction.replace(R.id.frame, new HomeFragment(), "Dashboard").commit();
                                home.setImageResource(R.drawable.home);
                                document.setImageResource(R.drawable.document);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services);
                                this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task);
                            }
                        toolbar.setTitle(R.string.Dashboard);
                        break;

                    case R.id.document:
                            backState=1;
                            ClearAllFragment(fragmentManager);
                            if (transaction != null) {
                                transaction.replace(R.id.frame, new AgreementDocumentFragment(), "Documents").commit();
                                document.setImageResource(R.drawable.document_new);
                                home.setImageResource(R.drawable.home_grey);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services);
                                this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task);
                            }
                        toolbar.setTitle(R.string.Documents);
                        break;

                    // The filter screen can be reached only from this icon; the drawer has no
                    // entry that opens FilterFragment.
                    case R.id.filter:
                            backState=1;
                            ClearAllFragment(fragmentManager);
                            if (transaction != null) {
                                transaction.replace(R.id.frame, new FilterFragment(), "Filter").commit();
                                document.setImageResource(R.drawable.document);
                                home.setImageResource(R.drawable.home_grey);
                                filter.setImageResource(R.drawable.filter_new);
                                services.setImageResource(R.drawable.services);
                                this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task);
                            }
                        toolbar.setTitle(R.string.Filter);
                        break;

                    case R.id.services:
                            backState=1;
                            ClearAllFragment(fragmentManager);
                            if (transaction != null) {
                                transaction.replace(R.id.frame, new Tab_WorkorderFragment(), "Workorder").commit();
                                document.setImageResource(R.drawable.document);
                                home.setImageResource(R.drawable.home_grey);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services_new);
                                this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task);
                            }
                        toolbar.setTitle(R.string.Workorders);
                        break;

                    case R.id.transaction:
                            backState=1;
                            ClearAllFragment(fragmentManager);

                            if (transaction != null) {
                                transaction.replace(R.id.frame, new Tab_TransactionFragment(), "Transaction").commit();
                                document.setImageResource(R.drawable.document);
                                home.setImageResource(R.drawable.home_grey);
                                filter.setImageResource(R.drawable.filter);
                                services.setImageResource(R.drawable.services);
                                this.transaction.setImageResource(R.drawable.transaction_new);
                                task.setImageResource(R.drawable.task);
                            }

                            toolbar.setTitle(R.string.Transactions);

                        break;

                    case R.id.task:
                            backState=1;
                            ClearAllFragment(fragmentManager);

                            if (transaction != null) {
                                transaction.replace(R.id.frame, new Tab_TaskFragment(), "Task").commit();
                                document.setImageResource(R.drawable.document);
                                filter.setImageResource(R.drawable.filter);
                                home.setImageResource(R.drawable.home_grey);
                                services.setImageResource(R.drawable.services);
                                this.transaction.setImageResource(R.drawable.transaction);
                                task.setImageResource(R.drawable.task_new);
                            }
                            // This sets R.string.Task, while the drawer's task entry sets
                            // R.string.My_Tasks for the same fragment.
                            toolbar.setTitle(R.string.Task);

                        break;

                }

    }
}
