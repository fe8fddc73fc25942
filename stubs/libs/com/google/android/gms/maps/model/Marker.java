// Stand-in for Play services maps Marker.
package com.google.android.gms.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setDraggable(boolean draggable) {
        options.draggable(draggable);
    }
}
