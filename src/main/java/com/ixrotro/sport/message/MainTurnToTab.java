package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 主页切换 Tab; data 为目标 Tab 的位置 (Integer)
 */
public class MainTurnToTab extends BaseMessage {
}
