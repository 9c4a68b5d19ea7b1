package com.ixrotro.sport.module.playing.ui

/**
 * A no-argument function object that does nothing when it is invoked.
 */
private object PlayingFragmentDownloadAction3 : () -> Unit {

    override operator fun invoke() {
    }
}
