/*
 * Shows Wi-Fi scan results in a RecyclerView, one row per ScanResult. Each row is a plain TextView
 * built in code, with its size and colour taken from resources. Binding sets the row text to the
 * SSID, optionally followed by the signal level. A tap passes that row's ScanResult to the
 * listener set through setiWifiListAdapterItemClick; if no listener is set, taps do nothing.
 */
package com.ixrotro.sport.module.device;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;

import java.util.List;

/**
 * Wi-Fi list of the set-up screens: one row per ScanResult showing its SSID; a tap hands the
 * ScanResult to the item-click listener.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> {

    public interface IWifiListAdapterItemClick {
        void onClick(ScanResult scanResult);
    }

    private Context mContext;
    /**
     * Kept by reference, not copied. Changes to the caller's list appear once the adapter is
     * notified, and null counts as empty.
     */
    private List<ScanResult> mWifiList;
    /** When true, each row also shows the signal level in dBm. */
    private boolean showSignal;
    private IWifiListAdapterItemClick iWifiListAdapterItemClick;

    public WifiListAdapter(Context context, List<ScanResult> wifiList, boolean showSignal) {
        mContext = context;
        mWifiList = wifiList;
        this.showSignal = showSignal;
    }

    public void setiWifiListAdapterItemClick(IWifiListAdapterItemClick itemClick) {
        iWifiListAdapterItemClick = itemClick;
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // Width fills the parent and height comes from a dimension resource.
        // RecyclerView.LayoutParams is used because the view goes straight into the RecyclerView.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.device_wifi_item_height)));
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.device_wifi_item_padding);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.device_wifi_item_text));
        return new WifiViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(WifiViewHolder holder, int position) {
        ScanResult scanResult = mWifiList.get(position);
        // With showSignal true, an SSID of Home at level -45 shows as "Home  -45dBm", with two
        // spaces before the level.
        holder.name.setText(showSignal ? scanResult.SSID + "  " + scanResult.level + "dBm" : scanResult.SSID);
        // The listener field is read at tap time, not at bind time, so a listener set after
        // binding still receives taps.
        holder.name.setOnClickListener(v -> {
            if (iWifiListAdapterItemClick != null) {
                iWifiListAdapterItemClick.onClick(scanResult);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return mWifiList == null ? 0 : mWifiList.size();
    }

    static class WifiViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        WifiViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}
