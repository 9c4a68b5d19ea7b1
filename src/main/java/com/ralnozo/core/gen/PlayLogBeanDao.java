package com.ralnozo.core.gen;
// SKELETON
public class PlayLogBeanDao {}
