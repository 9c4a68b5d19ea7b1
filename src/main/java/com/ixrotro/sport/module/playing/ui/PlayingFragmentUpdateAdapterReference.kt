package com.ixrotro.sport.module.playing.ui

import com.ixrotro.sport.module.playing.adapter.PlayingAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

/**
 * A bound, mutable reflection handle on PlayingFragment.mPlayingAdapter. It has the same name and
 * signature as PlayingFragmentAdapterReference, so both read and write the same field.
 */
private class PlayingFragmentUpdateAdapterReference(fragment: PlayingFragment) : MutablePropertyReference0(fragment) {
    /**
     * Reads the field on every call, so a value stored through set is seen at once.
     */
    override fun get() = (this.receiver as PlayingFragment).mPlayingAdapter

    override fun getOwner() = Reflection.getOrCreateKotlinClass(PlayingFragment::class.java)

    override val name get() = "mPlayingAdapter"

    override fun getSignature() = "getMPlayingAdapter()Lcom/ixrotro/sport/module/playing/adapter/PlayingAdapter;"

    /**
     * A value that is not a PlayingAdapter, null included, throws on the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as PlayingFragment).mPlayingAdapter = value as PlayingAdapter
    }
}
