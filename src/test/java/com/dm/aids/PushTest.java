/*
 * Tests registration with the push service and the delivery of a pushed message, playing the push
 * service's side by hand: runPushService takes the service intent the app started and runs
 * GCMIntentService with it. Results are read from GCMRegistrar's stored state and from the
 * registrations log the rule's server writes, one line per posted registration. heldRegistration
 * seeds a registration as an earlier start would leave it. drainTasks lets background work finish
 * before a test checks that nothing more was posted.
 */
package com.dm.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.dm.eureka_single_topic_sandd.NotificationActivity;
import com.dm.eureka_single_topic_sandd.R;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {
	@Rule
	public StandIn standIn = new StandIn();
	/**
	 * Resolved before each test; the file exists only once the server has logged a registration.
	 */
	private File log;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void up() throws Exception {
		log = standIn.record("registrations.log");
	}

	private void deviceId(String id) {
		// Sets the id the telephony service reports, which the app sends with its registration.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(id);
	}

	/** The push service's part: runs the app's push service for the intent the app handed it. */
	private Intent runPushService() throws Exception {
		// Waits up to 10 seconds for the app to start a service, then takes that intent off the
		// queue, so each call handles exactly one start.
		AppHost.waitFor(() -> shadowOf(app).peekNextStartedService() != null, 10000);
		Intent intent = shadowOf(app).getNextStartedService();
		// startCommand is given flags 0 and start id 1.
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		return intent;
	}

	private List<String> registrations() throws Exception {
		// An absent log means no registration was posted, and it reads as an empty list.
		return log.exists() ? Files.readAllLines(log.toPath()) : Collections.<String>emptyList();
	}

	/** The registration the push service keeps on the device, as an earlier start left it. */
	private void heldRegistration(String regId, boolean onServer) {
		// Written straight into the preference file GCMRegistrar keeps its registration id in;
		// commit makes it visible before the app starts.
		app.getSharedPreferences("com.google.android.gcm", 0).edit().putString("regId", regId).commit();
		GCMRegistrar.setRegisteredOnServer(app, onServer);
	}

	/** Waits until the tasks queued before now on the app's AsyncTask executor have run. */
	private void drainTasks() throws Exception {
		final AtomicBoolean done = new AtomicBoolean();
		// The default AsyncTask executor runs tasks one at a time in submission order, so this
		// marker runs only after every task queued before it.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... v) {
				done.set(true);
				return null;
			}
		}.execute();
		AppHost.waitFor(done::get, 10000);
	}

	@Test
	public void theHubRegistersAndAPushedMessagePopsUp() throws Exception {
		AppHost.hub(standIn.port());
		// Starting the hub makes the app request registration; the intent taken here carries the
		// new registration_id extra.
		Intent registration = runPushService();
		// The app posts the id to the server in the background, so the test waits for the stored
		// on-server flag.
		AppHost.waitFor(() -> GCMRegistrar.isRegisteredOnServer(app), 10000);
		String regId = registration.getStringExtra("registration_id");
		assertEquals(regId, GCMRegistrar.getRegistrationId(app));
		// Exactly one line, pairing the id with the device id the test host reports.
		assertEquals(Arrays.asList("regId=" + regId + "\tdeviceId=356938035643809"), registrations());

		// The receive action, with the package as category and the text in the message extra; this
		// broadcast makes the app start its service again, and running that service shows the
		// popup.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.dm.aids")
				.putExtra("message", "A new topic is ready");
		app.sendBroadcast(push);
		runPushService();
		AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 10000);
		Activity popup = AppHost.next();
		assertTrue(popup instanceof NotificationActivity);
		AppHost.snap(popup, "push-popup");
		assertEquals(Arrays.asList("A new topic is ready", "Close"), AppHost.texts(popup.getWindow().getDecorView()));
		popup.findViewById(R.id.btn_popup_close).performClick();
		assertTrue(popup.isFinishing());
	}

	@Test
	public void aHeldRegistrationIsPostedOnceThenLeftAlone() throws Exception {
		// Held on the device but not yet on the server.
		heldRegistration("held-1", false);
		AppHost.hub(standIn.port());
		AppHost.waitFor(() -> GCMRegistrar.isRegisteredOnServer(app), 10000);
		assertEquals(Arrays.asList("regId=held-1\tdeviceId=356938035643809"), registrations());
		// No new registration is requested while an id is held.
		assertNull(shadowOf(app).getNextStartedService());

		// A different device id and an emptied log reveal whether a second launch posts again.
		deviceId("dev-2");
		log.delete();
		AppHost.endIntro(AppHost.launch());
		// Lets any background post finish before the log is checked for absence.
		drainTasks();
		assertFalse(log.exists());
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals("held-1", GCMRegistrar.getRegistrationId(app));
	}

	@Test
	public void whenTheServerIsDownTheHeldRegistrationIsDropped() throws Exception {
		heldRegistration("held-1", false);
		// The port is read before the server stops, so the hub can still be pointed at it.
		int port = standIn.port();
		standIn.server.stop();
		AppHost.hub(port);
		// With the post failing, the app unregisters: the service intent carries the package name
		// in unregistered, and the held id is then cleared to empty.
		assertEquals(app.getPackageName(), runPushService().getStringExtra("unregistered"));
		AppHost.waitFor(() -> GCMRegistrar.getRegistrationId(app).isEmpty(), 10000);
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertFalse(log.exists());

		AppHost.endIntro(AppHost.launch());
		// Once no id is held, the next launch asks for a fresh registration.
		assertTrue(shadowOf(app).getNextStartedService().hasExtra("registration_id"));
	}
}
