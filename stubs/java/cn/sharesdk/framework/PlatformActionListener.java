// Stand-in for cn.sharesdk.framework.PlatformActionListener (ShareSDK, not served): the end of a
// share or of a user-info (login) request on a Platform.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
