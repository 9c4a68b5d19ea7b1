/*
 * Holds format strings for playback-failure messages; each takes two %s arguments in order, an id
 * first and the failure reason second, so String.format(ERROR_PLAY_PLAN, "12", "timeout") fills
 * the plan id with 12 and the reason with timeout.
 */
package com.ralnozo.core.net.apiservice;

public class ErrorAction {

    // 播放器相关错误
    // 播放行业
    public static final String ERROR_PLAY_ONLINE_INDUSTRY = "播放试听行业;用户id:%s失败；播放失败原因：%s";
    // 播放品牌
    public static final String ERROR_PLAY_ONLINE_BRANDS = "播放品牌;用户id:%s失败；播放失败原因：%s";
    // 播放行业或者品牌
    public static final String ERROR_PLAY_BRANDS = "播放行业或者品牌;用户id:%s失败；播放失败原因：%s";
    // 播放流派
    public static final String ERROR_PLAY_ONLINE_GENRE = "播放流派;用户id:%s失败；播放失败原因：%s";
    // 播放场景
    public static final String ERROR_PLAY_ONLINE_SCENE = "播放场景;用户id:%s失败；播放失败原因：%s";
    // 播放DJ
    public static final String ERROR_PLAY_ONLINE_DJ = "播放DJ;用户id:%s失败；播放失败原因：%s";
    // 收藏夹播放
    public static final String ERROR_PLAY_COLLECT = "收藏夹id：%s播放失败；播放失败原因：%s";
    // 计划播放
    public static final String ERROR_PLAY_PLAN = "计划id：%s播放失败；播放失败原因：%s";
    // 歌单播放
    public static final String ERROR_PLAY_PLAYLIST = "歌单id：%s播放失败；播放失败原因：%s";
}
