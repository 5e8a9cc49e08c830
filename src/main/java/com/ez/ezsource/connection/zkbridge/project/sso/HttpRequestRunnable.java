package com.ez.ezsource.connection.zkbridge.project.sso;

/**
 * The Interface HttpRequestRunnable.
 */
public interface HttpRequestRunnable {
	
	/**
	 * Run request.
	 *
	 * @param method the method
	 * @return the object
	 * @throws Exception the exception
	 */
	Object runRequest(String method) throws Exception;
	
	/**
	 * Run request.
	 *
	 * @param method the method
	 * @param endPoint the end point
	 * @return the object
	 * @throws Exception the exception
	 */
	Object runRequest(String method, String endPoint) throws Exception;
}
