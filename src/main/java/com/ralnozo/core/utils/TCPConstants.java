/*
 * Message what codes that TCPConnectUtil posts to its Handler, one per reply type, plus 900 for a
 * lost connection; some reply types reuse an existing code.
 */
package com.ralnozo.core.utils;

public class TCPConstants {

    public final static int get_channels = 100;     //获取频道列表
    public final static int set_volume = 500;       //设置音量
    public final static int get_volume = 300;       //获取音量
    public final static int get_current_channel_and_program = 200;  //获取当前频道及节目信息
    public final static int get_pause_play = 400;   //获取播放、暂停信息
    public final static int play_channel = 600;

    public final static int order_close = 700;

    public final static int set_alarm = 800;
    public final static int tcp_disconnect = 900;
}
