package com.ralnozo.core.net.access.api;
// SKELETON
public class PlanAccess {}
