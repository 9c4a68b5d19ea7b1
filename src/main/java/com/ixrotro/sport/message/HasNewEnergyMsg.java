/*
 * Carries an energy value and whether it is the first loaded value, both fixed at construction and
 * read back through the two getters.
 */
package com.ixrotro.sport.message;

import com.ralnozo.core.message.BaseMessage;

/**
 * 能量值更新; isFirst 表示是否为首次加载的值
 */
public class HasNewEnergyMsg extends BaseMessage {

    private int energy;
    private boolean isFirst;

    public HasNewEnergyMsg(int energy, boolean isFirst) {
        this.energy = energy;
        this.isFirst = isFirst;
    }

    public int getEnergy() {
        return energy;
    }

    public boolean isFirst() {
        return isFirst;
    }
}
