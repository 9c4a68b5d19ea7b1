package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 播放计划已暂停
 */
public class PausePlayPlanEventStateMsg extends BaseMessage {
}
