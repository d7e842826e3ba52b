/*
 * Sends URL-encoded form posts with HttpURLConnection and reads each answer body as UTF-8. The
 * asynchronous post runs on a new thread and passes the status and body, or the exception, to the
 * handler, which moves the call to the main thread. The synchronous post is for code already
 * running off the main thread, and it turns any non-2xx status into an IOException.
 */
package com.evdazo.f3.android.util;

import android.content.ContentValues;

import com.evdazo.f3.android.util.async_http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 以表单方式向服务器 POST 参数，应答为 JSON 文本
 */
public class ResponseJsonClient {

	private static final int TIMEOUT = 15000;

	/**
	 * 在后台线程发送请求，通过 responseHandler 在主线程返回结果（reserved 未使用，调用者都传 false）
	 */
	public static void post(final String url, final ContentValues values, boolean reserved,
			final AsyncHttpResponseHandler responseHandler) {
		// onStart runs on the caller's thread, before the worker thread starts.
		responseHandler.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = send(url, values);
					responseHandler.sendResponseMessage(conn.getResponseCode(), read(conn), null);
				} catch (IOException e) {
					responseHandler.sendResponseMessage(0, null, e);
				}
			}
		}).start();
	}

	/**
	 * 同步请求（调用者须在后台线程），非 2xx 应答抛出 IOException
	 */
	public static String post(String url, ContentValues values) throws IOException {
		HttpURLConnection conn = send(url, values);
		String content = read(conn);
		// Integer division groups the statuses: 204 / 100 is 2 and passes, while 404 / 100 is 4
		// and throws with the body in the message.
		if (conn.getResponseCode() / 100 != 2) {
			throw new IOException("HTTP " + conn.getResponseCode() + ": " + content);
		}
		return content;
	}

	private static HttpURLConnection send(String url, ContentValues values) throws IOException {
		StringBuilder form = new StringBuilder();
		for (String key : values.keySet()) {
			// An ampersand goes before every pair except the first, giving a=1&b=2.
			if (form.length() > 0) {
				form.append('&');
			}
			String value = values.getAsString(key);
			form.append(URLEncoder.encode(key, "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// Closing the output stream completes the request body; the answer is read afterwards by
		// read.
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		return conn;
	}

	private static String read(HttpURLConnection conn) throws IOException {
		// Statuses of 400 and above carry their body on the error stream, where getInputStream
		// would throw. The error stream can be null, and then an empty string is returned.
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		if (in == null) {
			return "";
		}
		try (InputStream stream = in) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
