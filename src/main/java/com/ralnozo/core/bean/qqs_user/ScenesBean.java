package com.ralnozo.core.bean.qqs_user;
// SKELETON
public class ScenesBean {}
