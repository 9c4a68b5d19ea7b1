/*
 * A data-free BaseMessage subclass; the lint suppression covers its absent CREATOR field.
 */
package com.ixrotro.sport.message;

import android.annotation.SuppressLint;

import com.ralnozo.core.message.BaseMessage;

@SuppressLint("ParcelCreator")
public class TurnToTab extends BaseMessage {
}
