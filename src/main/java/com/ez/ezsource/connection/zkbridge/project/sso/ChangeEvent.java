package com.ez.ezsource.connection.zkbridge.project.sso;

/**
 * The Class ChangeEvent.
 */
public class ChangeEvent {
	
	/** COPYRIGHT constant. */
    public static final String COPYRIGHT =
            "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5737-B16\n" + //$NON-NLS-1$
            "\u00c2\u00a9 Copyright Example Vendor 2003, 2019.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * The Enum ChangeEventType.
	 */
	public enum ChangeEventType {
		/** The list. */
		LIST,
		/** The project state. */
		PROJECT_STATE
	}

	/** The type. */
	private ChangeEventType type;
	
	/** The new state. */
	private String newState;
	
	/** The project. */
	private String project;
	
	/**
	 * Instantiates a new change event.
	 *
	 * @param project the project
	 * @param state the state
	 */
	public ChangeEvent(String project, String state) {
		// This constructor always builds a PROJECT_STATE event carrying the project and its new
		// state.
		type = ChangeEventType.PROJECT_STATE;
		this.project = project;
		this.newState = state;
	}

	/**
	 * Instantiates a new change event.
	 *
	 * @param type the type
	 */
	public ChangeEvent(ChangeEventType type) {
		// project and newState stay null here, so listeners must not read them from events built
		// this way, such as LIST events.
		this.type = type;
	}
	
	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public ChangeEventType getType() {
		return type;
	}
	
	/**
	 * Gets the new state.
	 *
	 * @return the new state
	 */
	public String getNewState() {
		return newState;
	}
	
	/**
	 * Gets the project.
	 *
	 * @return the project
	 */
	public String getProject() {
		return project;
	}
}
