// Stand-in for the CityPicker library (com.zaaach.citypicker): the outcome of a locate, as passed to
// CityPicker.locateComplete (132 success, 321 failure, as the app's callers also write them).
package com.zaaach.citypicker.model;

public class LocateState {

    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;
}
