// Stand-in for cn.sharesdk.wechat.utils.WXMediaMessage (ShareSDK, not served): a message WeChat
// hands to the app, with its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** The content of a message. */
    public interface IMediaObject {
    }
}
