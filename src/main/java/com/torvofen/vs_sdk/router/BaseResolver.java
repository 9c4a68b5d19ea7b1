/*
 * Shared storage for the resolvers. mSparseArray maps each key to its value and backs create, has
 * and size, while mMap maps each value back to its key for type.
 */
package com.torvofen.vs_sdk.router;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseResolver<T, O> implements Resolver<T, O> {

    protected Map<T, String> mMap = new HashMap<>(64);
    protected Map<String, T> mSparseArray = new HashMap<>(64);

    @Override
    public int size() {
        return mSparseArray.size();
    }

    @Override
    public String type(T o) {
        if (mMap.containsKey(o)) {
            return mMap.get(o);
        }

        return UNKNOWN;
    }

    @Override
    public void register(String key, T o) {
        // Registering the same value under a second key repoints its reverse entry to that key,
        // and both keys stay in mSparseArray.
        mMap.put(o, key);
        mSparseArray.put( key, o);
    }

    @Override
    public boolean has(String key) {
        return mSparseArray.containsKey(key);
    }

    @Override
    public String toString() {
        return mSparseArray.toString();
    }
}
