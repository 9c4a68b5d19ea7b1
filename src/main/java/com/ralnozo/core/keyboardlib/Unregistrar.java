package com.ralnozo.core.keyboardlib;

/**
 * Handle that detaches a previously registered keyboard visibility listener.
 */
public interface Unregistrar {
    /**
     * Unregister the listener
     */
    void unregister();
}
