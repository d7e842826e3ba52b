/*
 * Base response handler with four hooks for subclasses to override. sendResponseMessage posts to
 * the main looper, so whichever thread calls it, onSuccess or onFailure and then onFinish run on
 * the main thread.
 */
package com.evdazo.f3.android.util.async_http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * 异步请求的回调：onStart，然后 2xx 应答调 onSuccess、其余（无服务器、错误状态）调 onFailure，最后 onFinish，都在主线程
 */
public class AsyncHttpResponseHandler {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void onStart() {
	}

	public void onFinish() {
	}

	public void onSuccess(int statusCode, String content) {
	}

	public void onFailure(Throwable error, String content) {
	}

	/**
	 * 由请求线程调用，把应答交给主线程
	 */
	public void sendResponseMessage(final int statusCode, final String content, final Throwable error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Success needs both no exception and a 2xx status; a 500 answer with a body goes
				// to onFailure with an IOException naming the status.
				if (error == null && statusCode / 100 == 2) {
					onSuccess(statusCode, content);
				} else {
					onFailure(error != null ? error : new IOException("HTTP " + statusCode), content);
				}
				onFinish();
			}
		});
	}
}
