package com.ralnozo.core.dialog;
// SKELETON
public class SYDialog {}
