/*
 * Checks the bundled database after AppHost installs the app and rewrites its server rows to port
 * 1. A second copy step must keep those rows, and labels and video rows are read by the default
 * language id.
 */
package com.dm.aids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dm.eureka_single_topic_sandd.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules of the seeded database that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	@Test
	public void theDatabaseIsCopiedOnlyOnTheFirstStart() throws Exception {
		AppHost.install(true);
		DataBaseHelper helper = AppHost.pointAt(1);
		// Had this call copied the database again, the service list would hold the bundled rows
		// instead of the port-1 address.
		helper.createDataBase();
		assertEquals(Arrays.asList("http://127.0.0.1:1/"), helper.getServiceList("service"));
	}

	@Test
	public void labelsAndContentComeInTheDefaultLanguage() throws Exception {
		AppHost.install(true);
		DataBaseHelper helper = AppHost.pointAt(1);
		String lang = helper.getDefaultLanguage().getLanguage_id();
		assertEquals("102", lang);
		assertEquals("I Accept", helper.GetVariableNameofLanguage("lbl.accpt", lang));
		// A language id with no label row gives null rather than the default language's text.
		assertNull(helper.GetVariableNameofLanguage("lbl.accpt", "201"));
		int topic = helper.getTopic();
		// Sizes and paths are paired by index, so their counts must match.
		assertEquals(helper.getVideoSizeList(lang, "011", topic).size(), helper.getVideoPathList(lang, "011", topic).size());
		assertEquals(Arrays.asList("240p", "360p"), helper.getVideoSizeList(lang, "011", topic));
	}
}
