package com.ralnozo.core.bean;
// SKELETON
public class ListResponse<T> {}
