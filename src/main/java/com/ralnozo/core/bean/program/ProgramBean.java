package com.ralnozo.core.bean.program;
// SKELETON
public class ProgramBean {}
