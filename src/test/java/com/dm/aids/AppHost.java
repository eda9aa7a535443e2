package com.dm.aids;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dm.eureka_single_topic_sandd.DataBaseHelper;
import com.dm.eureka_single_topic_sandd.R;
import com.dm.eureka_single_topic_sandd.utils.Const;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The device's part in tests and the start: a fresh install, the network, and following the screens the app opens. */
public final class AppHost {
	/**
	 * The folder of files the test server hands out as content.
	 */
	public static final File CONTENT = new File("stubs/server/content");

	private AppHost() {
	}

	/** A freshly installed app on a phone: its database folder empty, its permissions granted, Wi-Fi up or down. */
	public static Application install(boolean online) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// DataBaseHelper writes /data/data/<package>/databases/ itself and opens the same file through
		// SQLiteOpenHelper; on a device both are one folder, so here the first points at the second.
		File dbDir = app.getDatabasePath("x").getParentFile();
		dbDir.mkdirs();
		Path link = Paths.get("/data/data/com.dm.aids/databases");
		Files.createDirectories(link.getParent());
		// A link left by an earlier test is replaced, so this test's empty database folder is the
		// one that gets used.
		Files.deleteIfExists(link);
		if (Files.exists(link))
			throw new IllegalStateException(link + " is an old folder");
		Files.createSymbolicLink(link, dbDir.toPath());
		// Granting these up front means permission checks pass without any dialog.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		setOnline(online);
		// A fixed device id, so every run reports the same value.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		// Static fields outlive a test in the same JVM; this reset makes each install start with
		// no chosen language.
		Const.sLanguage = null;
		return app;
	}

	public static void setOnline(boolean online) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		// Mobile data is always off, so being online depends on the Wi-Fi flag alone.
		shadowOf(tm).setDataState(TelephonyManager.DATA_DISCONNECTED);
	}

	/** Copies the database as the app's first start does, and points its server rows at a stand-in on this port. */
	public static DataBaseHelper pointAt(int port) throws Exception {
		// This must match the package folder that install links at
		// /data/data/com.dm.aids/databases.
		Const.package_name = "com.dm.aids";
		Const.database_name = "Eureka_hdd_Android_1001286.ab";
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		helper.createDataBase();
		helper.deleteserverdata("content");
		helper.deleteserverdata("service");
		helper.InsertServerValue("http://127.0.0.1:" + port + "/appcontent.txt", 1, "content");
		helper.InsertServerValue("http://127.0.0.1:" + port + "/", 1, "service");
		return helper;
	}

	/** Starts the launcher as the home screen does. */
	public static Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.dm.aids", Eureka_In_AIDSActivity.class.getName());
		// setup runs create, start and resume; the screen the launcher then starts is what gets
		// returned.
		Robolectric.buildActivity(Eureka_In_AIDSActivity.class, main).setup();
		return next();
	}

	/** Ends the intro video as the player does when it reaches the end, and runs the screen that follows. */
	public static Activity endIntro(Activity intro) {
		VideoView video = intro.findViewById(R.id.videoView1);
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		return next();
	}

	/** The hub as a user first reaches it: through the terms, accepted once their first-run pass (the quiz and key-term rows) is done. */
	public static Activity hub(int port) throws Exception {
		install(true);
		pointAt(port);
		Activity terms = endIntro(launch());
		Dialog wait = ShadowDialog.getLatestDialog();
		// The wait dialog closes when the first-run background work is done; after 10 s the test
		// fails.
		waitFor(() -> !wait.isShowing(), 10000);
		terms.findViewById(R.id.btn_iagree).performClick();
		return next();
	}

	/** A device's WebView ignores loadUrl(null), which the link screens call after their page; Robolectric's would forget the page. */
	@Implements(WebView.class)
	public static class DeviceWebView extends ShadowWebView {
		@Implementation
		@Override
		protected void loadUrl(String url) {
			if (url != null)
				super.loadUrl(url);
		}
	}

	/** Runs the activity the app started last, as the system would; null when it started none. */
	@SuppressWarnings("unchecked")
	public static Activity next() {
		// Posted work runs first, so activities it starts are recorded before the next one is
		// taken.
		idle();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// An intent without a component cannot be built here, and is treated as no screen.
		if (intent == null || intent.getComponent() == null)
			return null;
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity a = Robolectric.buildActivity(cls, intent).setup().get();
			// Work the new screen posted while starting runs before it is handed back.
			idle();
			return a;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void idle() {
		// Runs only main-looper tasks that are already due; delayed ones wait for idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the app's background tasks finish while the main thread keeps running. */
	public static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// Background threads post their results to the main thread, so that thread is run every 20
		// ms until the condition holds.
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			idle();
			Thread.sleep(20);
		}
		idle();
	}

	/** Visible texts of the screen, in layout order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// Gone and invisible views are skipped together with all their children.
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null)
			out.add("<page " + shadowOf((WebView) v).getLastLoadedUrl() + ">");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** Saves what the screen shows as target/screens/<name>.png (needs native graphics). */
	public static File snap(Activity a, String name) throws Exception {
		View root = a.getWindow().getDecorView();
		// A view not yet laid out has size 0, which createBitmap rejects, hence the minimum of
		// 1×1.
		Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		File f = new File("target/screens/" + name + ".png");
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		// PNG is lossless, so the quality value has no effect.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}
}
