/*
 * Sends POST requests through HttpRequest with a Recorder callback that keeps the parsed
 * ChooseConditionNumJson or the error, then sets done. send waits by running the main looper,
 * where both callbacks are posted. One test checks that a foreign host reaches the StubServer with
 * its body field and that the answer parses. The other checks that a 404, a non-JSON answer and an
 * unreachable server each end in handleError.
 */
package com.norratec.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.norratec.watch.bean.ConditionNum;
import com.norratec.watch.bean.ChooseConditionNumJson;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.torrevan.framework.http.response.HttpResponseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The HTTP layer: the host is replaced by watch.api, body fields are form-encoded, the answer is parsed into
 * the callback's class on the main thread, and every failure reaches handleError.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest extends AppTestSupport {

	static class Recorder extends HttpRequestCallBack<ChooseConditionNumJson> {
		ChooseConditionNumJson result;
		HttpException error;
		boolean done;

		Recorder() {
			super(new JsonParser(), ChooseConditionNumJson.class);
		}

		@Override
		protected void handleResult(HttpResponseInfo<ChooseConditionNumJson> response) {
			result = response.result;
			done = true;
		}

		@Override
		protected void handleError(HttpException e, String msg) {
			error = e;
			done = true;
		}
	}

	static Recorder send(String url, String brand) throws Exception {
		Recorder recorder = new Recorder();
		HttpRequestParams params = new HttpRequestParams(HttpMethod.POST, url, recorder);
		if (brand != null) {
			params.addBodyParameter("brand", brand);
		}
		HttpRequest.send(params);
		// waitFor idles the main looper, and the posted callback runs only then.
		waitFor(() -> recorder.done);
		return recorder;
	}

	@Test
	public void answerIsParsedFromRedirectedHostWithBodyFields() throws Exception {
		// The host is replaced by watch.api while path and query are kept; the server's answer
		// carries errcode 000 and sum 31.
		Recorder recorder = send("https://api.shop.example/watch/searchApi/screenNum?token=x", "1");
		assertNull(recorder.error);
		ConditionNum num = recorder.result.getResult();
		assertEquals("000", recorder.result.getErrcode());
		assertEquals("31", num.getSum());
		assertEquals("1", lastRequest("/watch/searchApi/screenNum").get("brand"));
	}

	@Test
	public void failuresReachHandleError() throws Exception {
		Recorder missing = send("http://api.shop.example/watch/nothing", null);
		// fetch puts the status code first in the message, so a missing path gives a message
		// starting with 404.
		assertTrue(missing.error.getMessage().startsWith("404"));
		// An image answer arrives but cannot be parsed as JSON, so the parser's exception is
		// wrapped and reported.
		Recorder notJson = send("http://api.shop.example/img/x.png", null);
		assertNotNull(notJson.error);
		offline(() -> {
			assertNotNull(send("http://api.shop.example/watch/searchApi/screenNum", null).error);
			return null;
		});
	}
}
