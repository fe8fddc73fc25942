// Stand-in for Play services maps Marker.
package com.google.android.gms.maps.model;

import android.widget.ImageView;

public class Marker {
    private final MarkerOptions options;
    private final ImageView view;

    public Marker(MarkerOptions options, ImageView view) {
        this.options = options;
        this.view = view;
    }

    public String getTitle() {
        return options.getTitle();
    }

    /**
     * Only stored: unlike Play services, the marker never becomes draggable.
     */
    public void setDraggable(boolean draggable) {
        options.draggable(draggable);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        view.setImageBitmap(icon.getBitmap());
    }
}
