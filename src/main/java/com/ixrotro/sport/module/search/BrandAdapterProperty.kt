package com.ixrotro.sport.module.search

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the fragment's mBrandAdapter. The getter and setter both go directly to the
 * field; set casts to the non-null adapter type, so null fails the cast.
 */
internal class BrandAdapterProperty(fragment: ExploreHotFragment) : MutablePropertyReference0(fragment) {

    override fun get(): BrandAdapter? {
        return (receiver as ExploreHotFragment).mBrandAdapter
    }

    override fun set(value: Any?) {
        (receiver as ExploreHotFragment).mBrandAdapter = value as BrandAdapter
    }

    override val name: String
        get() = "mBrandAdapter"

    override fun getOwner(): KDeclarationContainer = ExploreHotFragment::class

    override fun getSignature(): String = "getMBrandAdapter()Lcom/ixrotro/sport/module/search/BrandAdapter;"
}
