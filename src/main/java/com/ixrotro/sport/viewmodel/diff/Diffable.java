package com.ixrotro.sport.viewmodel.diff;

/**
 * Diff Model interface
 */
public interface Diffable {

    /**
     * 是否主键相同
     *
     * @param obj Object
     * @return true 相同 false
     */
    boolean isPrimaryKeyEquals(Object obj);

    /**
     * 数据是否相同
     *
     * @param obj Object
     * @return true 相同 false
     */
    boolean isSameData(Object obj);

    /**
     * 更新旧数据
     *
     * @param obj Object
     */
    void updateData(Object obj);
}
