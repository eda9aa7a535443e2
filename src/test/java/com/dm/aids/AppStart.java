package com.dm.aids;

import android.app.Activity;

import com.dm.eureka_single_topic_sandd.IntroOfDM;

import stubs.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): the host's part and no more. Starts the stand-in server on its default port,
 * installs the app fresh, launches it, ends the intro video as the player would, and follows each
 * screen the app opens, printing its texts and saving target/screens/start-N-Name.png.
 * Run with: mvn test -Dtest=AppStart (not part of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		// pointAt is not called, so the app keeps the server rows of its seeded database.
		StandInServer server = StandInServer.start(8089, AppHost.CONTENT, new File("target/server-data"));
		try {
			AppHost.install(true);
			Activity screen = AppHost.launch();
			// Each intro screen is printed and saved, then ended. The first other screen is
			// printed and saved, and the loop stops.
			for (int n = 1; screen != null; n++) {
				if (screen instanceof IntroOfDM)
					Thread.sleep(3000); // the intro plays while the app talks to its servers
				AppHost.idle();
				System.out.println("== " + screen.getClass().getSimpleName());
				System.out.println(AppHost.texts(screen.getWindow().getDecorView()));
				System.out.println("   " + AppHost.snap(screen, "start-" + n + "-" + screen.getClass().getSimpleName()));
				// Only the intro knows how to go on by itself; any other screen would need a tap,
				// so the run ends there.
				if (!(screen instanceof IntroOfDM))
					break;
				screen = AppHost.endIntro(screen);
			}
		} finally {
			server.stop();
		}
	}
}
