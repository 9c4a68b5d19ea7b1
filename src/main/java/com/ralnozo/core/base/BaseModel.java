package com.ralnozo.core.base;

import android.databinding.BaseObservable;
import android.os.Parcelable;

/**
 * 项目中所有页面model的基类，此类实现了Parcelable
 */

public abstract class BaseModel extends  BaseObservable implements Parcelable {
}
