package com.ralnozo.core.bean;
// SKELETON
public class ApiResponse<T> {}
