package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 收藏操作; data 为操作类型, 如 "folder_refresh"、"collect_program"、"program_delete_from_folder"
 */
public class CollectOperateMessage extends BaseMessage {
}
