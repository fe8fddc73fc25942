package com.lannozo.growtoshare;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lannozo.growtoshare.server.ReplacementServer;

/**
 * The app under Robolectric, with the replacement server on this machine: the settings point the app at it
 * (growtoshare.server) and send the weather call to its weather stand-in (http.proxyHost/http.proxyPort).
 * Install-time permissions are granted as a device grants them. The Facebook SDK binds to Play services' advertising-id service, which this host lacks: declared unbindable
 * before AppController.onCreate, as on a device without Play services.
 */
public class TestApp extends AppController {
    /**
     * Port 0 takes a free port. The field is static, so every test in the JVM shares one server.
     */
    public static final ReplacementServer SERVER = ReplacementServer.start(0);

    static {
        // Runs when the class loads, before any instance exists, so the properties are set when
        // the app first reads them.
        System.setProperty("growtoshare.server", SERVER.baseUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(SERVER.port()));
    }

    @Override
    public void onCreate() {
        // Must precede super.onCreate, where the Facebook SDK starts and tries to bind.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
