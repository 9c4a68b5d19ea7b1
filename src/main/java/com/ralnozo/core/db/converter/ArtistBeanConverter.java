package com.ralnozo.core.db.converter;
// SKELETON
public class ArtistBeanConverter {}
