/*
 * Stand-in for the Baidu location SDK, which no registry serves: one location fix, as
 * LocationClient hands it to its listeners. A fix of an error type carries Double.MIN_VALUE
 * (4.9E-324) as latitude and longitude. Own code, written from the app's calls.
 */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final String time;
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(int locType, double latitude, double longitude, String addrStr) {
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        this.locType = locType;
        boolean fixed = locType == TypeGpsLocation || locType == TypeNetWorkLocation
                || locType == TypeOffLineLocation;
        this.latitude = fixed ? latitude : Double.MIN_VALUE;
        this.longitude = fixed ? longitude : Double.MIN_VALUE;
        this.addrStr = fixed ? addrStr : null;
    }

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return 30f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0d;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** 0: operator unknown. */
    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return addrStr;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
