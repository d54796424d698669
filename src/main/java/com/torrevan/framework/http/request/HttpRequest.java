/*
 * Runs each request on a pooled worker thread. fetch resolves the address, sends the method and,
 * for POST, the form body, then reads the whole answer as UTF-8 text and collects the headers; the
 * callback then parses that text. Either onSuccess or onFailure is then posted to the main looper,
 * so handlers run on the main thread. Failures from connecting, from a status of 300 or above, or
 * from parsing all end as an HttpException in handleError.
 */
package com.torrevan.framework.http.request;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.response.HttpResponseInfo;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 发送HTTP请求：在工作线程上请求，在主线程上回调。
 * 设置系统属性 watch.api（如 http://127.0.0.1:8080）时，请求地址的协议和主机替换为它。
 */
public class HttpRequest {

	/**
	 * A cached pool creates threads as needed, so concurrent requests do not wait for one another.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void send(final HttpRequestParams params) {
		EXECUTOR.execute(new Runnable() {

			@Override
			public void run() {
				execute(params);
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void execute(final HttpRequestParams params) {
		final HttpRequestCallBack callback = params.callback;
		HttpResponseInfo<?> response;
		// Parsing sits inside the try, so parser exceptions are reported like network errors.
		try {
			response = callback.parse(fetch(params));
		} catch (final HttpException e) {
			deliverError(callback, e);
			return;
		} catch (final Exception e) {
			// Other exceptions are wrapped with their toString as message, which becomes the msg
			// handed to handleError.
			deliverError(callback, new HttpException(String.valueOf(e), e));
			return;
		}
		final HttpResponseInfo<?> result = response;
		MAIN.post(new Runnable() {

			@Override
			public void run() {
				callback.onSuccess(result);
			}
		});
	}

	private static void deliverError(final HttpRequestCallBack<?> callback, final HttpException e) {
		MAIN.post(new Runnable() {

			@Override
			public void run() {
				callback.onFailure(e, e.getMessage());
			}
		});
	}

	static String resolve(final String url) {
		final String api = System.getProperty("watch.api");
		if (api == null || api.length() == 0) {
			return url;
		}
		// Example: with watch.api set and a URL whose path part is /watch/a?token=x, hostStart
		// points past the scheme's slashes and pathStart at the first slash after the host. The
		// result is the watch.api value followed by /watch/a?token=x; a URL with no path gives the
		// watch.api value alone.
		final int hostStart = url.indexOf("://") + 3;
		final int pathStart = url.indexOf('/', hostStart);
		return api + (pathStart < 0 ? "" : url.substring(pathStart));
	}

	private static ResponseInfo<String> fetch(final HttpRequestParams params) throws Exception {
		final HttpURLConnection connection = (HttpURLConnection) new URL(resolve(params.url)).openConnection();
		try {
			// Connecting and reading each time out after 15 seconds, and a timeout reaches
			// handleError.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestMethod(params.method.name());
			if (params.method == HttpMethod.POST) {
				final StringBuilder body = new StringBuilder();
				// Fields go in insertion order and are URL-encoded as UTF-8, so brand 1 and name a
				// b become brand=1&name=a+b; a null value is sent as the text null.
				for (final Map.Entry<String, String> entry : params.bodyParameters.entrySet()) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				}
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				final OutputStream out = connection.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
			}
			final int status = connection.getResponseCode();
			// For a status of 300 or above the body is not read, and the message starts with the
			// code, such as 404 followed by the reason.
			if (status >= 300) {
				throw new HttpException(status + " " + connection.getResponseMessage(), null);
			}
			final InputStream in = connection.getInputStream();
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			final byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
			}
			in.close();
			final List<Header> headers = new ArrayList<Header>();
			// The status line appears under a null key and is left out, so only named headers are
			// passed on.
			for (final Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
				if (field.getKey() != null) {
					for (final String value : field.getValue()) {
						headers.add(new BasicHeader(field.getKey(), value));
					}
				}
			}
			return new ResponseInfo<String>(headers.toArray(new Header[headers.size()]), bytes.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}
}
