/*
 * Feeds response bodies through the NewApiCompose and NewListCompostV2 transformers and reads the
 * outcome with RxJava TestSubscribers. The bodies are parsed by the app's LoganSquare converter.
 * The error cases use ok codes 22551 and 2, with data present, in both the single and the list
 * form. The cache case runs ok 1 bodies with a cache key, waits for the URL cache rows to appear
 * after the result, and parses them back with JsonUtil.
 */
package com.ralnozo.core.net.access.compose;

import com.google.common.reflect.TypeToken;
import com.ralnozo.core.CoreTestSupport;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.app.URLCacheBean;
import com.ralnozo.core.bean.program.BrandHomeBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;
import com.ralnozo.core.net.factory.CustomLoganSquareConverterFactory;
import com.ralnozo.core.utils.JsonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A body that the converter lets through is unwrapped by NewApiCompose / NewListCompostV2: ok 1 gives the data
 * (written to the URL cache when the request has a cache key, in the form the offline reads of ProgramAccess
 * parse back), 22551 is the expired token, any other code an ApiException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ComposeTest {
    /**
     * An anonymous TypeToken subclass keeps the generic argument, so the converter parses data
     * into BrandHomeBean rather than a raw type.
     */
    private static final Type COVER = new TypeToken<ApiResponse<BrandHomeBean>>() { }.getType();
    private static final Type PROGRAMS = new TypeToken<ListResponse<CollectProgramBean>>() { }.getType();

    @Rule
    public final TestRule database = CoreTestSupport.freshDatabase();

    /**
     * Runs the JSON through the same converter factory Retrofit uses. The cast is unchecked
     * because the converter returns a wildcard type.
     */
    @SuppressWarnings("unchecked")
    private static <R> R body(Type type, String json) throws Exception {
        return (R) CustomLoganSquareConverterFactory.create().responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    /**
     * Subscribes, then idles the main looper for up to 30 s until the subscriber has completed or
     * errored. This works whichever thread the compose delivers on.
     */
    private static <T> TestSubscriber<T> run(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        CoreTestSupport.await("the result", () -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
        return subscriber;
    }

    /**
     * Exactly one error event is required, so a chain that signals twice also fails.
     */
    private static Throwable error(TestSubscriber<?> subscriber) {
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void tokenExpiryAndOtherCodesAreErrorsOfTheirKind() throws Exception {
        // data is present, so the error can only come from the code 22551 and not from missing
        // data.
        ApiResponse<BrandHomeBean> expired = body(COVER, "{\"ok\":22551,\"errcode\":\"\",\"data\":{\"name\":\"x\"}}");
        Throwable e = error(run(Observable.just(expired).compose(new NewApiCompose<BrandHomeBean>())));
        assertTrue(e instanceof TokenExpireApiException);
        // getOk carries the code from the body; the same two checks are repeated for the list
        // form.
        assertEquals(22551, ((ApiException) e).getOk());

        ListResponse<CollectProgramBean> expiredList = body(PROGRAMS, "{\"ok\":22551,\"errcode\":\"\",\"data\":[{\"program_id\":\"7\"}]}");
        e = error(run(Observable.just(expiredList).compose(new NewListCompostV2<CollectProgramBean>())));
        assertTrue(e instanceof TokenExpireApiException);
        assertEquals(22551, ((ApiException) e).getOk());

        // Any code other than 1 and 22551, here 2, must give a plain ApiException, not the token
        // subclass.
        ApiResponse<BrandHomeBean> other = body(COVER, "{\"ok\":2,\"errcode\":\"\",\"data\":{\"name\":\"x\"}}");
        e = error(run(Observable.just(other).compose(new NewApiCompose<BrandHomeBean>())));
        assertFalse(e instanceof TokenExpireApiException);
        assertEquals(2, ((ApiException) e).getOk());

        ListResponse<CollectProgramBean> otherList = body(PROGRAMS, "{\"ok\":2,\"errcode\":\"\",\"data\":[{\"program_id\":\"7\"}]}");
        e = error(run(Observable.just(otherList).compose(new NewListCompostV2<CollectProgramBean>())));
        assertFalse(e instanceof TokenExpireApiException);
        assertEquals(2, ((ApiException) e).getOk());
    }

    @Test
    public void dataOfARequestWithAKeyIsCachedAsTheOfflineReadsParseIt() throws Exception {
        ApiResponse<BrandHomeBean> cover = body(COVER, "{\"ok\":1,\"errcode\":\"\",\"data\":{\"name\":\"Cover\",\"countProgram\":3}}");
        // The string is the cache key; with it, the compose writes the data to the URL cache under
        // that key.
        TestSubscriber<BrandHomeBean> one = run(Observable.just(cover).compose(new NewApiCompose<BrandHomeBean>("/client/Merchant/getCoverInfo")));
        assertEquals("Cover", one.getOnNextEvents().get(0).getName());

        ListResponse<CollectProgramBean> programs = body(PROGRAMS, "{\"ok\":1,\"errcode\":\"\",\"data\":[{\"program_id\":\"7\"},{\"program_id\":\"9\"}]}");
        TestSubscriber<?> list = run(Observable.just(programs).compose(new NewListCompostV2<CollectProgramBean>("/client/Program/listProgram")));
        assertEquals(2, ((List<?>) list.getOnNextEvents().get(0)).size());

        URLCacheDBDaoUtil cache = URLCacheDBDaoUtil.Companion.getInstance();
        // The rows are written some time after the result arrives, so the test polls until both
        // exist.
        CoreTestSupport.await("both cache rows", () -> cache.queryUrlCache("/client/Merchant/getCoverInfo") != null
                && cache.queryUrlCache("/client/Program/listProgram") != null);
        URLCacheBean coverRow = cache.queryUrlCache("/client/Merchant/getCoverInfo");
        // Parsed with JsonUtil, as the offline reads do; the assert message shows the raw JSON if
        // parsing fails.
        BrandHomeBean cached = JsonUtil.fromJson(coverRow.getJson(), BrandHomeBean.class);
        assertNotNull(coverRow.getJson(), cached);
        assertEquals("Cover", cached.getName());
        assertEquals(3, cached.getCountProgram());

        List<CollectProgramBean> cachedList = JsonUtil.fromListJson(cache.queryUrlCache("/client/Program/listProgram").getJson(),
                CollectProgramBean.class);
        // The array keeps both items in order, so program 9 is second.
        assertEquals(2, cachedList.size());
        assertEquals("9", cachedList.get(1).getProgram_id());
    }
}
