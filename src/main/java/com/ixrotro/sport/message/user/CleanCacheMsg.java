package com.ixrotro.sport.message.user;

/**
 * 清除缓存
 */

public class CleanCacheMsg {
}
