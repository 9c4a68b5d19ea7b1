/*
 * Stores Integer values by key, passing each registration straight to the inherited maps.
 */
package com.torvofen.vs_sdk.router;

public class ImgResolver<Interger> extends InstanceResolver<Integer> {

    @Override
    public void register(String key, Integer integer) {
        super.register(key, integer);
    }
}
