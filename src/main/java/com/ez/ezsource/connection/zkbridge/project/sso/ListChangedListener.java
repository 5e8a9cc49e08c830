package com.ez.ezsource.connection.zkbridge.project.sso;

/**
 * The listener interface for receiving listChanged events.
 * The class that is interested in processing a listChanged
 * event implements this interface, and the object created
 * with that class is registered with a component using the
 * component's addMFProjectsListener method. When
 * the listChanged event occurs, that object's appropriate
 * method is invoked.
 *
 * @see ChangeEvent
 */
public interface ListChangedListener {
	
	/**
	 * List changed.
	 *
	 * @param event the event
	 */
	void listChanged(ChangeEvent event);
}
