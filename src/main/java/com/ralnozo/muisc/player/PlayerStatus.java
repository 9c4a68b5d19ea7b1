package com.ralnozo.muisc.player;

/**
 * Lifecycle of OnlinePlayer; ERROR blocks start() until reset returns to INITED.
 */
public enum PlayerStatus {
    STATUS_UNINITED, // 未初始化
    STATUS_INITED, // 初始化完成
    STATUS_BUFFING, // 缓冲中
    STATUS_PLAYING, // 播放中
    STATUS_PAUSE, // 暂停中
    STATUS_STOP, // 停止(停止不可播放)
    STATUS_ERROR, // 播放错误状态
    STATUS_COMPLETED, // 播放完成
    STATUS_BLOCK // 播放阻塞, 缓冲好后自动开始播放
}
