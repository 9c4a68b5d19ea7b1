package test.lava.utils

/**
 * These strings are compared for equality against action_type values from the beans, so renaming
 * one breaks matching.
 */
enum class ActionType(var type: String) {
    MAIN_TITLE("main_title"),//主图标题点击
    RIGHT_BTN("right_btn"),//按钮点击
    SELF_MAIN("self_main"),//点击item
    PLAY_BTN("play_btn"),
    SELF_PAGE_NAVIGITOR("self_page_navigitor"),//默认可以接"link_module",
    STRIDE_APPOINT_JUMP("stride_appoint_jump"),//填写节目详情路由jump_route id
    JUMP_EQUATIVE_PAGE("jump_equative_page"),//跳转到跟当前 action_type 同 level 的另外一个链接
    JUMP_NEXT_LEVEL_PAGE("jump_next_level_page"),//跳转到下一级页面
    ALL_PLAY("all_play"),//列表播放
    PLAY_PROGRAM("play_program"),
    /**
     * This type is matched in handleAction, but its branch does nothing.
     */
    PLAY_USER_INDUSTRY("play_user_industry")
}
