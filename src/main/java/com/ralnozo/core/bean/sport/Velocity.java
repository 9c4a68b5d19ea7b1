package com.ralnozo.core.bean.sport;
// SKELETON
public class Velocity {}
