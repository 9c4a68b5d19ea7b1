package com.ixrotro.sport.module.common

/**
 * @Comment 万能页面消息
 **/

enum class EnumPushType (var type : String){
    /**
     * type holds the string code, "1" to "8".
     */
    ProgramType("1"),  // 定制方案页
    IndustryType("2"), // 行业跑
    BrandType("3"), // 品牌页面
    DjType("4"),     // 歌曲页面
    H5Type("5"),     // 活动页面 H5
    GenreType("6"),  // 流派
    SenceType("7"),  // 运动场景
    MsgCenterType ("8") // 消息中心
}
