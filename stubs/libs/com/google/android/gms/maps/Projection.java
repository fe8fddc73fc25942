// Stand-in for Play services maps Projection: Web-Mercator pixels (256 << zoom wide) around the camera target at the view centre.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public class Projection {
    private final LatLng target;
    private final double size;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.size = 256 * Math.pow(2, zoom);
        this.width = width;
        this.height = height;
    }

    /**
     * Assumes a map with no bearing or tilt, unlike Play services, whose projection follows both.
     */
    public LatLng fromScreenLocation(Point point) {
        double sin = Math.sin(Math.toRadians(target.latitude));
        double x = (target.longitude + 180) / 360 * size + point.x - width / 2.0;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size + point.y - height / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }
}
