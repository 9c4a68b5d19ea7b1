package com.ralnozo.core.bean.search;
// SKELETON
public class ChannelBean {}
