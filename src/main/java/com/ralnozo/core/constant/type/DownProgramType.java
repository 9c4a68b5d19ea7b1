/*
 * Tags download rows by source with integer codes -1 to 4; getType gives the code compared against
 * stored type_id values, and toString prints it.
 */
package com.ralnozo.core.constant.type;

import android.support.annotation.NonNull;

public enum DownProgramType {
    Unkonw(-1),Industry(0), Brands(1), Plan(2), UserDown(3) , Interrupt(4);

    private int type = 0;

    DownProgramType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
