// Stand-in for Google Maps (a map renderer, not served here): each marker shows as a line of text.
package com.google.android.gms.maps;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private final LinearLayout markers;

    GoogleMap(LinearLayout markers) {
        this.markers = markers;
    }

    public void addMarker(MarkerOptions options) {
        TextView marker = new TextView(markers.getContext());
        marker.setText(options.getTitle());
        markers.addView(marker);
    }

    public void clear() {
        markers.removeAllViews();
    }
}
