package com.torvofen.vs_sdk.view.bean;

/**
 * 跳转页面bean.
 */
public class JumPageBean {
}
