/*
 * Stand-in for the Baidu location SDK, which no registry serves: the location device. start()
 * reports a fixed test position to every registered listener, on the main looper (again every
 * scan span while started, if the option's span is 1000 ms or more). The position comes from
 * system properties: location.latitude (default 39.9042), location.longitude (default 116.4074),
 * location.locType (default 161, a network fix; an error type such as 62 or 167 reports no
 * position) and location.address (default empty). Own code, written from the app's calls.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation(
                    Integer.parseInt(System.getProperty("location.locType", "161")),
                    Double.parseDouble(System.getProperty("location.latitude", "39.9042")),
                    Double.parseDouble(System.getProperty("location.longitude", "116.4074")),
                    System.getProperty("location.address", ""));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            mainHandler.post(report);
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(report);
    }
}
