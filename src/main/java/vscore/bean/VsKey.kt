/*
 * Holds shared string keys in a companion object: a mutable, globally reachable map from string
 * keys to nullable RouterItemBean entries, and a set of compile-time string constants. Because the
 * constants are const val, Kotlin inlines their values at each use site, so changing a value means
 * recompiling every user. The map is a var, so any caller can replace the whole map as well as
 * edit its entries.
 */
package vscore.bean

import com.torvofen.vs_sdk.vscore.bean.RouterItemBean

class VsKey {


    companion object {
        @JvmStatic
        var routeMap = hashMapOf<String, RouterItemBean?>()
        /**
         * Only _PN and _SZ keep the leading underscore in their values. The other
         * underscore-prefixed names map to plain words.
         */
        const val _PN = "_pn"
        const val _SZ = "_sz"
        const val _BRAND_ID = "brand_id"
        const val _TYPE = "type"
        const val _NUMBER = "number"
        const val _RADIO_ID = "radio_id"
        const val TOP_SEARCH = "search_bar"
        const val CAROUSEL_OPERATION_ITEMS = "carousel_operation_items"
        /**
         * Several names do not match their values, such as this one, USER_COLLECTION and
         * HISTORY_SONGLIST_ITEM, so search by the value string when matching incoming data.
         */
        const val RECOMMEND_GENRE_ITEM = "responsive_title_item"
        const val DISCOVER_PAGE = "discover_page"
        const val DISCOVER_RECOMMEND = "discover_recommend"
        const val DISCOVER_GENRE = "discover_genre"
        const val DISCOVER_BRAND = "discover_brand"
        const val DISCOVER_INDUSTRY = "discover_industry"
        const val DISCOVER_SCENE = "discover_scene"
        const val DISCOVER_ACTIVITY = "discover_activity"
        const val DISCOVER_DJ = "discover_dj"
        const val H5_WEBVIEW = "h5_webview"
        const val PLAYER_PAGE = "player_page"
        const val LOOP_SCROLL = "loop_scroll"
        const val BOTH_TITLE_WITH_VERTICAL_ITEM = "both_title_with_vertical_item"
        const val PAGE_NAVIGITOR_HORIZONTAL_ITEMS = "page_navigitor_horizontal_items"
        const val PAGE_NAVIGITOR_HORIZONTAL_ITEMS_5MAX = "page_navigitor_horizontal_items_5max"
        const val LEFT_RIGHT_TITLE_HORIZONTAL_ITEMS = "left_right_title_horizontal_items"
        const val LEFT_RIGHT_TITLE_VERTICAL_ITEMS = "left_right_title_vertical_items"
        const val ROUND_ITEM_WITH_BOTTOM_TITLE = "round_item_with_bottom_title"
        const val SQUARE_TEIM_WITH_BOTTOM_TITLE = "square_item_with_bottom_title"
        const val RECTANGLE_ITEM_WITH_BOTTOM_TITLE = "rectangle_item_with_bottom_title"
        const val VERTICAL_TABLE_LIST_VIEW = "vertical_table_list_view"
        const val IMG_VIEW_WITH_INSIDE_MANY_LABEL_ITEM = "img_view_with_inside_many_label_item"
        const val IMG_VIEW_WITH_INSIDE_ICON_MANY_LABEL_ITEM =
            "img_view_with_inside_icon_many_label_item"

        const val HOME_PAGE: String = "home_page"
        const val USER_DOWNLOAD: String = "user_download"
        const val USER_COLLECTION: String = "user_attention"
        const val USER_PLAY_SPOT: String = "user_play_spot"
        const val USER_PLAY_PLAN: String = "user_play_plan"
        const val USER_HARDWEAR: String = "user_hardwear"
        const val HISTORY_SONGLIST_ITEM: String = "img_view_with_many_label_item"
        const val SEGMENT_VIEW: String = "segment_view"
        const val MID: String = "mid"
        const val MAX: String = "max"
        const val TABBAR: String = "tabbar"
        const val LEFT_TITLE = "left_title"
        const val RIGHT_IMG = "right_img"


        const val USER_PROPERTY_GATHER = "user_property_gather"
        const val PLAY_RECENTLY = "play_recently"
        const val USER_INFO_PAGE = "user_info_page"
        const val SELF_PAGE_NAVIGITOR = "self_page_navigitor"


        const val BRAND_DETAILS = "brand_details"
        const val INDUSTRY_INFO = "industry_info"
        /**
         * Unlike the other values, this one is uppercase, so case-sensitive comparisons must match
         * it exactly.
         */
        const val AD = "AD"

        const val SQUARE_ITEM_WITH_INSIDE_TITLE = "square_item_with_inside_title"
        const val RESPONSIVE_TITLE = "responsive_title"
        const val THIS_TIME_HOT_SCENE_ITEM_STYLE = "double_deck_with_btn_item"
        const val HEADER_TXT_BTN = "header_txt_btn"
        const val PROFILE_PAGE = "profile_page"

        const val QIANQIAN_PAGE = "new_home_page"
        /**
         * This is a String, not an Int, so compare it as text or parse it before any numeric use.
         */
        const val MAX_COUNT = "-1"
        const val INSERT_AD_ITEM = "single_img_view_item"
        const val USER_SHOP_NAME_HEADER_IMG = "user_shop_name_header_img"
        const val USER_EDIT_SHOP_NAME_PAGE = "user_edit_shop_name_page"

    }


}
