package com.ralnozo.core.bean.app;
// SKELETON
public class IndustryBean {}
