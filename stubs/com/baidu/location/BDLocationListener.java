/*
 * Stand-in for the Baidu location SDK, which no registry serves: the callback that
 * LocationClient calls with each location fix. Own code, written from the app's calls.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
