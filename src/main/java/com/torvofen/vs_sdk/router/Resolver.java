/*
 * Contract for keyed registries, where type yields UNKNOWN for values that are not registered.
 */
package com.torvofen.vs_sdk.router;

public interface Resolver<T, O> {

    String UNKNOWN = "unknown";

    O create(String key);

    int size();

    void register(String key, T type);

    boolean has(String key);

    String type(T type);
}
