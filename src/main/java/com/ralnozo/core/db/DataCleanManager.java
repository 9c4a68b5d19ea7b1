package com.ralnozo.core.db;
// SKELETON
public class DataCleanManager {}
