/*
 * Lists the action_type strings that HandleActionUtil.handleAction compares against to pick a
 * branch. Each type is a var, so it can be reassigned at runtime.
 */
package com.torvofen.vs_sdk.utils

public enum class ActionType(var type:String) {

    /**标题*/
    MAIN_TITLE("main_title"),
    /**右侧按钮*/
    RIGHT_BTN("right_btn"),
    /**自身跳转*/
    SELF_MAIN("self_main"),
    /**播放按钮*/
    PLAY_BTN("play_btn"),

    /**内置页面导航栏跳转*/
    SELF_PAGE_NAVIGITOR("self_page_navigitor"),

    /**跨层级页面跳转*/
    STRIDE_APPOINT_JUMP("stride_appoint_jump"),

    /**同级页面跳转*/
    JUMP_EQUATIVE_PAGE("jump_equative_page"),

    /**下一级页面导航*/
    JUMP_NEXT_LEVEL_PAGE("jump_next_level_page"),

    /**
     * Shares a branch with PLAY_PROGRAM. For this type, onPlay receives the bean's existing
     * all_play_type unchanged.
     */
    ALL_PLAY("all_play"),

    /**播放节目*/
    PLAY_PROGRAM("play_program"),

    PLAY_USER_INDUSTRY("play_user_industry"),

}
