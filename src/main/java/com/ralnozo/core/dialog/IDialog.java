package com.ralnozo.core.dialog;
// SKELETON
public interface IDialog {}
