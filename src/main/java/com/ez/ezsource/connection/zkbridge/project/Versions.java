/*
 * Carries three version strings for schema, client and batch in public mutable fields; each starts
 * empty and the constructor overwrites it, null included.
 */
package com.ez.ezsource.connection.zkbridge.project;

public class Versions {
	
    public static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5737-B16\n\u00c2\u00a9 Copyright Acme Ltd. 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.";

	public String schemaVers = "";
	public String clientVers = "";
	public String batchVers  = "";
	
	public Versions(String schema, String client, String batch) {
		schemaVers = schema;
		clientVers = client;
		batchVers  = batch;
	}
	
}
