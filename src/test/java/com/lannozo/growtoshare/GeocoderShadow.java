package com.lannozo.growtoshare;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder backend: an address line made from the coordinates, and a place name resolved to a
 * position near Bengaluru's centre that follows from the name. A test may have positions resolve to no address: an
 * empty list (no match) or null (no backend service). Out at sea (0, 0) there is no address.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    public static boolean noMatch;
    public static boolean noBackend;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Checked first: noBackend wins over noMatch.
        if (noBackend) {
            return null;
        }
        if (noMatch || latitude == 0 && longitude == 0) {
            return Collections.emptyList();
        }
        return Collections.singletonList(address(String.format(Locale.US, "%.4f, %.4f Main Road, Bengaluru", latitude, longitude), latitude, longitude));
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
        // A name always resolves to the same place. For example, hash 123456 gives 456 → latitude
        // 12.9956, and 123456 / 500 = 246 → longitude 77.5946. Each offset stays under 0.05°.
        int hash = Math.abs(name.toLowerCase(Locale.US).hashCode());
        listener.onGeocode(Collections.singletonList(address(name, 12.95 + hash % 500 / 10000.0, 77.57 + hash / 500 % 500 / 10000.0)));
    }

    private static Address address(String line, double latitude, double longitude) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        address.setFeatureName(line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }
}
