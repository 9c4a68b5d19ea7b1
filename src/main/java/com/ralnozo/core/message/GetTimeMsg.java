package com.ralnozo.core.message;
// SKELETON
public class GetTimeMsg {}
