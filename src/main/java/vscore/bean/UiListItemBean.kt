/*
 * Models one UI list item as a JSON bean whose nested parts (titles, buttons, images, sub-lists)
 * are themselves UiListItemBean, so a single class describes a tree of any depth. LoganSquare
 * picks up the non-private properties, and the two computed getters walk that tree down to an
 * action.
 */
package vscore.bean

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.torvofen.vs_sdk.vscore.bean.SelfActionBean
import com.torvofen.vs_sdk.vscore.bean.Ui_attribute

/**
 * ui 类型的json bean
 */
@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
class UiListItemBean {
    /**
     * Text properties default to "" and are replaced only when the JSON supplies a string value,
     * so they are never null.
     */
    var ui_type: String = ""
    var title: String = ""

    var font: String = ""
    var color: String = ""
    var vs_width: String = ""
    var vs_height: String = ""
    var corner_radius: String = ""
    /**
     * Nested parts stay null when their key is absent or not an object, and the getters below rely
     * on this to stop early.
     */
    var main_title: UiListItemBean ?= null
    var sub_title: UiListItemBean ?= null
    var main_img_view: UiListItemBean ?= null
    var self_main: UiListItemBean ?= null
    var first_title: UiListItemBean ?= null
    var sec_title: UiListItemBean ?= null
    var listen_num: UiListItemBean ?= null
    var read_num: UiListItemBean ?= null
    var genre_resolution: UiListItemBean ?= null
    var num_genre: UiListItemBean ?= null
    var english_title: UiListItemBean ?= null
    var ui_list: UiListItemBean ?= null
    var bottom_btn: UiListItemBean ?= null
    var right_btn: UiListItemBean ?= null
    var play_btn: UiListItemBean ?= null
    var ui_attribute: Ui_attribute ?= null
    var sub_items: UiListItemBean ?= null
    var program_author: UiListItemBean ?= null
    var magazine_author: UiListItemBean ?= null
    var action: SelfActionBean ?= null
    /*
       根据展示数据获取该Item的PlayBtn点击时候的动作响应类（sub_items.ui_list.play_btn.action），任一层为空时返回null
     */
    val playBtnAction: SelfActionBean? get() = this.sub_items?.ui_list?.play_btn?.action

     /*
       根据展示数据获取该主Item的动作响应类（sub_items.ui_list.self_main.action），任一层为空时返回null
     */
    val selfMainAction: SelfActionBean? get() = this.sub_items?.ui_list?.self_main?.action

}
