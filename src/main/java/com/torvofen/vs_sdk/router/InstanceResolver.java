/*
 * Resolvers holding ready objects: create returns the registered instance itself, or null.
 */
package com.torvofen.vs_sdk.router;

public abstract class InstanceResolver<T> extends BaseResolver<T, T> {

    @Override
    public T create(String key) {

        return mSparseArray.get(key);
    }
}
