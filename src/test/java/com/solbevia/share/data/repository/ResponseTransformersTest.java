/*
 * Feeds envelopes parsed by Gson into ResponseTransformers.transformer() and records the outcome
 * with a TestSubscriber. Status 0 emits the data list once. Any other status, here 1005, emits no
 * value and an ApiException that carries the server's statusMessage. A body of null parses to a
 * null envelope, which ends in a NullResponseException.
 */
package com.solbevia.share.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbevia.share.data.exception.ApiException;
import com.solbevia.share.data.exception.NullResponseException;
import com.solbevia.share.domain.model.SimoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;

/** Every repository call unwraps the server's envelope with these rules. */
@RunWith(RobolectricTestRunner.class)
public class ResponseTransformersTest {

    @Test
    public void statusZeroGivesTheDataAnotherStatusTheServersMessageAndNoEnvelopeItsOwnError() {
        TestSubscriber<List<String>> ok = unwrap("{\"statusCode\":0,\"statusMessage\":\"\",\"data\":[\"a\",\"b\"]}");
        ok.assertNoErrors();
        // The one emitted item is the list [a, b], so the recorded events print as a list inside a
        // list.
        assertEquals("[[a, b]]", ok.getOnNextEvents().toString());

        TestSubscriber<List<String>> refused = unwrap("{\"statusCode\":1005,\"statusMessage\":\"今天已经签到过了\",\"data\":null}");
        refused.assertNoValues();
        assertTrue(refused.getOnErrorEvents().get(0) instanceof ApiException);
        assertEquals("今天已经签到过了", refused.getOnErrorEvents().get(0).getMessage());

        TestSubscriber<List<String>> none = unwrap("null");
        none.assertNoValues();
        assertTrue(none.getOnErrorEvents().get(0) instanceof NullResponseException);
    }

    /** The envelope as Gson reads the server's body, passed through the repositories' transformer. */
    private static TestSubscriber<List<String>> unwrap(String body) {
        // The anonymous TypeToken keeps the generic type, so data is read as a List of String
        // rather than as Gson's untyped default.
        SimoResponse<List<String>> response = new Gson().fromJson(body,
                new TypeToken<SimoResponse<List<String>>>() { }.getType());
        TestSubscriber<List<String>> subscriber = new TestSubscriber<>();
        // Observable.just emits synchronously, so every event is recorded by the time subscribe
        // returns.
        Observable.just(response).compose(ResponseTransformers.<List<String>>transformer()).subscribe(subscriber);
        return subscriber;
    }
}
