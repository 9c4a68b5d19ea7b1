// Stand-in for cn.jpush.android.api.TagAliasCallback (JPush SDK, not served): the result of
// JPushInterface.setTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** @param responseCode 0 on success */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
