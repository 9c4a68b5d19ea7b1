/*
 * Stores Drawable instances by key and returns the registered object itself.
 */
package com.torvofen.vs_sdk.router;

import android.graphics.drawable.Drawable;

public class DrawableResolver extends InstanceResolver<Drawable> {
}
