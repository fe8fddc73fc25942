// Stand-in for Play services LocationServices.
package com.google.android.gms.location;

public class LocationServices {
    /**
     * API is a bare Object here, where Play services exposes an Api instance.
     */
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();
}
