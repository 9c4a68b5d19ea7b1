package com.ralnozo.core.widget.banner;
// SKELETON
public class Banner extends android.widget.FrameLayout {public Banner(android.content.Context c){super(c);}}
