package com.ralnozo.core.widget.banner.loader;
// SKELETON
public abstract class ImageLoader {}
