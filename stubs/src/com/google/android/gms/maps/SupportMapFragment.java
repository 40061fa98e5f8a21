// Stand-in for Google Maps (a map renderer, not served here): a plain view that lists the map's markers.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SupportMapFragment extends Fragment {
    private LinearLayout markers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        markers = new LinearLayout(getActivity());
        markers.setOrientation(LinearLayout.VERTICAL);
        return markers;
    }

    /** The map is ready once the fragment has its view. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(new GoogleMap(markers));
            }
        });
    }
}
