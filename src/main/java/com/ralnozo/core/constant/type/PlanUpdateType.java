/*
 * Marks whether a plan update exists: NONE is 0 and HASNEW is 1.
 */
package com.ralnozo.core.constant.type;

public enum PlanUpdateType {

    NONE(0), HASNEW(1);

    private int type = 0;

    PlanUpdateType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
