/*
 * Carries the id of the plan that started, set once in the constructor and read through
 * getPlan_id.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 开始播放计划; plan_id 为该计划的 id
 */
public class StartPlayPlanEventStateMsg extends BaseMessage {

    private String plan_id;

    public StartPlayPlanEventStateMsg(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_id() {
        return plan_id;
    }
}
