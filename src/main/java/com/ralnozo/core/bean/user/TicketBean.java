package com.ralnozo.core.bean.user;
// SKELETON
public class TicketBean {}
