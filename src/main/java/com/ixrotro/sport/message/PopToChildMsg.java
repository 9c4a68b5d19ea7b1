package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 返回到指定页面; data 为页面类的简单名称 (String)
 */
public class PopToChildMsg extends BaseMessage {
}
