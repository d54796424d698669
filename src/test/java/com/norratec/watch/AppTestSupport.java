package com.norratec.watch;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norratec.watch.stub.StubServer;
import com.norratec.watch.util.ClickGuard;

import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in server once and points the app at it; waits for answers on the main looper.
 */
public abstract class AppTestSupport {

	/**
	 * Static, so every test class in the JVM shares one server and its catalogue.
	 */
	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = new StubServer();
			// From here on, HttpRequest.resolve sends all app requests to this server.
			System.setProperty("watch.api", server.url());
		}
	}

	@Before
	public void clearClickGuard() throws Exception {
		resetClickGuard();
	}

	/** Clears the double-click guard, so that a test may tap again at once. */
	public static void resetClickGuard() throws Exception {
		Field last = ClickGuard.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		// Half of Long.MIN_VALUE, so that the current time minus this value stays positive.
		// Subtracting Long.MIN_VALUE itself would overflow.
		last.setLong(null, Long.MIN_VALUE / 2);
	}

	/** The latest request the server received on that path. */
	public static Map<String, String> lastRequest(String path) {
		synchronized (server.requests) {
			// Searches from the newest request backwards.
			for (int i = server.requests.size() - 1; i >= 0; i--) {
				if (path.equals(server.requests.get(i).get("path"))) {
					return server.requests.get(i);
				}
			}
		}
		throw new AssertionError("no request on " + path);
	}

	/** How many requests the server received on that path. */
	public static int requestCount(String path) {
		synchronized (server.requests) {
			int count = 0;
			for (Map<String, String> request : server.requests) {
				count += path.equals(request.get("path")) ? 1 : 0;
			}
			return count;
		}
	}

	/** Sends the app's requests to a closed port while the action runs. */
	public static void offline(Callable<Void> action) throws Exception {
		// Requests fail at connect time against a closed port. The finally block always restores
		// the server address.
		System.setProperty("watch.api", "http://127.0.0.1:1");
		try {
			action.call();
		} finally {
			System.setProperty("watch.api", server.url());
		}
	}

	/** As waitFor, drawing the window under root each time, which runs the views' scroll and view animations. */
	public static void waitForDrawn(View root, Callable<Boolean> condition) throws Exception {
		// At least 1x1, because createBitmap rejects a width or height of zero.
		Bitmap frame = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		waitFor(() -> {
			root.draw(new Canvas(frame));
			return condition.call();
		});
	}

	/** Runs the main looper, its clock following real time, until the condition holds, failing after ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// HTTP callbacks are posted to the main looper, so they run only while it is being
			// idled here.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call()) {
				return;
			}
			// The condition is checked before the deadline, so a condition that holds at the last
			// pass still succeeds.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached");
			}
			// Gives the worker threads real time to finish their requests.
			Thread.sleep(20);
		}
	}
}
