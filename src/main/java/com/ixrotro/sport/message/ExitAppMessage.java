package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 退出应用
 */
public class ExitAppMessage extends BaseMessage {
}
