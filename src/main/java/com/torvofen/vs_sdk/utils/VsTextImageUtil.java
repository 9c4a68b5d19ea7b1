package com.torvofen.vs_sdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixrotro.sport.widget.RecyclerGridVDecoration;
import com.torvofen.vs_sdk.VsSdkHelper;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.Ui_attribute;

import java.util.HashMap;

import test.lava.utils.VsGridLayoutManager;

/**
 * Registries the SDK fills (colours, images, view and adapter classes by name) and the helpers
 * that apply a module's text colour, font size, images and list layout.
 */
public class VsTextImageUtil {
    private static final String TAG = "VsTextImageUtil";

    /** Colour name to colour int, from VsSdkHelper.regColor. */
    public static HashMap<String, Integer> colorMap = new HashMap<>();
    /** ui_type to the class name of its ViewBuildDataInterFace view, from VsSdkHelper.regView. */
    public static HashMap<String, String> viewMap = new HashMap<>();
    /** ui_type to the class name of its BaseQuickAdapter, from VsSdkHelper.regAdapter. */
    public static HashMap<String, String> adapterMap = new HashMap<>();
    /** Image name to drawable id, from registerImage and VsSdkHelper.regImageResource. */
    public static HashMap<String, Integer> imageMap = new HashMap<>();

    public static void registerImage(String name, int resId) {
        imageMap.put(name, resId);
    }

    /**
     * The drawable registered under name, or 0 (no image) for a null or unknown name.
     */
    public static int getResource(String name) {
        Integer resId = name == null ? null : imageMap.get(name);
        return resId == null ? 0 : resId;
    }

    /**
     * color is a registered colour name or a colour such as "#333333" or "0x333333". Null or empty
     * leaves the text colour as it is.
     */
    public static void setTextColor(String color, TextView textView) {
        if (TextUtils.isEmpty(color) || textView == null) {
            return;
        }
        Integer registered = colorMap.get(color);
        if (registered != null) {
            textView.setTextColor(registered);
            return;
        }
        try {
            textView.setTextColor(Color.parseColor(color.replaceFirst("0x", "#")));
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "unknown color " + color);
        }
    }

    /**
     * font is the text size in sp, e.g. "15". Null or empty leaves the size as it is.
     */
    public static void setTextFont(Context context, String font, TextView textView) {
        if (TextUtils.isEmpty(font) || textView == null) {
            return;
        }
        try {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(font));
        } catch (NumberFormatException e) {
            Log.d(TAG, "unknown font " + font);
        }
    }

    public static int dp2px(Context context, int dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp1(Context context, int px) {
        return DensityUtil.px2dip(context, px);
    }

    /**
     * dp to px through the display's dimension conversion, truncated.
     */
    public static int dimendp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Lays the list out as the module's sub_items ui_attribute says: direction 1 is a horizontal
     * grid whose decoration counts the items (data_count, at most size; 0 or -1 means size), any
     * other direction a vertical grid of row_count columns. Gaps and paddings are fractions of the
     * screen width. Earlier decorations are removed first.
     */
    public static void setRecyclerDecoration(Context context, RecyclerView list, ModuleItemBean moduleItemBean, int size) {
        Ui_attribute attribute = moduleItemBean.getUi_list().getSub_items().getUi_attribute();
        while (list.getItemDecorationCount() > 0) {
            list.removeItemDecorationAt(0);
        }
        VsSdkHelper helper = VsSdkHelper.getInstance();
        int horizontalGap = helper.getSize2Key(Float.parseFloat(attribute.getHorizontal_gap()));
        int verticalGap = helper.getSize2Key(Float.parseFloat(attribute.getVertical_gap()));
        int paddingLeft = helper.getSize2Key(Float.parseFloat(attribute.getLeft_padding()));
        int paddingRight = helper.getSize2Key(Float.parseFloat(attribute.getRight_padding()));
        int rowCount = Integer.parseInt(attribute.getRow_count());
        int orientation;
        int count;
        if (attribute.getDirection() == 1) {
            int total = moduleItemBean.getData().getTotalCount();
            count = (total == 0 || total == -1 || total > size) ? size : total;
            orientation = VsGridLayoutManager.HORIZONTAL;
        } else {
            count = rowCount;
            orientation = VsGridLayoutManager.VERTICAL;
        }
        list.addItemDecoration(new RecyclerGridVDecoration(horizontalGap, verticalGap, count, paddingLeft, paddingRight));
        list.setLayoutManager(new VsGridLayoutManager(context, rowCount, orientation, false));
    }
}
