package com.dm.eureka_single_topic_sandd;

import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs a GET on a background thread and reports to the handler: what 0 when done, what 1 with
 * the Exception as obj when it failed.
 */
public class HttpConnection {

	private Handler handler;

	public HttpConnection(Handler handler) {
		this.handler = handler;
	}

	public void get(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = connection.getInputStream();
					byte[] buffer = new byte[4096];
					// The body is read to the end and thrown away; only whether the GET completed
					// matters.
					while (in.read(buffer) != -1) {
					}
					in.close();
					connection.disconnect();
					// Each message is handled on the handler's own thread, so its callbacks may
					// touch the views that thread owns.
					handler.sendEmptyMessage(0);
				} catch (Exception e) {
					// Any failure ends up here, including a bad URL or an error status raised by
					// getInputStream.
					handler.sendMessage(Message.obtain(handler, 1, e));
				}
			}
		}).start();
	}
}
