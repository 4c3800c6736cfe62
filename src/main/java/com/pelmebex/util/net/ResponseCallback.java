package com.pelmebex.util.net;

/**
 * Told the answer of one request: success with the answer's text, or failure.
 */
public interface ResponseCallback {
	void onResponse(boolean success, String result);
}
