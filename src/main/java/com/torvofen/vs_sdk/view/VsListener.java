/*
 * Callbacks a host implements to receive page jumps, appointed-action jumps, playback of a URL and
 * navigation to a route.
 */
package com.torvofen.vs_sdk.view;

import com.torvofen.vs_sdk.view.bean.JumPageBean;
import com.torvofen.vs_sdk.vscore.bean.SelfActionBean;

public abstract class VsListener {

  public abstract void onNextPagerJump(Object item, JumPageBean bean);

  public abstract void onAppointJump(SelfActionBean actionBean);
  /**
   *
   * @param url 播放地址
   */
  public abstract void onPlay(String url);


  /**
   *
   * @param route 导航地址
   */
  public abstract void onNavigitorJump(String route);
}
