/*
 * Stores Typeface instances by key, and defaultStaegy registers nothing.
 */
package com.torvofen.vs_sdk.router;

import android.content.Context;
import android.graphics.Typeface;

public class FontResolver extends InstanceResolver<Typeface> {

    public void defaultStaegy(Context context) {

    }
}
