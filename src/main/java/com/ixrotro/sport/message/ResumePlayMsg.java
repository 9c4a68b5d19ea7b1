package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 恢复本地播放
 */
public class ResumePlayMsg extends BaseMessage {
}
