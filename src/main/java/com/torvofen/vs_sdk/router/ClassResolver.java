/*
 * Base for registries whose values are classes. create(key) makes a fresh instance on each call
 * through Class.newInstance, which needs an accessible no-arg constructor. An unknown key, or an
 * instantiation failure (which is logged), gives null.
 */
package com.torvofen.vs_sdk.router;

import android.util.Log;

/**
 * 类型解析器
 */

public abstract class ClassResolver<T> extends BaseResolver<Class<? extends T>, T> {
    private final static String TAG = "ClassResolver";

    public T create(String key) {

        Class<? extends T> aClass = mSparseArray.get(key);
        if (aClass != null) {
            T t = null;
            try {
                t = aClass.newInstance();
            } catch (InstantiationException e) {
                Log.e(TAG, e.getMessage(), e);
            } catch (IllegalAccessException e) {
                Log.e(TAG, e.getMessage(), e);
            }
            return t;
        }

        return null;
    }


}
