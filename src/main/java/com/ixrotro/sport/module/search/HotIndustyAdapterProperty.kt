package com.ixrotro.sport.module.search

import com.ixrotro.sport.adapter.search.HotIndustyAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to mHotIndustyAdapter on the given fragment. Get and set go straight to the
 * field; set casts to the non-null adapter type, so a null value fails the cast.
 */
internal class HotIndustyAdapterProperty(fragment: ExploreHotFragment) : MutablePropertyReference0(fragment) {

    override fun get(): HotIndustyAdapter? {
        return (receiver as ExploreHotFragment).mHotIndustyAdapter
    }

    override fun set(value: Any?) {
        (receiver as ExploreHotFragment).mHotIndustyAdapter = value as HotIndustyAdapter
    }

    override val name: String
        get() = "mHotIndustyAdapter"

    override fun getOwner(): KDeclarationContainer = ExploreHotFragment::class

    override fun getSignature(): String = "getMHotIndustyAdapter()Lcom/ixrotro/sport/adapter/search/HotIndustyAdapter;"
}
