/*
 * Hosts a two-tab pager. onCreate fills mTabs with an agreements list and an other-documents list.
 * onViewCreated binds a ViewPager to an adapter over those tabs, then links the TabLayout to it on
 * a posted task. onCreateView keeps rootView and the child fragment manager so that the
 * onSuccess(boolean) callback can later rebuild the same pager with a new adapter, while the other
 * two callback methods do nothing.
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
import com.telrara.Adapter.TabPagerItem;
import com.telrara.Adapter.ViewPagerAdapter;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.R;
import com.telrara.interface_.VolleyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * AgreementDocumentFragment holds the Agreement/Document tabs
 *
 * List of Agreements pending to be signed
 * @see PendingAgreementlist
 * List of other documents pending to be signed
 * @see PendingDocumentlist
 */


public class AgreementDocumentFragment extends Fragment implements VolleyCallback {

    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";

    /**
     * Filled once per instance in onCreate with two entries; its size sets the pager's offscreen
     * limit, and the same list backs every ViewPagerAdapter built in this class.
     */
    private List<TabPagerItem> mTabs = new ArrayList<>();

    /**
     * Assigned only by onSuccess(boolean); onViewCreated works through a local variable of the
     * same name and leaves this field untouched.
     */
    private ViewPager mViewPager;
    /**
     * Captured in onCreateView; onSuccess(boolean) builds its adapter on it.
     */
    FragmentManager childFragMang;
    private View rootView;
    RequestQueue requestQueue;
    MenuItem synchMenuItem;
    int REQUEST_COUNT = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTabPagerItem();
        setHasOptionsMenu(true);

    }

    private void createTabPagerItem() {
        // The first tab uses the Agreements string as both title and fragment argument, while the
        // second shows otherDocuments as its title but passes the Documents string to
        // PendingDocumentlist.
        mTabs.add(new TabPagerItem(getString(R.string.Agreements), PendingAgreementlist.newInstance(getString(R.string.Agreements))));
        mTabs.add(new TabPagerItem(getString(R.string.otherDocuments), PendingDocumentlist.newInstance(getString(R.string.Documents))));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_document_tab, container, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        requestQueue = Volley.newRequestQueue(getActivity());
        childFragMang = getChildFragmentManager();

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final ViewPager mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // With two tabs the limit is 2, more than the single neighbouring page, so both list
        // fragments stay created while the user swipes between them.
        mViewPager.setOffscreenPageLimit(mTabs.size());
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle
        // rather than to the activity's.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mTabs));
        final TabLayout mSlidingTabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mSlidingTabLayout.setElevation(10);

        //"setupWithViewPager" is called after 1 millisecond
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // setupWithViewPager reads its tab titles from the adapter, so it has to run after
                // setAdapter; the post moves it to a later turn of the main thread, after
                // onViewCreated has returned.
                mSlidingTabLayout.setupWithViewPager(mViewPager);
            }
        }, 1);
    }

    /**
     * Rebuilds the pager from rootView with a fresh adapter over the same tabs, lowers the tab bar
     * elevation from 10 to 1 and relinks the tabs after 3000 ms. It depends on rootView, so it
     * only works once onCreateView has run.
     */
    @Override
    public void onSuccess(boolean result) {
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        mViewPager.setOffscreenPageLimit(mTabs.size());
        mViewPager.setAdapter(new ViewPagerAdapter(childFragMang, mTabs));
        final TabLayout mSlidingTabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mSlidingTabLayout.setElevation(1);

        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSlidingTabLayout.setupWithViewPager(mViewPager);
            }
        }, 3000);
    }

    /**
     * Left empty, so results delivered through this hook or customOnSuccess change nothing on this
     * screen.
     */
    @Override
    public void onSuccess(boolean result, SetupActions setupAction) {


    }


    @Override
    public void customOnSuccess(boolean result) {

    }


}
