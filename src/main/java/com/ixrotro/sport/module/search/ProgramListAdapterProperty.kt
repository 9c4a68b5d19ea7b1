/*
 * Bound mutable property reference to mProgramListAdapter on the given fragment; get and set read
 * and write the field directly, while name, owner and signature describe it for reflection.
 */
package com.ixrotro.sport.module.search

import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ProgramListAdapterProperty(fragment: ExploreHotFragment) : MutablePropertyReference0(fragment) {

    override fun get(): MineProgramsListAdapter? {
        return (receiver as ExploreHotFragment).mProgramListAdapter
    }

    /**
     * Casting to the non-null adapter type makes a null value fail here.
     */
    override fun set(value: Any?) {
        (receiver as ExploreHotFragment).mProgramListAdapter = value as MineProgramsListAdapter
    }

    override val name: String
        get() = "mProgramListAdapter"

    override fun getOwner(): KDeclarationContainer = ExploreHotFragment::class

    override fun getSignature(): String = "getMProgramListAdapter()Lcom/ixrotro/sport/adapter/mine/MineProgramsListAdapter;"
}
