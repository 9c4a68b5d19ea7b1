// Stand-in for com.mob.OperationCallback (MobSDK, not served): the result of a MobSDK call.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}
