/*
 * Covers the app's two starts: a first run goes from the intro to the terms screen, and a launch
 * after the terms were accepted goes straight to the topic hub.
 */
package com.dm.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dm.eureka_single_topic_sandd.IntroOfDM;
import com.dm.eureka_single_topic_sandd.LicenceActivity;
import com.dm.eureka_single_topic_sandd.R;
import com.dm.eureka_single_topic_sandd.TopicIntro;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void firstRunShowsTheIntroThenTheTerms() throws Exception {
		AppHost.install(true);
		AppHost.pointAt(standIn.port());
		Activity intro = AppHost.launch();
		assertTrue(intro instanceof IntroOfDM);
		Activity terms = AppHost.endIntro(intro);
		assertTrue(terms instanceof LicenceActivity);
		WebView page = terms.findViewById(R.id.webview);
		// The terms are the packaged asset 102.htm loaded into the WebView, and the screen offers
		// both accept and decline buttons.
		assertEquals("file:///android_asset/102.htm", shadowOf(page).getLastLoadedUrl());
		assertTrue(AppHost.texts(terms.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("I Accept", "I Do Not Accept")));
	}

	@Test
	public void termsAcceptedBeforeGoStraightToTheHub() throws Exception {
		assertTrue(AppHost.hub(standIn.port()) instanceof TopicIntro);
	}
}
