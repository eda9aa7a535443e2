package com.dm.eureka_single_topic_sandd;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dm.eureka_single_topic_sandd.bean.TopicDetailInfo;
import com.dm.eureka_single_topic_sandd.utils.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * This Activity is used for showing a KeyTerm image.
 * 
 */
public class S_Keyterm_Image_Account extends BaseActivity implements
		View.OnClickListener {

	private ImageView imgKeyterms, imgClose;
	private ProgressBar loading;
	private Drawable d;
	BitmapCache cache;
	private String path;
	Bitmap bmp;
	private Context context;
	private Vibrator vibe;
	ProgressDialog progress1;
	ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/**
		 * S_Keyterm_Image_Account view operation
		 * */
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subkeyterm_image);

		imgKeyterms = (ImageView) findViewById(R.id.imgKeyterm);
		loading = (ProgressBar) findViewById(R.id.prgLoading);

		imgClose = (ImageView) findViewById(R.id.imgClose);
		imgClose.setOnClickListener(this);

		// new Key Term Object with bitmap caching functionalities
		cache = new BitmapCache();

		// currently S_Keyterm_Image_Account object
		context = this;
		// vibrator service
		vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		// fetch the key term image path from intent
		path = this.getIntent().getExtras().getString("Keyterms");

		// Call AsyncTask to download the image and show it
		AsyncLoadImage laodimage = new AsyncLoadImage();
		laodimage.execute("");
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.gc();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	// AsyncTask that downloads the image from the given path and shows it

	private class AsyncLoadImage extends
			AsyncTask<String, Integer, ArrayList<TopicDetailInfo>> {

		@Override
		protected void onPreExecute() {
			// Set loading bar as a visible when starting the AsyncTask.
			loading.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected ArrayList<TopicDetailInfo> doInBackground(String... params) {
			ArrayList<TopicDetailInfo> topicDetaillist1 = new ArrayList<TopicDetailInfo>();
			// An empty path skips the download, so d stays null and the image view is cleared
			// instead of failing on new URL("").
			if (!path.equalsIgnoreCase("")) {
				try {
					URL url = new URL(path);
					InputStream content = (InputStream) url.getContent();
					// d is written on the background thread and read in onPostExecute; AsyncTask
					// makes the write visible there, but on any download or decode failure d stays
					// null and no image is shown.
					d = Drawable.createFromStream(content, "src");
					content.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The returned list is always empty; only the side effect on d matters to
			// onPostExecute.
			return topicDetaillist1;
		}

		@Override
		protected void onPostExecute(ArrayList<TopicDetailInfo> result) {
			// Set loading bar as a gone when finish the AsyncTask.
			loading.setVisibility(View.GONE);
			imgKeyterms.setImageDrawable(d);
			super.onPostExecute(result);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the close icon is registered with this listener, so other views never reach here.
		if (v == imgClose) {
			vibe.vibrate(50);
			CallButtonSound(context);
			finish();
		}
	}

	/**
	 * Left empty so the back key does nothing; the close icon is the only way out of this screen.
	 */
	@Override
	public void onBackPressed() {
	}
}
