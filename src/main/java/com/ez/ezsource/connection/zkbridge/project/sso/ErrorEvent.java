package com.ez.ezsource.connection.zkbridge.project.sso;

/**
 * An error event, passed to an {@link ErrorListener}.
 *
 * @see ErrorListener
 */
public interface ErrorEvent {
	
	/**
	 * Gets the error.
	 *
	 * @return the error
	 */
	Throwable getError();
}
