/*
 * Wraps one MobLink Scene, which is passed to the constructor and returned unchanged by getScene.
 */
package com.ixrotro.sport.message;

import com.mob.moblink.Scene;
import com.ralnozo.core.message.BaseMessage;

/**
 * MobLink 场景还原, 应用已在运行时发给 MainActivity
 */
public class MoblinkMsg extends BaseMessage {

    private Scene scene;

    public MoblinkMsg(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }
}
