// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation).
// It hands on what Android's LocationManager knows (GPS, else NETWORK); a Robolectric test sets
// that through ShadowLocationManager. Like a real location service, which takes time to get a
// fix, the first fix reaches the listener on the main looper after the request's interval, then
// once per interval until removeUpdates; with no position the listener gets ERROR_UNKNOWN.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<TencentLocationListener, Runnable>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Only onLocationChanged is called; the Tencent SDK also calls onStatusUpdate when the GPS,
     * Wi-Fi or cell state changes.
     */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable update = new Runnable() {
            @Override
            public void run() {
                Location location = lastKnownLocation();
                handler.postDelayed(this, request.getInterval());
                if (location != null) {
                    listener.onLocationChanged(new TencentLocation(location), TencentLocation.ERROR_OK, "OK");
                } else {
                    listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location available");
                }
            }
        };
        synchronized (updates) {
            updates.put(listener, update);
        }
        handler.postDelayed(update, request.getInterval());
        // Always 0; the Tencent SDK returns a non-zero code when it can't register the request,
        // for example with a wrong key in the manifest.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable update;
        synchronized (updates) {
            update = updates.remove(listener);
        }
        if (update != null) {
            handler.removeCallbacks(update);
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
