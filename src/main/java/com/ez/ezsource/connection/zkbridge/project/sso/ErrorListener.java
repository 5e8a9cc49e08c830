package com.ez.ezsource.connection.zkbridge.project.sso;

/**
 * The listener interface for receiving error events.
 * The class that is interested in processing a error
 * event implements this interface, and the object created
 * with that class is registered with a component using the
 * component's addMFServiceErrorListener method. When
 * the error event occurs, that object's appropriate
 * method is invoked.
 *
 * @see ErrorEvent
 */
public interface ErrorListener {
	
	/**
	 * Error occured.
	 *
	 * @param event the event
	 */
	public void errorOccured(ErrorEvent event);
}
