package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 收藏夹与节目的对应关系已更新
 */
public class CollectFolderChangeMessage extends BaseMessage {
}
