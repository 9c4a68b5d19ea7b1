package com.ixrotro.sport.playerlib.notificationBus;

/*
 *  更新通知栏图片
 */
public class UpdateNotifycationImage {
}
