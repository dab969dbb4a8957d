package com.garrilin.data;

/**
 * Receives the result of a server request.
 */
public interface ResponseCallback {
	
	/**
	 * Called with the server response.
	 *
	 * @param response
	 * 	   the server response
	 */
	void onResponse(String response, boolean showLoading);
	
}
