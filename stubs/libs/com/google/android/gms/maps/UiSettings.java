// Stand-in for Play services maps UiSettings.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        // Only stored; this stub draws no location button.
        myLocationButtonEnabled = enabled;
    }
}
