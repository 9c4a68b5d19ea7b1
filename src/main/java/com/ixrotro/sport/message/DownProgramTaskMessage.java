package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 下载任务变化; messageId 为 "delete" 或 "completed", data 为对应的节目
 */
public class DownProgramTaskMessage extends BaseMessage {
}
