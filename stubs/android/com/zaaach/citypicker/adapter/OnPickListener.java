// Stand-in for the CityPicker library (com.zaaach.citypicker): told which city was picked (null for
// the located entry when no city was located) or that the user asked to locate again.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();
}
