package com.ez.ezsource.connection.zkbridge.project.sso.impl;

/**
 * The Class AboutMe.
 */
public class AboutMe {
	
	/** COPYRIGHT constant. */
    public static final String COPYRIGHT =
            "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5737-B16\n" + //$NON-NLS-1$
            "\u00c2\u00a9 Copyright Example Vendor 2003, 2019.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** The name. */
	public String name;
	
	/** The domain. */
	public String domain;

	/**
	 * Instantiates a new about me.
	 *
	 * @param name the name
	 * @param domain the domain
	 */
	public AboutMe(String name, String domain) {
		// Neither value is checked, so either may be null. Both fields are public and not final,
		// so callers can change them after construction.
		this.name = name;
		this.domain = domain;
	}

}
