/*
 * Mutable row model for the clock-close list; type holds one of the companion's TYPE_TIME
 * constants and defaults to TYPE_TIME_NOT.
 */
package com.ixrotro.sport.dialog

class ClockCloseBean {


    var type: Int = TYPE_TIME_NOT
    var name: String = ""
    var isSelect: Boolean = false
    var time: String = ""

    companion object {
        const val TYPE_TIME_NOT = -1

        const val TYPE_TIME_10 = 10
        const val TYPE_TIME_20 = 20
        const val TYPE_TIME_30 = 30
        const val TYPE_TIME_60 = 60
        const val TYPE_TIME_90 = 90
    }

}
