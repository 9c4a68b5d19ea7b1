/*
 * Tests how VsStyleConverter turns a layout reply into an AllRouteBean, and how it keeps the
 * stored "VSVERSION" setting in step with that reply. Both tests share this setting through
 * DongDongSpUtils, so each test first stores a known value and then reads it back through
 * version(). Robolectric runs the tests on the JVM with BaseApplication as the app.
 */
package vscore.net;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.torvofen.vs_sdk.vscore.bean.AllRouteBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The layout reply of /vs/getLayout (VsStyleApiService): its routes, its version, its errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VsStyleConverterTest {

    /**
     * One route, "tabbar", holding one child route, "discover_page"; reply() embeds it as a quoted
     * string, not as a nested object.
     */
    private static final String LAYOUT = "{\"all_route\":[{\"route\":\"tabbar\",\"route_list\":[{\"route\":\"discover_page\"}]}]}";

    private static Object convert(String body) throws Exception {
        return new VsStyleConverter(AllRouteBean.class)
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static String reply(String version, boolean resultAsText) {
        // For version "7" the result is {"data":[{"version":"7","data":"<LAYOUT quoted>"}]}; with
        // resultAsText the whole result is quoted once more, so the test also covers a result sent
        // as text.
        String result = "{\"data\":[{\"version\":\"" + version + "\",\"data\":" + JSONObject.quote(LAYOUT) + "}]}";
        return "{\"ok\":1,\"errcode\":\"0\",\"result\":" + (resultAsText ? JSONObject.quote(result) : result) + "}";
    }

    private static String version() {
        return DongDongSpUtils.getInstance().getString("VSVERSION", "none");
    }

    private static ApiException failure(String body) {
        return assertThrows(ApiException.class, () -> convert(body));
    }

    @Test
    public void layoutReplyGivesTheRoutesAndStoresItsVersion() throws Exception {
        // Stored first so that the assert below shows the reply's version "7" replaced the old
        // "1".
        DongDongSpUtils.getInstance().putString("VSVERSION", "1");

        AllRouteBean bean = (AllRouteBean) convert(reply("7", false));
        assertEquals("tabbar", bean.getAll_route().get(0).getRoute());
        assertEquals("discover_page", bean.getAll_route().get(0).getRoute_list().get(0).getRoute());
        assertEquals("7", version());

        // result sent as a JSON string reads the same; an empty version keeps the stored one
        assertEquals("tabbar", ((AllRouteBean) convert(reply("", true))).getAll_route().get(0).getRoute());
        assertEquals("7", version());
    }

    @Test
    public void errorRepliesGiveNoLayoutAndKeepTheVersion() throws Exception {
        // Stored first so that the last assert shows none of the four error replies changed it.
        DongDongSpUtils.getInstance().putString("VSVERSION", "5");

        // A reply with ok 0 gives null rather than throwing.
        assertNull(convert("{\"ok\":0,\"errcode\":\"7003\",\"data\":\"没有可用的布局\"}"));
        assertEquals("不能解析的json", failure("{\"result\":").getErrorMessage());
        // A reply with ok 1 whose result has no data throws, and the exception's getOk() is 65536.
        assertEquals(65536, failure("{\"ok\":1,\"result\":{}}").getOk());
        assertEquals("网络异常，请检查手机网络", failure("not a layout").getErrorMessage());
        assertEquals("5", version());
    }
}
