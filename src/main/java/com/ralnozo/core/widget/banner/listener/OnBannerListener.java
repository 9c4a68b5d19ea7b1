package com.ralnozo.core.widget.banner.listener;
// SKELETON
public interface OnBannerListener {}
