/*
 * Checks the app's start against the HTTP servers named in its database: content rows are tried
 * until one answers, and that one becomes Const.content_url. The device details go once to the
 * service server, and with nothing answering the start still reaches the terms.
 */
package com.dm.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Build;

import com.dm.eureka_single_topic_sandd.DataBaseHelper;
import com.dm.eureka_single_topic_sandd.LicenceActivity;
import com.dm.eureka_single_topic_sandd.utils.Const;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

/** The start against the content and service servers, through the database's server rows. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	@Rule
	public StandIn standIn = new StandIn();
	private int deadPort;

	@Before
	public void up() throws Exception {
		// Port 0 gets a free port from the system; closing it at once leaves a port where
		// connections are expected to fail.
		ServerSocket s = new ServerSocket(0);
		deadPort = s.getLocalPort();
		s.close();
		AppHost.install(true);
	}

	@Test
	public void theStartSendsTheDeviceOnceAndUsesTheFirstContentServerThatAnswers() throws Exception {
		DataBaseHelper helper = AppHost.pointAt(deadPort);
		// The StandIn server is added as a second content row after the dead one, so a start that
		// settles on it must have moved past the failure.
		helper.InsertServerValue("http://127.0.0.1:" + standIn.port() + "/appcontent.txt", 1, "content");
		helper.deleteserverdata("service");
		helper.InsertServerValue("http://127.0.0.1:" + standIn.port() + "/", 1, "service");
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);
		File log = standIn.record("deviceinfo.log");

		AppHost.launch();
		AppHost.waitFor(() -> !prefs.getBoolean("DEVICEINFO", true)
				&& Const.content_url.equals("http://127.0.0.1:" + standIn.port()), 60000);
		List<String> calls = Files.readAllLines(log.toPath());
		assertEquals(1, calls.size());
		assertTrue(calls.get(0), calls.get(0).contains("insert into deviceinfo( device_id, os_version, device_name, resolution, dpi)"
				+ " values ('356938035643809','" + Build.VERSION.SDK_INT + "','" + Build.MODEL + "','"));

		// A second launch, given a second to send, must add no line.
		AppHost.endIntro(AppHost.launch());
		Thread.sleep(1000);
		assertEquals(1, Files.readAllLines(log.toPath()).size());
	}

	@Test
	public void withTheServerDownTheAppStillReachesTheTerms() throws Exception {
		AppHost.pointAt(deadPort);
		assertTrue(AppHost.endIntro(AppHost.launch()) instanceof LicenceActivity);
		assertEquals("http://127.0.0.1:" + deadPort, Const.content_url);
	}
}
