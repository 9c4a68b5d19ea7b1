/*
 * BaseMessage subclass with no members; it differs from its parent only by type.
 */
package com.ralnozo.core.message;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class SelectIndustryMsg extends BaseMessage {
}
