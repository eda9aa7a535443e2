/*
 * Shows a pop-up whose text comes from the launching intent's "MSG" extra, with a close button
 * that finishes the activity.
 */
package com.dm.eureka_single_topic_sandd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dm.eureka_single_topic_sandd.utils.BaseActivity;

/**
 * This Activity is used to display notification details.should come when found
 * any notification
 * 
 */
public class NotificationActivity extends BaseActivity {

	private TextView txtMessage;
	private Button btnCancle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// NotificationActivity view
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_pop_up);

		// getExtras() is dereferenced directly, so the launching intent must carry extras; a
		// missing "MSG" key gives null, which setText shows as empty text.
		String message = this.getIntent().getExtras().getString("MSG");

		txtMessage = (TextView) findViewById(R.id.txt_notification_message);
		txtMessage.setText(message);
		btnCancle = (Button) findViewById(R.id.btn_popup_close);
		btnCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
