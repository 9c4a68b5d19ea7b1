/*
 * Registry of theme color ints by name, where create returns the stored value, or null for a name
 * not registered.
 */
package com.torvofen.vs_sdk.router;

import android.content.Context;
import android.graphics.Color;

import com.torvofen.vs_sdk.R;

public class ColorResolver extends InstanceResolver<Integer> {


    public void defaultStaegy(Context context) {
        register("ThemeColor1", Color.WHITE);
        register("ThemeColor2", Color.BLACK);
        // These three come from app resources, which is why a Context is required.
        register("ThemeColor3", context.getResources().getColor(R.color.theme_color_3));
        register("ThemeColor5", context.getResources().getColor(R.color.theme_color_5));
        register("ThemeColor6", context.getResources().getColor(R.color.theme_color_6));
    }
}
