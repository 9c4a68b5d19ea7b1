package com.ralnozo.core.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 项目中所有bean的基类，实现了Serializable
 */

public abstract class BaseLavaBean extends BaseObservable implements Serializable {
}
