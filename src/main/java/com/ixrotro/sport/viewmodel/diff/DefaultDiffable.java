/*
 * A placeholder Diffable that matches only itself, by identity, and ignores updates, so the shared
 * load-more item always diffs as unchanged.
 */
package com.ixrotro.sport.viewmodel.diff;

/**
 * 默认Empty Diffable 辅助BaseDiffCallback内部实现,(如加载更多)
 */
public class DefaultDiffable implements Diffable {

    @Override
    public boolean isPrimaryKeyEquals(Object obj) {
        return this == obj;
    }

    @Override
    public boolean isSameData(Object obj) {
        return this == obj;
    }

    @Override
    public void updateData(Object obj) {

    }
}
