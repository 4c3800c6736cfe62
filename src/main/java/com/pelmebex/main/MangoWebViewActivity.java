package com.pelmebex.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.pelmebex.model.DownloadInfo;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.util.api.ApiUrls;
import com.pelmebex.util.net.ApiRequest;
import com.pelmebex.util.net.RequestManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows an ad's page (extras "url", "adid", "appkey") and downloads what the page links to.
 */
public class MangoWebViewActivity extends Activity {
	Context context;
	WebView webView;
	ActivityHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		helper = new ActivityHelper(this);
		webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				startDownload(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
			}
		});

		if (MangoUtils.getNetworkType(this) > 0) {
			// Text first: images load once the page has finished.
			webView.getSettings().setBlockNetworkImage(true);
			webView.setWebViewClient(new ImageLoadWebViewClient(this));
			reportOpened();
		} else {
			webView.setWebViewClient(new LoggingWebViewClient(this));
			new AlertDialog.Builder(this)
					.setMessage("网络不可用，是否打开网络设置？")
					.setPositiveButton("设置", new WirelessSettingsListener(this))
					.setNegativeButton("取消", new CancelClickListener(this))
					.show();
		}
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	private void reportOpened() {
		String key = getIntent().getStringExtra("appkey");
		JSONObject body = MangoUtils.buildAppInfoJson(this, key, "3.0A");
		try {
			body.put("adid", getIntent().getIntExtra("adid", 0));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiRequest request = new ApiRequest();
		request.setParams(this, ApiUrls.getClickUrl(), key, body.toString());
		request.setCallback(new ActivityCallback(this));
		RequestManager.getInstance().send(request);
	}

	/**
	 * Downloads url into the storage folder on a thread of its own, telling the helper's handler
	 * the percent done (2000) and the end (2001).
	 */
	void startDownload(final String url, final String fileName) {
		final DownloadInfo info = new DownloadInfo(url.hashCode(), fileName, url, fileName);
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					long total = connection.getContentLengthLong();
					InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(helper.config.getStorageDir(context, "/mangoc/apk/")
							+ MangoUtils.sanitizePath(fileName));
					byte[] buffer = new byte[8192];
					long done = 0;
					int percent = -1;
					for (int n; (n = in.read(buffer)) != -1; ) {
						out.write(buffer, 0, n);
						done += n;
						int now = total > 0 ? (int) (done * 100 / total) - 1 : 0;
						if (now > percent) {
							percent = now;
							Message.obtain(helper.handler, 2000, percent, 0, info).sendToTarget();
						}
					}
					out.close();
					in.close();
					connection.disconnect();
					Message.obtain(helper.handler, 2001, info).sendToTarget();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
