// Stand-in for the Baidu location SDK (com.baidu.location): a location result. The stand-in has no
// positioning device, so every result it hands out is a failed locate with no city.
package com.baidu.location;

public class BDLocation {

    public static final int TypeServerError = 167;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    /**
     * Always null here; the SDK gives the city when an address was requested.
     */
    public String getCity() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCityCode() {
        return null;
    }
}
