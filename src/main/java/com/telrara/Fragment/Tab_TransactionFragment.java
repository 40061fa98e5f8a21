/*
 * Hosts three transaction tabs, backed by TransactionFragment, TransactionFragment_receive and
 * TransactionFragment_credit, in a ViewPager with a TabLayout strip. onCreate fills mTabs once,
 * and onViewCreated attaches a ViewPagerAdapter built on the child fragment manager, then ties the
 * strip to the pager on a later main-thread turn. onSuccess, called through VolleyCallback,
 * rebuilds that setup from the saved root view and ties the strip after 3000 ms.
 */
package com.telrara.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.telrara.Adapter.TabPagerItem;
import com.telrara.Adapter.ViewPagerAdapter;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.R;
import com.telrara.interface_.VolleyCallback;

import java.util.ArrayList;
import java.util.List;

public class Tab_TransactionFragment extends Fragment implements VolleyCallback {

    /**
     * Stored in onCreateView so the adapter made in onSuccess uses the same child manager that
     * already holds the tab fragments.
     */
    FragmentManager childFragMang;
    private View rootView;
    RequestQueue requestQueue;
    /**
     * Filled once for each instance and shared by every adapter made afterwards, so each rebuild
     * shows the same three fragment objects.
     */
    private List<TabPagerItem> mTabs = new ArrayList<TabPagerItem>();
    private ViewPager mViewPager;
    MenuItem synchMenuItem;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so a recreated view does not append a second set of tabs; the fragment
        // is attached at this point, so getString can read the resources.
        createTabPagerItem();
        setHasOptionsMenu(true);


    }



    private void createTabPagerItem() {

        mTabs.add(new TabPagerItem(getString(R.string.Invoice), TransactionFragment.newInstance(getString(R.string.Invoice))));
        mTabs.add(new TabPagerItem(getString(R.string.ReceivePayment),TransactionFragment_receive.newInstance(getString(R.string.ReceivePayment))));
        mTabs.add(new TabPagerItem(getString(R.string.Creditmemo), TransactionFragment_credit.newInstance(getString(R.string.Creditmemo))));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_transaction_tab, container,false);
        // Sets the root to match its parent in width and height, overriding the params produced by
        // inflation.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);

        requestQueue = Volley.newRequestQueue(getActivity());
        childFragMang = getChildFragmentManager();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final ViewPager mViewPager = view.findViewById(R.id.viewPager);
        // A limit equal to the tab count keeps all three tab fragments' views alive: from any
        // page, the other two are within three pages.
        mViewPager.setOffscreenPageLimit(mTabs.size());
       // Nested tab fragments belong to the child fragment manager, not the activity's.
       mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),mTabs));

        final TabLayout mSlidingTabLayout = view.findViewById(R.id.tabLayout);

        // setElevation was added in API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSlidingTabLayout.setElevation(10);
        }
                // Posting with a 1 ms delay runs the link on a later main-thread loop turn, once
                // the current view creation has returned.
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSlidingTabLayout.setupWithViewPager(mViewPager);
                    }
                }, 1);

    }


    /**
     * Depends on rootView and childFragMang set in onCreateView, so it needs the view to exist; it
     * reuses mTabs and keeps the found pager in the mViewPager field.
     */
    @Override
    public void onSuccess(boolean Response) {
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        mViewPager.setOffscreenPageLimit(mTabs.size());
        mViewPager.setAdapter(new ViewPagerAdapter(childFragMang,mTabs));

        final TabLayout mSlidingTabLayout = (TabLayout)rootView.findViewById(R.id.tabLayout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSlidingTabLayout.setElevation(1);
        }
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSlidingTabLayout.setupWithViewPager(mViewPager);
            }
        }, 3000);
    }


    @Override
    public void customOnSuccess(boolean Response) {

    }

    @Override
    public void onSuccess(boolean Response, SetupActions account) {

    }


}
