// Stand-in for the CityPicker library (com.zaaach.citypicker): a plain dialog listing the located
// city and then the hot cities. Tapping a row calls onPick (the located row passes null when no
// city was located); the "重新定位" button calls onLocate, and locateComplete updates the located row.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private static final String TAG = "CityPicker";
    private static final CityPicker INSTANCE = new CityPicker();

    private FragmentManager fragmentManager;
    private boolean enableAnim;
    private int animStyle;
    private LocatedCity locatedCity;
    private int locateState;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;
    /** Rows of the dialog that is showing, if any. */
    private ArrayAdapter<String> rows;

    public static CityPicker getInstance() {
        return INSTANCE;
    }

    public CityPicker setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnim = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        locateState = hasName(city) ? LocateState.SUCCESS : LocateState.FAILURE;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities == null ? new ArrayList<HotCity>() : cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        if (fragmentManager != null) {
            new PickerDialog().show(fragmentManager, TAG);
        }
    }

    public void locateComplete(LocatedCity city, int state) {
        locatedCity = city;
        locateState = state;
        if (rows != null) {
            fillRows(rows);
        }
    }

    private static boolean hasName(City city) {
        return city != null && !TextUtils.isEmpty(city.getName());
    }

    /**
     * Lists only the located row and the hot cities. The library's picker also lists every city
     * from its own bundled data, with an index bar and search; none of that exists here.
     */
    private void fillRows(ArrayAdapter<String> adapter) {
        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.add(locateState == LocateState.SUCCESS && hasName(locatedCity)
                ? "当前定位：" + locatedCity.getName() : "当前定位：定位失败");
        for (HotCity city : hotCities) {
            adapter.add(city.getName());
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(int which) {
        if (onPickListener == null) {
            return;
        }
        if (which == 0) {
            onPickListener.onPick(0, locateState == LocateState.SUCCESS && hasName(locatedCity) ? locatedCity : null);
        } else {
            onPickListener.onPick(which, hotCities.get(which - 1));
        }
    }

    /** The dialog itself; it reads everything from the CityPicker instance. */
    public static class PickerDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final CityPicker picker = getInstance();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
            picker.fillRows(adapter);
            picker.rows = adapter;
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("选择城市")
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            picker.pick(which);
                        }
                    })
                    .setNeutralButton("重新定位", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (picker.onPickListener != null) {
                                picker.onPickListener.onLocate();
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            if (picker.enableAnim && picker.animStyle != 0 && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(picker.animStyle);
            }
            return dialog;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            getInstance().rows = null;
        }
    }
}
