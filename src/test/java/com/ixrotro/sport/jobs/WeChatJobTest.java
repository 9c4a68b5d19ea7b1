/*
 * Checks WeChat's show-message callback. After launch, a ShowMessageFromWX request is written into
 * a bundle and sent by the open SDK's MMessageActV2 to the app's entry activity, from a context
 * posing as WeChat. The test then expects a toast of the message's extInfo. fromWeChat is the
 * shared sending step; it needs a running AppHost, because it runs the host afterwards so the
 * entry activity can act.
 */
package com.ixrotro.sport.jobs;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.ixrotro.sport.host.AppHost;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** WeChat's callbacks into the app (WXEntryActivity). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WeChatJobTest {
    /** A message from the app tapped in WeChat: WeChat shows it to the app, which toasts its extInfo. */
    @Test
    public void showMessageFromWeChatToastsExtInfo() throws Exception {
        AppHost host = LoginSupport.launch();
        host.run(4000);
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        // extInfo is the string the toast must show; the file path stays null.
        req.message = new WXMediaMessage(new WXAppExtendObject("sport://scene/s1", (String) null));
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        fromWeChat(host, ".wxapi.WXEntryActivity", bundle);
        assertTrue(host.screen(), ShadowToast.showedToast("sport://scene/s1"));
    }

    /** WeChat (com.tencent.mm) sends {@code bundle} to the app's {@code entry} activity through the open SDK's channel. */
    static void fromWeChat(AppHost host, String entry, Bundle bundle) {
        // Reports WeChat's package name, so the SDK names WeChat as the sender of what it sends.
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            }
        };
        // Marks the bundle as a message from WeChat, as WeChat itself does.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppHost.PACKAGE;
        // entry is relative to the app package, so ".wxapi.WXEntryActivity" resolves to the full
        // class name.
        args.targetClassName = AppHost.PACKAGE + entry;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(wechat, args));
        host.run(1000);
    }
}
