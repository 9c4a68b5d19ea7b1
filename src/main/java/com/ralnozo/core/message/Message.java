/*
 * Contract for messages passed between parts of the app. Each message carries an id, a keyed
 * Parcelable store and one untyped object, and extends Parcelable so that it can cross a Parcel.
 * The int constants are change-type codes, set with BaseMessage.setChangeType and read with
 * getChangeType. They are all negative, and most come as success and error pairs for one
 * operation. The string constants are either human-readable descriptions or Bundle keys.
 */
package com.ralnozo.core.message;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 消息接口, 对应的有 {@link BaseMessage} 处理数据
 */
public interface Message extends Parcelable {
    /**
     * The fallback code that getChangeType returns when no type was set, so a message left untyped
     * reads as this value.
     */
    int STATE_ERROR = -2251;
    int STATE_ALL_CHANGE = -14654;
    /**
     * Human-readable text constants, distinct from the key constants below.
     */
    String ALL_CHANGE = "全部更改, 表示数据或UI全部需要刷新";
    String NO_CHANGE = "无更改, 表示数据或UI没有更改";
    String ERROR = "错误, 请求出错或者其他";
    /**
     * MESSAGE_ID is the Bundle key under which BaseMessage stores the id; MESSAGE_ID_DEFAULT is
     * returned when that key is absent or empty.
     */
    String MESSAGE_ID = "MESSAGE_ID";
    String MESSAGE_ID_DEFAULT = "MESSAGE_ID_DEFAULT";

    /**
     * Values are not strictly ordered by group: RE_DYNAMIC_LIST (-8892) lies between
     * POST_DYNAMIC_SUCCESS (-8992) and POST_DYNAMIC_ERROR (-8891).
     */
    int POST_DYNAMIC_SUCCESS = -8992;
    int POST_DYNAMIC_ERROR = -8891;
    int RE_DYNAMIC_LIST = -8892;

    int GET_DYNAMIC_SUCCESS_ALL = -8002;
    int GET_DYNAMIC_SUCCESS = -8003;
    int GET_DYNAMIC_ERROR = -8004;
    int GET_DYNAMIC_HISTORY_SUCCESS = -8005;
    int GET_DYNAMIC_HISTORY_ERROR = -8006;
    int GET_DYNAMIC_HISTORY_NULL = -8007;
    int GET_DYNAMIC_DETAIL_SUCCESS = -8023;
    int GET_DYNAMIC_DETAIL_ERROR = -8024;

    int DELETE_DYNAMIC_SUCCESS = -9017;
    int DELETE_DYNAMIC_ERROR = -9018;

    int GET_COMMENTLIST_SUCCESS = -9000;
    int GET_COMMENTLIST_ERROR = -9001;

    int ADD_COMMENT_SUCCESS = -9002;
    int ADD_COMMENT_ERROR = -9003;

    int ADD_THUMB_SUCCESS = -9004;
    int ADD_THUMB_ERROR = -9005;

    int DELETE_THUMB_SUCCESS = -9006;
    int DELETE_THUMB_ERROR = -9007;

    int REPORT_SUCCESS = -9008;
    int REPORT_ERROR = -9009;

    int GET_MESSAGE_COMMENTLIST_SUCCESS = -9010;
    int GET_MESSAGE_COMMENTLIST_ERROR = -9011;

    int GET_MESSAGE_THUMBLIST_SUCCESS = -9012;
    int GET_MESSAGE_THUMBLIST_ERROR = -9013;

    int PUSH_INFO_THUMB_AND_COMMENT = -9014;

    int GET_OPERATE_INFO_SUCCESS = -9015;
    int GET_OPERATE_INFO_ERROR = -9016;

    int GET_USER_PHOTO_SUCCESS = -9019;
    int GET_USER_PHOTO_ERROR = -9020;

    /**
     * Here the error code (-9021) is one above the success code (-9022), the reverse of the
     * neighbouring pairs, so compare codes by name and not by arithmetic.
     */
    int GET_WALLET_INFO_SUCCESS = -9022;
    int GET_WALLET_INFO_ERROR = -9021;

    int GET_SHOW_START_INFO_SUCCESS = -9023;
    int GET_SHOW_START_INFO_ERROR = -9024;

    int SHOW_START_INFO_REFRESH = -9025;

    int GET_SHOW_START_LIST_SUCCESS = -9026;
    int GET_SHOW_START_LIST_ERROR = -9027;

    int GET_SHOW_CITY_LIST_SUCCESS = -9028;
    int GET_SHOW_CITY_LIST_ERROR = -9029;

    int GET_SHOW_HOSTER_DETAIL_SUCCESS = -9030;
    int GET_SHOW_HOSTER_DETAIL_ERROR = -9031;

    int GET_HOSTER_SHOW_LIST_SUCCESS = -9032;
    int GET_HOSTER_SHOW_LIST_ERROR = -9033;
    int SET_SHOW_LIST_TIME = -9034;

    int GET_SHOW_PLACE_DETAIL_SUCCESS = -9035;
    int GET_SHOW_PLACE_DETAIL_ERROR = -9036;

    int GET_PLACE_SHOW_LIST_SUCCESS = -9037;
    int GET_PLACE_SHOW_LIST_ERROR = -9038;

    /**
     * The ticket and payment codes from -9039 to -9043 are single states rather than success and
     * error pairs.
     */
    int GET_SHOW_START_TICKET_CHANGED = -9039;
    int GET_SHOW_START_PAY_SUCCESS = -9040;
    int GET_SHOW_START_PAY_PRE = -9041;
    int GET_SHOW_START_PAY_POST = -9042;
    int GET_SHOW_START_PAY_FAIL = -9043;

    int REPLY_COMMENT_SUCCESS = -9102;
    int REPLY_COMMENT_ERROR = -9103;

    /**
     * These codes have five digits (-90019, -90020), so they do not collide with
     * GET_USER_PHOTO_SUCCESS (-9019) or GET_USER_PHOTO_ERROR (-9020).
     */
    int COMMENT_DELETE_SUCCESS = -90019;
    int COMMENT_DELETE_ERROR = -90020;

    /**
     * 获取消息Id
     */
    @NonNull
    String getMessageId ();

    /**
     * 设置消息Id, 以便于标识通道中不同的消息数据
     */
    BaseMessage setMessageId (@NonNull String id);

    /**
     * 相较于数据类型更为灵活的数据存储器, 支持几乎所有实现 {@link Object}, 取出时需要强转
     */
    BaseMessage putData(@Nullable Object obj);

    /**
     * 获取相较于数据类型更为灵活的数据存储器, 这里需要强转防止类型强制匹配错误
     */
    @Nullable
    Object getData();

    /**
     * 普通存储器, 设置指定的值, 参数为 key - value
     */
    BaseMessage putData(@NonNull String string, Parcelable value);

    /**
     * 普通存储器, 通过 key 获取 value
     */
    @Nullable
    <T extends Parcelable> T getData(@NonNull String string);


}
