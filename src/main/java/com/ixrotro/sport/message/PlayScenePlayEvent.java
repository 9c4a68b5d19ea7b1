package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 开始播放场景
 */
public class PlayScenePlayEvent extends BaseMessage {
}
