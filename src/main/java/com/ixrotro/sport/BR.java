package com.ixrotro.sport;

/**
 * Ids of bindable properties for notifyPropertyChanged; each must stay unique. _all = 0 is what
 * notifyChange uses to refresh every bound property, so no other name may take 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int vip_expires = 1;

  public static final int uname = 2;

  public static final int data = 3;

  public static final int mobile = 4;

  public static final int email = 5;

  public static final int picsrc = 6;

  public static final int whiteFilter = 7;

  public static final int binding = 8;

  public static final int program = 9;

  public static final int showTvSave = 10;

  public static final int hideLine = 11;

  public static final int pageParameterError = 12;

  public static final int findpwdthree = 13;

  public static final int showTvTitle = 14;

  public static final int bean = 15;

  public static final int hardware = 16;

  public static final int qinvite = 17;

  public static final int pageNoData = 18;

  public static final int qmine = 19;

  public static final int vm = 20;

  public static final int findpwdtwo = 21;

  public static final int qcode = 22;

  public static final int exchange = 23;

  public static final int pageNormal = 24;

  public static final int activity = 25;

  public static final int supportDark = 26;

  public static final int pageState = 27;

  public static final int qivfriend = 28;

  public static final int pageNetError = 29;

  public static final int title = 30;

  public static final int login = 31;

  public static final int addPerson = 32;

  public static final int showfanstip = 33;

  public static final int updateActivity = 34;

  public static final int paymode = 35;

  public static final int popwindow = 36;

  public static final int tvsave = 37;

  public static final int showIvShare = 38;

  public static final int leisure = 39;

  public static final int findpwdone = 40;

  public static final int inmmerseVm = 41;

  public static final int showImmersePlaceholder = 42;

  public static final int qlogin = 43;

  public static final int showcreate = 44;

  public static final int titlerBarBackgroundColor = 45;

  public static final int upgradeInfo = 46;

  public static final int virtualBarHeigh = 47;

  public static final int showMoreInfo = 48;

  public static final int display = 49;

  public static final int immersePaddingTop = 50;

  public static final int fragment = 51;

  public static final int showPlayBack = 52;

  public static final int showTitleBar = 53;

  public static final int labelDate = 54;

  public static final int user = 55;

  public static final int clazz = 56;

  public static final int immerseDrawable = 57;
}
