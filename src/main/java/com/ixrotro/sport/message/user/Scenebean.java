/*
 * Carries one scene id, which is set in the constructor and read back by getId.
 */
package com.ixrotro.sport.message.user;

import com.ralnozo.core.message.BaseMessage;

/**
 * 发现页选中指定场景; id 为场景 id
 */
public class Scenebean extends BaseMessage {

    private String id;

    public Scenebean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
