// Stand-in for cn.sharesdk.wechat.utils.WXAppExtendObject (ShareSDK, not served): a message
// content that carries app-defined info.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
