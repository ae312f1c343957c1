/*
 * Fetches the advertising ID and the fused location client on a background thread started from the
 * app handler. All results go into static fields shared by every instance. `getLocation` returns
 * the cached location at once and asks the client for a newer one, which a success listener stores
 * later. Until the background setup finishes, the client is null and calls only return the cache.
 */
package smartadserver.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import log.Logger;

/**
 * A lite proxy to frameworks location services
 */
public class LocationProvider {

    public static FusedLocationProviderClient locationClient = null;
    public static Location lastLocation = null;
    public static AdvertisingIdClient.Info advertisingIdInfo = null;
    public static final String logTag = "";


    public LocationProvider(final Context context) {

        // The handler task spawns a thread, so the blocking advertising-ID call runs off the
        // handler's thread.
        AppContextHolder.getHandler().post(new Runnable() {

            @Override
            public void run() {
                new Thread(new Runnable() {

                    public void run() {
                        try {
                            // Holding this instance's lock makes a concurrent `getLocation` on the
                            // same instance wait until setup is done.
                            synchronized (LocationProvider.this) {
                                long start;
                                start = System.currentTimeMillis();

                                try {
                                    // Explicit call to getAdvertisingIdInfo to prefetch its value
                                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                                    Logger.getInstance().logDebug(logTag, "Retrieved Google Advertising id in : " + (System.currentTimeMillis() - start) + "");
                                } catch (Exception e) {
                                    // An advertising-ID failure is only logged, and location setup
                                    // still proceeds.
                                    Logger.getInstance().logWarning("Can not retrieve Google Advertising id due to exception: " + e.getMessage());
                                }

                                locationClient = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
                                getLocation();
                            }
                        } catch (NoClassDefFoundError error) {
                            String errorMessage = error.getMessage();
                            final String m = "Missing Google play services framework : " + (errorMessage == null ? error.toString() : errorMessage);
                            Logger.getInstance().logWarning(m);

                        } catch (Throwable e) {
                            // Nothing is rethrown, so after any failure the static client stays
                            // null and `getLocation` returns only the cache.
                            Logger.getInstance().logWarning("Can not initialize FusedLocationProviderClient : " + e.toString());
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Returns the last known location of Google Play services fused location services and requests an asynchronous
     * update of it. If no location has been acquired for now, this method returns null.
     *
     * @return the last known location from Google Play Services or null if none has been known for now.
     */
    @SuppressLint("MissingPermission")
    public synchronized Location getLocation() {
        // Captured here so the listener can log the elapsed time when the result arrives.
        final long startTime = System.currentTimeMillis();

        if (locationClient != null) {
            Task<Location> locationResult = locationClient.getLastLocation();

            if (locationResult != null) {

                // The listener overwrites the cached location with whatever the task delivers,
                // including null.
                locationResult.addOnSuccessListener(new OnSuccessListener<Location>() {

                    @Override
                    public void onSuccess(Location location) {
                        synchronized (this) {
                            lastLocation = location;

                            Logger.getInstance().logDebug(logTag, "Took " + (System.currentTimeMillis() - startTime) + "ms to fetch location " + location);
                        }
                    }
                });
            }
        }

        // Returned before the listener runs, so the value comes from an earlier request or is
        // null.
        return lastLocation;
    }
}
