/*
 * Wraps one BrandDetailFragment as a mutable property reference to its mBrandDetailBean: get reads
 * the field, set writes it, and the owner, name and getter signature describe that property. set
 * accepts only a BrandDetailBean; null or any other value fails the cast.
 */
package com.ixrotro.sport.module.search

import com.ralnozo.core.bean.search.BrandDetailBean
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * @see kotlin.reflect.KMutableProperty0
 */
private class ClickBeanReference(receiver: BrandDetailFragment) : MutablePropertyReference0(receiver) {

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
