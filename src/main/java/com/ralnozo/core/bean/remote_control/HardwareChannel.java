package com.ralnozo.core.bean.remote_control;
// SKELETON
public class HardwareChannel {}
