package com.ralnozo.core.utils;
// SKELETON
public class DownloadUtil {}
