/*
 * Loads a three-level province, city and county list from a JSON asset on a background thread. On
 * the main thread it shows three linked NumberPicker columns in a dialog. Changing the province
 * reloads the cities and counties, and changing the city reloads the counties, always selecting
 * the first entry. OK reports the selected areas to the callback; a read or parse failure, or an
 * empty file, reports onAddressInitFailed. The hide flags and the callback must be set before
 * execute.
 */
package com.ixrotro.sport.widget.dialog;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * 省市区选择: 后台读取 assets 中的地区数据 (ASSET_FILE, 省-市-区三级 JSON: areaId、areaName、
 * cities、counties), 读完后弹出三列选择框, 确定后回调所选的省、市、区 (隐藏区一列时区为 null)
 */
public class AddressPickTask extends AsyncTask<Void, Void, ArrayList<Province>> {

    private static final String ASSET_FILE = "city.json";

    private final Activity activity;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private Callback callback;

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(Void... params) {
        ArrayList<Province> provinces = new ArrayList<>();
        // The asset stream is closed by try-with-resources, even when parsing fails.
        try (InputStream in = activity.getAssets().open(ASSET_FILE)) {
            // Reads the whole asset into memory in 8 KB chunks, then decodes it as UTF-8 text.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceJson = provinceArray.getJSONObject(i);
                Province province = fill(new Province(), provinceJson);
                // A province without a "cities" array gets no cities rather than failing. The same
                // rule applies to counties.
                JSONArray cityArray = provinceJson.optJSONArray("cities");
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject cityJson = cityArray.getJSONObject(j);
                    City city = fill(new City(), cityJson);
                    JSONArray countyArray = cityJson.optJSONArray("counties");
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        city.getCounties().add(fill(new County(), countyArray.getJSONObject(k)));
                    }
                    province.getCities().add(city);
                }
                provinces.add(province);
            }
        } catch (Exception e) {
            // Any read or parse error discards the partly built list. The empty list then makes
            // onPostExecute report a failure instead of showing a partial picker.
            e.printStackTrace();
            provinces.clear();
        }
        return provinces;
    }

    /**
     * Copies the id and name onto any Area subtype and returns the same object. A missing key
     * gives an empty string.
     */
    private static <T extends Area> T fill(T area, JSONObject json) {
        area.setAreaId(json.optString("areaId"));
        area.setAreaName(json.optString("areaName"));
        return area;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // Skips the dialog and the callback when the activity is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (provinces.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        showPicker(provinces);
    }

    private void showPicker(final ArrayList<Province> provinces) {
        final NumberPicker provincePicker = new NumberPicker(activity);
        final NumberPicker cityPicker = new NumberPicker(activity);
        final NumberPicker countyPicker = new NumberPicker(activity);
        setValues(provincePicker, provinces);
        // The picker opens on the first province and its first city.
        setValues(cityPicker, provinces.get(0).getCities());
        setValues(countyPicker, counties(provinces, 0, 0));
        // A new province resets the city column to its first city, and the county column to that
        // city's counties.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setValues(cityPicker, provinces.get(newVal).getCities());
            setValues(countyPicker, counties(provinces, newVal, 0));
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                setValues(countyPicker, counties(provinces, provincePicker.getValue(), newVal)));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives every visible column an equal share of the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // A hidden province column is never added, so its value stays 0 and the first province is
        // always used.
        if (!hideProvince) {
            layout.addView(provincePicker, lp);
        }
        layout.addView(cityPicker, lp);
        if (!hideCounty) {
            layout.addView(countyPicker, lp);
        }

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (callback == null) {
                        return;
                    }
                    Province province = provinces.get(provincePicker.getValue());
                    // A province with no cities shows a single blank entry, and city is reported
                    // as null.
                    City city = province.getCities().isEmpty() ? null : province.getCities().get(cityPicker.getValue());
                    County county = null;
                    // County stays null when the county column is hidden, no city exists, or the
                    // city has no counties.
                    if (!hideCounty && city != null && !city.getCounties().isEmpty()) {
                        county = city.getCounties().get(countyPicker.getValue());
                    }
                    callback.onAddressPicked(province, city, county);
                })
                .show();
    }

    /**
     * Returns the counties of the given city, or an empty list when the province has no cities, so
     * index 0 is never read from an empty list.
     */
    private static List<County> counties(List<Province> provinces, int provinceIndex, int cityIndex) {
        List<City> cities = provinces.get(provinceIndex).getCities();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(cityIndex).getCounties();
    }

    private static void setValues(NumberPicker picker, List<? extends Area> areas) {
        // NumberPicker needs at least one value, so an empty list is shown as one blank entry.
        String[] names = new String[Math.max(1, areas.size())];
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
        }
        if (areas.isEmpty()) {
            names[0] = "";
        }
        // The old display values must be cleared before the range shrinks.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Each reload selects the first entry and turns off wrapping, so the wheel stops at both
        // ends.
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
