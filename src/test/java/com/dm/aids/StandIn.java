package com.dm.aids;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;

import stubs.server.StandInServer;

/** The stand-in server on a free port for one test, keeping what it is sent in a folder of its own. */
public class StandIn extends ExternalResource {
	private final TemporaryFolder data = new TemporaryFolder();
	public StandInServer server;

	@Override
	protected void before() throws Throwable {
		// Port 0 takes a free port. A folder per test keeps logs from carrying over between tests.
		data.create();
		server = StandInServer.start(0, AppHost.CONTENT, data.getRoot());
	}

	@Override
	protected void after() {
		server.stop();
		data.delete();
	}

	public int port() {
		return server.getPort();
	}

	/** What the server stored under that name: deviceinfo.log, feedback.log, quiz.log, registrations.log. */
	public File record(String name) {
		// This returns the File whether or not it exists, so exists() tells whether anything was
		// sent.
		return new File(data.getRoot(), name);
	}
}
