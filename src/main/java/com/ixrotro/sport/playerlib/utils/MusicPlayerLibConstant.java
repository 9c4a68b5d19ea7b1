/*
 * Holds the string names shared between the player library and its callers. ACTION_ values name
 * custom actions, and EVENT_ values name session events; the online models send
 * EVENT_PLAY_ONLINE_SCENE, _SPORT and _FALLOW through sendSessionEvent. ARGS_ values are Bundle
 * keys. Senders and receivers match on the string value, so changing a value cuts off any side
 * still using the old string, while renaming only a field does not.
 */
package com.ixrotro.sport.playerlib.utils;

public class MusicPlayerLibConstant {
    public static final String ACTION_DELAY_STOP = "action_delay_stop";

    public static final String ACTION_START_PLAY_NEXT = "action_start_play_next";
    public static final String ACTION_PLAY_PLAN = "action_play_plan";
    public static final String ACTION_PLAY_LOCAL_PLAYLIST = "action_play_local_playlist";       //播放离线单个点播
    public static final String ACTION_PLAY_PROGRAM_BY_POSITION = "action_play_program_by_position"; //播放点击的节目，根据点击的位置
    public static final String ACTION_RESUME_PLAY = "action_resume_play";
    public static final String ACTION_PLAY_INTERRUPT = "action_play_interrupt";       //播放插播
    public static final String ACTION_PAUSE_GET_PROGRESS = "action_pause_get_progress";


    public static final String ACTION_B_PLAY_LIST = "action_b_play_list";                           //播放列表
    public static final String ACTION_B_PLAY_SEARCH_INDUSTRY = "action_b_play_search_industry";     //根据行业订阅重新构造播放列表
    public static final String ACTION_B_PLAY_SEARCH_BRAND = "action_b_play_search_brand";         //根据品牌订阅重新构造播放列表
    /**
     * Some values do not spell their field names: this one is "action_b_search_scene", and
     * ACTION_B_PLAY_SEARCH_DJ is "action_b_search_dj". Compare against the field, not a string
     * guessed from its name.
     */
    public static final String ACTION_B_PLAY_SEARCH_SCENE = "action_b_search_scene";                //根据场景订阅重新构造播放列表
    public static final String ACTION_B_PLAY_SEARCH_SPORTS = "action_b_play_search_sports";         //根据赛事订阅重新构造播放列表
    public static final String ACTION_B_SEARCH_GENRE = "action_b_search_genre";                     //根据风格订阅重新构造播放列表
    public static final String ACTION_B_UPDATE_NOTICE = "action_b_update_notice";                   //更新播放器通知栏
    public static final String ACTION_B_SWITCH_CHANNEL = "action_b_switch_channel";                 //切换电台子组件
    public static final String ACTION_B_PLAY_CHANNEL = "action_b_play_channel";                     //根据电台id播放一个电台
    public static final String ACTION_B_PLAY_COLLECT = "action_b_play_collect";
    public static final String ACTION_B_PAUSE_DOWNLOAD = "action_b_pause_download";                 //暂停下载
    public static final String ACTION_B_RESUME_DOWNLOAD = "action_b_resume_download";               //开始下载
    public static final String ACTION_B_CHANGE_COVER_BITMAP = "action_b_change_cover_bitmap";       //切换锁屏的图片
    /**
     * The value is upper case, unlike its neighbours. Matching is exact, so the case must be kept.
     */
    public static final String ACTION_B_DEL_CURRENT_MUSIC = "ACTION_B_DEL_CURRENT_MUSIC"; //删除播放的节目
    public static final String ACTION_B_PLAY_PLAYLIST = "action_b_play_playlist";
    public static final String ACTION_B_PLAY_SEARCH_DJ = "action_b_search_dj";
    public static final String ACTION_PLAY_WAIT_END = "action_play_wait_end";
    public static final String ACTION_ONLINE_4G_ALERT_DIALOG_END = "action_online_4g_alert_dialog_end";//在线播放4G提示，点击了end

    /**
     * Upper case as well, while EVENT_PLAY_BRANDS below uses a lower-case value.
     */
    public static final String ACTION_PLAY_BRANDS = "ACTION_PLAY_BRANDS";

    public static final String EVENT_UPDATE_CURRENT_POSITION = "event_current_position";
    public static final String EVENT_PLAY_COLLECT = "event_play_collect";                           //查找播放收藏
    public static final String EVENT_PLAY_PLAYLIST = "event_play_playlist";                         //在线播放歌单
    public static final String EVENT_PLAY_LOCAL_PLAYLIST = "event_play_local_playlist";             //播放离线点播
    public static final String EVENT_PLAY_PLAN = "event_play_plan";                                 //计划
    public static final String EVENT_INTERRUPT_PLAY = "event_interrupt_play";                       //插播
    public static final String EVENT_CLOSE_INTERRUPT = "event_close_interrupt";                     //关闭插播
    public static final String EVENT_PLAY_INTERRUPT_COUNT = "event_play_interrupt_count";         //插播个数
    public static final String EVENT_START_PLAY = "event_start_play";                               //开始播放
    public static final String EVENT_PLAY_BRANDS = "event_play_brands";

    public static final String EVENT_PLAY_ONLINE_INDUSTRY = "event_play_online_industry";           //在线播放行业
    public static final String EVENT_PLAY_ONLINE_BRAND = "event_play_online_brand";                 //在线播放品牌
    /**
     * SceneOnlineModel sends this after it starts the first shuffled program, with no extras
     * Bundle attached.
     */
    public static final String EVENT_PLAY_ONLINE_SCENE = "event_play_online_scene";                 //在线播放场景
    /**
     * SportOnlineModel sends this when ISSPORTPLAY is true in the start bundle, and
     * EVENT_PLAY_ONLINE_FALLOW otherwise.
     */
    public static final String EVENT_PLAY_ONLINE_SPORT = "event_play_online_sport";                 //在线播放赛事
    public static final String EVENT_PLAY_ONLINE_GENRE = "event_play_online_genre";                 //在线播放风格
    public static final String EVENT_PLAY_ONLINE_DJ = "event_play_online_dj";                 //在线播放dj
    public static final String EVENT_ONLINE_4G_ALERT_DIALOG = "event_online_4g_alert_dialog";       // 在线播放4G提示
    public static String EVENT_PLAY_STOP = "event_play_stop";


    public static final String EVENT_PLAY_ONLINE_FALLOW = "event_play_online_fallow";
    public static String EVENT_PLAY_PLAN_STOP = "event_play_plan_stop";


    public static final String EVENT_PLAY_WAIT = "event_play_wait";

    public static final String EVENT_CHANGED_PROGRAM = "event_changed_program";

    public static final String EVENT_CHANGED_SPORTSONGLIST = "event_changed_sportsonglist";


    /**
     * These two values are upper case, so listeners must match them exactly as written.
     */
    public static final String EVENT_B_ONPREPAREDONE = "EVENT_B_ONPREPAREDONE";                //prepared完成
    public static final String EVENT_B_ONSTARTPREPARE = "EVENT_B_ONSTARTPREPARE";
    public static final String EVENT_B_STARTREFRESHINGTSIDDOWNLOAD = "event_b_startrefreshingtsiddownload"; //开始刷新下载状态
    public static final String EVENT_B_SESSION_ID = "event_b_session_id";
    public static final String EVENT_B_ONSKIP = "event_b_onskip";
    public static final String EVENT_B_NEW_RELOADING_RESULT = "event_b_new_reloading_result";
    public static         String EVENT_RELOADING = "event_reloading";                               // 屏幕显示正在载入载入状态

    public static final String EVENT_B_FIRST_MUSIC_DOWN_PROGRESS = "event_b_first_music_down_progress";


    public static final String EVENT_B_NEW_MUSICLIST_DOWNLOAD_PROGRESS = "event_b_new_musiclist_download_progress";//新的歌单有歌曲下载的进度

    public static final String EVENT_B_NEW_MUSICLIST_DOWNLOAD_COMPLETE = "event_b_new_musiclist_download_complete";//某个组件下所有的新的歌曲全部下载完成


    /**
     * A receiver must read each entry with the same key and the same type it was put with. For
     * example, a string getter does not return a value stored as a boolean.
     */
    public static final String ARGS_MUSIC_NAME = "args_music_name";
    public static String ARGS_PIC_URL = "args_pic_url";
    public static final String ARGS_MAIN_ID = "args_main_id";               //当前播放列表mainid;
    public static final String ARGS_B_MUSIC = "args_b_music";
    public static final String ARGS_B_TITLE = "args_b_title";
    public static final String ARGS_B_CONTENT = "args_b_content";
    public static final String ARGS_B_COVER_BITMAP = "args_b_cover_bitmap";
    public static final String ARGS_PROGRAM_DETAIL = "args_program_detail";         //播放单个节目detail
    public static final String ARGS_B_PROGRAM_POSITION = "args_b_program_position";//在线播放歌单播放点击项目的第几个
    /**
     * The two online models read this key differently. SceneOnlineModel expects an ArrayList of
     * program id strings, while SportOnlineModel expects a JSON array string that it parses into
     * SportSong objects. The value's type therefore depends on which model gets the bundle.
     */
    public static final String ARGS_B_PROGRAM_ID_LIST = "args_b_program_id_list";//在线播放歌单编号列表
    public static final String ARGS_PROGRAM_LIST = "args_program_list";
    public static final String ARGS_B_PLAY_LIST = "args_b_play_list";
    public static final String ARGS_B_TSID = "args_b_tsid";
    public static final String ARGS_CURRENT_DURATION = "args_current_duration";
    public static final String ARGS_CURRENT_POSITION = "args_current_position";
    public static final String ARGS_B_POSITION = "args_b_position";
    public static final String ARGS_B_CHANNEL_ID = "args_b_channel_id";
    public static final String ARGS_B_COLLECT_ID = "args_b_collect_id";
    public static final String ARGS_B_IS_PLAY = "args_b_is_play";
    public static final String ARGS_B_IS_OFFLINE_PLAY = "args_b_is_offline_play";
    public static final String ARGS_INTERRUPT_ID = "args_interrupt_id";
    public static final String ARGS_INTERRUPT_NAME = "args_interrupt_name";
    public static final String ARGS_INTERRUPT_BEAN = "args_interrupt_bean";
    public static final String ARGS_PROGRAM_TYPE = "args_program_type";
    public static final String ARGS_PROGRAM_ID = "args_program_id";



    public static String ARGS_B_GENRE_ID = "args_genre_id";
    /**
     * SceneOnlineModel reads this as the scene id, defaulting to an empty string, and writes it
     * back into the same bundle before the bundle becomes the session extras.
     */
    public static String ARGS_B_SCENE_ID = "args_scene_id";
    public static String ARGS_B_DJ_ID = "args_dj_id";
    public static final String ARGS_B_INDUSTRY_ID = "args_b_industry_id";
    public static final String ARGS_B_BRAND_ID = "args_b_brand_id";


    public static final String ARGS_SPORTS_DETAIL = "args_sports_detail";
    /**
     * Read as the main id when ISSPORTPLAY is true; ARGS_FALLOW_ID is read instead when it is
     * false.
     */
    public static final String ARGS_SPORT_ID = "args_sports_id";
    /**
     * Boolean Bundle key. An absent key reads as false, which sends SportOnlineModel down the
     * follow path.
     */
    public static final String ISSPORTPLAY = "issport_type_boolean";
    /**
     * Start index into the sport song list, default 0. A value equal to the list size is turned
     * into 0.
     */
    public static final String PLAYSPORTSONGINDEX = "playsportsongindex";
    public static final String PLAYSPORTSONGPOSITION = "playsportsongposition";
    public static final String LASTPLAYFALLOWPOSITION = "playsportsongposition";
    /**
     * The shown models put a PlayType name here (Search_Scene, Search_Sports or Search_Fallow) and
     * store the same name in shared preferences under KEY_PLAY_TYPE.
     */
    public static final String ARGS_PLAY_TYPE = "args_play_type";

    public static final String ARGS_FALLOW_ID = "args_fallow_id";


    public static String ARGS_SPORT_SONG_BEAN = "args_sport_song_bean";
    public static String ARGS_SONG_BEAN = "args_song_bean";



    /**
     * ARGS_B_ERROR_MSG, ARGS_B_NEW_RELOADING_RESULT_SIZE and ARGS_B_FIRST_MUSIC_DOWN_PROGRESS have
     * upper-case values, while the rest of this group are lower case.
     */
    public final static String ARGS_B_ERROR_MSG = "ARGS_B_ERROR_MSG";
    public final static String ARGS_B_NEW_MUSICLIST_PROGRESS = "args_b_new_musiclist_progress";
    public final static String ARGS_B_NEW_MUSICLIST_SIZE = "args_b_new_musiclist_size";
    public final static String ARGS_B_NEW_RELOADING_RESULT = "args_b_new_reloading_result";
    public final static String ARGS_B_NEW_RELOADING_RESULT_SIZE = "ARGS_B_NEW_RELOADING_RESULT_SIZE";
    public final static String ARGS_B_FIRST_MUSIC_DOWN_PROGRESS = "ARGS_B_FIRST_MUSIC_DOWN_PROGRESS";

    public final static String ARGS_B_ISSWITCHUSERORINDUSTRY = "args_b_isswitchuserorindustry";

    public static final String ARGS_PLAY_WAIT_TYPE = "args_play_wait_type";//播放开始的等待类型

    public static final String ARGS_PLAY_PLANBEAN = "args_play_planbean";


}
