/*
 * Acts as a bound, mutable reflection reference to the mProgramListAdapter property of one
 * BrandsFragmentV2 instance. It reports the property's name, JVM getter signature and owning
 * class, and routes get and set straight to that fragment's field.
 */
package com.ixrotro.sport.module.mine

import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

    internal class MProgramListAdapterReference(receiver: BrandsFragmentV2) : MutablePropertyReference0(receiver) {

        public override val name: String
            get() {
                return "mProgramListAdapter"
            }

        public override fun getSignature(): String {
            return "getMProgramListAdapter()Lcom/ixrotro/sport/adapter/mine/MineProgramsListAdapter;"
        }

        public override fun getOwner(): KDeclarationContainer? {
            return Reflection.getOrCreateKotlinClass(BrandsFragmentV2::class.java)
        }

        /**
         * The field is read on every call, so this returns whatever adapter the fragment holds at
         * that moment.
         */
        public override fun get(): Any? {
            return (receiver as BrandsFragmentV2).mProgramListAdapter
        }

        /**
         * The field is lateinit and non-null, so null or any value that is not a
         * MineProgramsListAdapter makes the cast throw.
         */
        public override fun set(value: Any?) {
            (receiver as BrandsFragmentV2).mProgramListAdapter = value as MineProgramsListAdapter
        }
    }
