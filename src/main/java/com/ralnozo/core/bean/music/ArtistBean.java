package com.ralnozo.core.bean.music;
// SKELETON
public class ArtistBean {}
