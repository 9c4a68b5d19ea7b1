package com.ixrotro.sport.module.playing.ui

import com.ixrotro.sport.databinding.FragmentPlayingBinding
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

/**
 * A bound, mutable reflection handle on a PlayingFragment's mBinding. Each get and set reads or
 * writes that fragment's field directly, and the owner, name and signature expose it to Kotlin
 * reflection.
 */
private class PlayingFragmentMBindingReference(fragment: PlayingFragment) : MutablePropertyReference0(fragment) {
    override fun get() = (this.receiver as PlayingFragment).mBinding

    override fun getOwner() = Reflection.getOrCreateKotlinClass(PlayingFragment::class.java)

    override val name get() = "mBinding"

    override fun getSignature() = "getMBinding()Lcom/ixrotro/sport/databinding/FragmentPlayingBinding;"

    /**
     * Passing null or any other type fails at the cast.
     */
    override fun set(value: Any?) {
        (this.receiver as PlayingFragment).mBinding = value as FragmentPlayingBinding
    }
}
