/*
 * Base for the Parcelable message types. String-keyed values, including the change type, the
 * last-data flag and the message id, live in one Bundle, while a separate untyped slot holds one
 * arbitrary object. Setters return this so that calls can be chained. writeToParcel and the Parcel
 * constructor must stay in step: they handle a 1/0 flag, then the bundle, then the object only
 * when the flag is 1.
 */
package com.ralnozo.core.message;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * 消息传递
 */
public abstract class BaseMessage implements Message {
    private Bundle mBundle = new Bundle();
    private Object mData = null;
    private static final String TYPE_KEY = "TYPE_KEY";
    private static final String LAST_DATA = "LAST_DATA";

    public BaseMessage() {
    }

    /**
     * Reads in the same order that writeToParcel writes, because the leading flag decides whether
     * a Parcelable follows the bundle; reordering either side would misread the stream.
     */
    protected BaseMessage (Parcel in) {
        boolean hasData = in.readInt() == 1;
        mBundle = in.readBundle(this.getClass().getClassLoader());
        if (hasData) {
            mData = in.readParcelable(this.getClass().getClassLoader());
        }
    }

    protected Bundle getBundle() {
        return mBundle;
    }

    /**
     * 获取更改类型, 如果不加以标识, 则为 {@link Message#STATE_ERROR}
     */
    public int getChangeType() {
        // With no type stored this returns STATE_ERROR (-2251); after setChangeType(5) it returns
        // 5.
        return getBundle().getInt(TYPE_KEY, STATE_ERROR);
    }

    /**
     * 设置更改类型
     */
    public BaseMessage setChangeType(int type) {
        getBundle().putInt(TYPE_KEY, type);
        return this;
    }

    /**
     * 是否是此版本通道的唯一/最后一次消息数据
     */
    public boolean isLastData() {
        return getBundle().getBoolean(LAST_DATA, false);
    }

    /**
     * 设置是否是此版本通道的唯一/最后一次消息数据
     */
    public BaseMessage setLastData(boolean lastData) {
        getBundle().putBoolean(LAST_DATA, lastData);
        return this;
    }

    /**
     * 设置消息Id, 以便于标识通道中不同的消息数据
     */
    @Override
    public BaseMessage setMessageId (@NonNull String id) {
        // An empty or null id stores nothing, so any earlier id stays and the default can still be
        // returned.
        if (TextUtils.isEmpty(id)) {
            return this;
        }
        mBundle.putString(MESSAGE_ID, id);
        return this;
    }

    /**
     * 获取消息Id
     */
    @Override
    @NonNull
    public String getMessageId () {
        Bundle bundle = mBundle;
        String id = null;
        if (bundle != null) {
            id = bundle.getString(MESSAGE_ID);
        } else {
            id = MESSAGE_ID_DEFAULT;
        }
        // A missing or empty stored id yields MESSAGE_ID_DEFAULT, so the result is never null or
        // empty.
        return TextUtils.isEmpty(id) ? MESSAGE_ID_DEFAULT : id;
    }

    /**
     * 普通存储器, 设置指定的值, 参数为 key - value
     */
    @Override
    public BaseMessage putData(@NonNull String string, Parcelable parcelable) {
        // An empty or null key stores nothing and returns null instead of this, so the caller gets
        // no message to chain on.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        mBundle.putParcelable(string, parcelable);
        return this;
    }

    /**
     * 普通存储器, 通过 key 获取 value
     */
    @Override
    public <T extends Parcelable> T getData(@NonNull String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return mBundle.getParcelable(string);
    }

    /**
     * 更为灵活的数据存储器, 支持所有类型实现
     */
    @Override
    public BaseMessage putData(Object obj) {
        // Accepts any object, but writeToParcel writes it only when it is a Parcelable; any other
        // value is not carried across a Parcel.
        mData = obj;
        return this;
    }

    /**
     * 更为灵活的数据存储器, 需要强转
     */
    @Override
    public Object getData() {
        return mData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag written first tells the Parcel constructor whether to read a Parcelable after
        // the bundle.
        boolean hasData = mData instanceof Parcelable;
        dest.writeInt(hasData ? 1 : 0);
        dest.writeBundle(mBundle);
        if (hasData) {
            dest.writeParcelable((Parcelable) mData, flags);
        }
    }
}
