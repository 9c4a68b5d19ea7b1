package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 通知显示用户协议弹窗
 */
public class AgreementMsg extends BaseMessage {
}
