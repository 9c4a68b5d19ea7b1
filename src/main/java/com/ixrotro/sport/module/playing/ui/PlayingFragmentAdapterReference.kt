/*
 * A bound, mutable reflection handle on a PlayingFragment's mPlayingAdapter. get and set go
 * straight to that fragment's field on each call, while the name, owner and signature describe the
 * property to Kotlin reflection.
 */
package com.ixrotro.sport.module.playing.ui

import com.ixrotro.sport.module.playing.adapter.PlayingAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

private class PlayingFragmentAdapterReference(fragment: PlayingFragment) : MutablePropertyReference0(fragment) {
    override fun get() = (this.receiver as PlayingFragment).mPlayingAdapter

    override fun getOwner() = Reflection.getOrCreateKotlinClass(PlayingFragment::class.java)

    override val name get() = "mPlayingAdapter"

    override fun getSignature() = "getMPlayingAdapter()Lcom/ixrotro/sport/module/playing/adapter/PlayingAdapter;"

    /**
     * The cast throws on null or any value that is not a PlayingAdapter.
     */
    override fun set(value: Any?) {
        (this.receiver as PlayingFragment).mPlayingAdapter = value as PlayingAdapter
    }
}
