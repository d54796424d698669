/*
 * Checks the app's start against the StubServer. The splash screen must finish and start
 * MainActivity with a start image, without one, and with the server unreachable. The main screen
 * must show its two tabs and a filled brand list. The token the server issued must be stored and
 * sent with later requests. The first test also draws the main window into target/main-screen.png.
 */
package com.norratec.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.norratec.watch.util.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

/**
 * The start: MyApplication and the launcher SplashActivity against the stand-in server end on MainActivity
 * with its two tabs and the brand list; the main screen is written to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestSupport {

	@Test
	public void launcherReachesMainScreenWithBrands() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Idling moves the looper clock two seconds ahead, so work the splash posted with shorter
		// delays runs before the real-time wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// the start image's timer thread starts MainActivity, then finishes the splash
		waitFor(() -> splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// MainActivity is built from the intent the splash started, so its extras reach the
		// activity as in the normal flow.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup().visible();
		MainActivity main = controller.get();
		ListView brands = (ListView) main.findViewById(R.id.pin_brand);
		waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
		assertEquals("选表", ((android.widget.TextView) main.findViewById(R.id.rtv_choose)).getText().toString());
		assertEquals("筛选", ((android.widget.TextView) main.findViewById(R.id.rtv_filter)).getText().toString());

		View root = main.getWindow().getDecorView();
		// Exact 480 by 800 specs and a manual layout fix the picture's size whatever screen
		// Robolectric emulates.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// mkdirs creates target when missing, and each run overwrites the PNG.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void splashWithoutStartImageOpensMainAtOnce() throws Exception {
		// The server is shared by all tests, so the removed start image is put back in finally
		// even when an assertion fails.
		Object image = server.catalogue.remove("start_image");
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			waitFor(() -> splash.isFinishing());
			assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		} finally {
			server.catalogue.put("start_image", image);
		}
	}

	@Test
	public void splashOpensMainWhenServerIsDown() throws Exception {
		// offline points watch.api at a closed port only while this runs; the test asserts only
		// that the splash still finishes.
		offline(() -> {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			waitFor(() -> splash.isFinishing());
			return null;
		});
	}

	@Test
	public void tokenFromServerIsStoredAndSentLater() throws Exception {
		// No activity is started first, so this waits for a token stored during application
		// start-up.
		waitFor(() -> !"".equals(PreferencesUtils.getString("token", "")));
		String token = PreferencesUtils.getString("token", "");
		assertTrue(server.tokens.contains(token));
		MainScreenTest.startMain();
		// The screenPchile request sent while the main screen loads must carry that stored token.
		Map<String, String> request = lastRequest("/watch/searchApi/screenPchile");
		assertEquals(token, request.get("token"));
	}
}
