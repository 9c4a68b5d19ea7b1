package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 播放状态已改变
 */
public class PlayEventStateMsg extends BaseMessage {
}
