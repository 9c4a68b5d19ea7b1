package com;

/**
 * Sources that can start or change playback. Each constant's comment names its source, such as
 * favorites, search category, player skip or push notification.
 */
public enum PlayType {
    Collect,                       //收藏
    Brands,                        //品牌
    Plan,                        //学习计划
    PlayList,                      //直接点击列表项播放
    LocalPlayList,                   // 直接点击列表项播放的本地列表item
    Search_Industry,                  // 搜索---行业
    Search_Brand,                     //  搜索---品牌
    Search_Sports,                    //  搜索---启蒙
    Search_Fallow,                    //  搜索---跟读
    Search_dj,                      //  搜索--- dj
    Player,                          // 播放器切歌
    Search_Scene,                      // 搜索  情景对话
    remote_push, //远程推送或通知栏
    Search_Genre,                        //  搜索--题材
    boutique,//精品班级
    recently, // 最近播放
    interrupt, //打断音乐

}
