package com.ixrotro.sport.module.search

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the fragment's mDJAdapter. Reads and writes pass straight through; set casts
 * to the non-null adapter type, so null fails the cast.
 */
internal class DJAdapterProperty(fragment: ExploreHotFragment) : MutablePropertyReference0(fragment) {

    override fun get(): DJAdapter? {
        return (receiver as ExploreHotFragment).mDJAdapter
    }

    override fun set(value: Any?) {
        (receiver as ExploreHotFragment).mDJAdapter = value as DJAdapter
    }

    override val name: String
        get() = "mDJAdapter"

    override fun getOwner(): KDeclarationContainer = ExploreHotFragment::class

    override fun getSignature(): String = "getMDJAdapter()Lcom/ixrotro/sport/module/search/DJAdapter;"
}
