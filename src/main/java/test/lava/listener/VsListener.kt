/*
 * Defines the callback that receives a click as a single action type string.
 */
package test.lava.listener

class VsListener {
    interface OnClickListener {
        fun onClick(type: String)
    }
}
