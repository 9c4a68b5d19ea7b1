package com.ralnozo.core.keyboardlib;

/**
 * Interface definition for callbacks to be invoked
 * when the keyboard visibility state changes.
 */
public interface KeyboardVisibilityEventListener {
    /**
     * Invoked when the keyboard visibility state changes.
     */
    void onVisibilityChanged(boolean isOpen);
}
