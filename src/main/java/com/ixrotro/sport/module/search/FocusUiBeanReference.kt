/*
 * Exposes the mBrandDetailBean field of the given BrandDetailFragment as a KMutableProperty0, with
 * reads and writes going to the receiver cast back to BrandDetailFragment. getOwner, name and
 * getSignature identify the property by class, name and JVM getter descriptor; set throws for
 * anything but a BrandDetailBean.
 */
package com.ixrotro.sport.module.search

import com.ralnozo.core.bean.search.BrandDetailBean
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * @see kotlin.reflect.KMutableProperty0
 */
private class FocusUiBeanReference(receiver: BrandDetailFragment) : MutablePropertyReference0(receiver) {

    override fun get(): Any? {
        return (receiver as BrandDetailFragment).mBrandDetailBean
    }

    override fun set(value: Any?) {
        (receiver as BrandDetailFragment).mBrandDetailBean = value as BrandDetailBean
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BrandDetailFragment::class.java)
    }

    override val name: String
        get() = "mBrandDetailBean"

    override fun getSignature(): String {
        return "getMBrandDetailBean()Lcom/ralnozo/core/bean/search/BrandDetailBean;"
    }
}
