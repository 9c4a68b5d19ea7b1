/*
 * Exposes the mMineProgramsAdapter field of a BrandDetailFragment as a mutable property reference,
 * reading and writing it on the receiver passed in. Owner, name and JVM getter signature report
 * BrandDetailFragment, mMineProgramsAdapter and a getter returning MineProgramsListAdapter; set
 * casts its value, so anything other than a MineProgramsListAdapter fails.
 */
package com.ixrotro.sport.module.search

import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * @see kotlin.reflect.KMutableProperty0
 */
private class MineProgramsAdapterReference(fragment: BrandDetailFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as BrandDetailFragment).mMineProgramsAdapter
    }

    override fun set(value: Any?) {
        (receiver as BrandDetailFragment).mMineProgramsAdapter = value as MineProgramsListAdapter
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BrandDetailFragment::class.java)
    }

    override val name: String
        get() = "mMineProgramsAdapter"

    override fun getSignature(): String {
        return "getMMineProgramsAdapter()Lcom/ixrotro/sport/adapter/mine/MineProgramsListAdapter;"
    }
}
