/*
 * Shows four work-order tabs in a swipeable pager under a tab strip: upcoming, reset, completed
 * and cancelled. onCreate builds the tab list once for each fragment instance. onCreateView
 * inflates the layout and keeps the child fragment manager. onViewCreated then wires the pager and
 * links the tab strip on a later UI-thread pass. The Volley success callback can rebuild the same
 * pager from the saved root view, so it relies on onCreateView having run first.
 */
package com.telrara.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telrara.Activity.DashboardActivity;
import com.telrara.Adapter.TabPagerItem;
import com.telrara.Adapter.ViewPagerAdapter;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.R;
import com.telrara.interface_.VolleyCallback;

import java.util.ArrayList;
import java.util.List;

public class Tab_WorkorderFragment extends Fragment implements VolleyCallback {
    RequestQueue requestQueue;
    MenuItem synchMenuItem;
    FragmentManager childFragMang;
    /**
     * Filled only in onCreate, which runs once per instance, so a recreated view reuses the same
     * four entries instead of adding more.
     */
    private List<TabPagerItem> mTabs = new ArrayList<>();
    private View rootView;
    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab list must exist before onViewCreated sizes the pager from it, and the host must
        // be a DashboardActivity or the cast below fails.
        createTabPagerItem();
         // For Menu
        setHasOptionsMenu(true);
        ((DashboardActivity) getActivity()).setActionBarTitle("Service");

    }

    /**
     * The order of the adds is the tab order, and each title string is also passed to its page's
     * factory.
     */
    private void createTabPagerItem() {
        mTabs.add(new TabPagerItem(getString(R.string.Upcoming), WorkorderupcomingFragment.newInstance(getString(R.string.Upcoming))));
        mTabs.add(new TabPagerItem(getString(R.string.Reset), WorkorderResetFragment.newInstance(getString(R.string.Reset))));
        mTabs.add(new TabPagerItem(getString(R.string.Completed), WorkorderCompletedFragment.newInstance(getString(R.string.Completed))));

        mTabs.add(new TabPagerItem(getString(R.string.Cancelled), WorkorderCancelledFragment.newInstance(getString(R.string.Cancelled))));

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_document_tab, container, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A new request queue is created each time the view is created, using the host activity as
        // context.
        requestQueue = Volley.newRequestQueue(getActivity());
        // Kept so that onSuccess can build its adapter from this manager later.
        childFragMang = getChildFragmentManager();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        final ViewPager mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The limit equals the tab count (four), so every page stays alive while swiping instead
        // of being destroyed and rebuilt.
        mViewPager.setOffscreenPageLimit(mTabs.size());
        // The child manager makes the tab pages nested fragments owned by this one.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mTabs));

        final TabLayout mSlidingTabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSlidingTabLayout.setElevation(10.0f);
        }

        // The 1 ms delay runs setupWithViewPager on a later pass of the UI thread's message queue
        // rather than inside onViewCreated.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSlidingTabLayout.setupWithViewPager(mViewPager);
            }
        }, 1);
    }

    /**
     * Rebuilds the pager and adapter from rootView, so it must only be called after onCreateView.
     * The tabs are linked after a 3000 ms delay, and the strip gets elevation 1 instead of the 10
     * used in onViewCreated.
     */
    @Override
    public void onSuccess(boolean result) {


        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        mViewPager.setOffscreenPageLimit(mTabs.size());
        mViewPager.setAdapter(new ViewPagerAdapter(childFragMang, mTabs));

        final TabLayout mSlidingTabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSlidingTabLayout.setElevation(1.0f);
        }

        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSlidingTabLayout.setupWithViewPager(mViewPager);
            }
        }, 3000);

    }

    /**
     * The other two VolleyCallback methods take no action here.
     */
    @Override
    public void onSuccess(boolean result, SetupActions setupActions) {

    }

    @Override
    public void customOnSuccess(boolean result) {

    }

}
