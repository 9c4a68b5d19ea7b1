package com.ralnozo.core.bean.scene;
// SKELETON
public class ChannelInfoBean {}
