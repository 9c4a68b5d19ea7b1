/*
 * Builds PopBottomMsg events for bottom pop-up notices and posts them on the default EventBus,
 * where a subscriber displays them. Failure and warning notices use background 2 with an icon, and
 * success uses background 1 with an icon. Plain text uses background 1 and setMsg instead of the
 * icon fields.
 */
package com.ralnozo.core.utils;

import com.ralnozo.core.R;
import com.ralnozo.core.message.PopBottomMsg;

import org.greenrobot.eventbus.EventBus;

public class QQSToasUtils {

    private static volatile QQSToasUtils single = null;

    public static QQSToasUtils getInstance() {
        // The instance is created on first call and holds no state; each method only builds and
        // posts a new message.
        if (single == null) {
            single = new QQSToasUtils();
        }
        return single;
    }

    public void showNetFailure(String msg) {
        PopBottomMsg popMessage = new PopBottomMsg();
        popMessage.setBg(2);
        popMessage.setIconID(R.drawable.ic_tips_page_wifi);
        popMessage.setIconMsg(msg);
        EventBus.getDefault().post(popMessage);
    }

    public void showWarn(String msg) {
        PopBottomMsg popMessage = new PopBottomMsg();
        popMessage.setBg(2);
        popMessage.setIconID(R.mipmap.ic_tips_fail);
        popMessage.setIconMsg(msg);
        EventBus.getDefault().post(popMessage);
    }

    public void showSuccess(String msg) {
        PopBottomMsg popMessage = new PopBottomMsg();
        popMessage.setBg(1);
        popMessage.setIconID(R.mipmap.ic_tips_check);
        popMessage.setIconMsg(msg);
        EventBus.getDefault().post(popMessage);
    }

    public void showText(String msg) {
        PopBottomMsg popMessage = new PopBottomMsg();
        popMessage.setBg(1);
        popMessage.setMsg(msg);
        EventBus.getDefault().post(popMessage);
    }

}
