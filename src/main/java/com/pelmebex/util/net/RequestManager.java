package com.pelmebex.util.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts each request's body off the main thread and calls its callback back on the main thread.
 */
public class RequestManager {
	private static RequestManager instance;

	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	public void send(final ApiRequest request) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					result = post(request);
				} catch (IOException e) {
					e.printStackTrace();
				}
				final String answer = result;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (request.callback != null) {
							request.callback.onResponse(answer != null, answer);
						}
					}
				});
			}
		});
	}

	/**
	 * Returns the answer's text, or null when the server answers with an error status.
	 */
	private static String post(ApiRequest request) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			if (request.key != null) {
				connection.setRequestProperty("appkey", request.key);
			}
			OutputStream out = connection.getOutputStream();
			out.write(String.valueOf(request.body).getBytes(StandardCharsets.UTF_8));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1; ) {
				buffer.write(chunk, 0, n);
			}
			in.close();
			return buffer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
