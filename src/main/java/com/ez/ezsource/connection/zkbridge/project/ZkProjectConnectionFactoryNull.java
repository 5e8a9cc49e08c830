/*
 * Factory with nothing to set up: initialize and uninitialize do nothing, and create returns a new
 * no-op ZkProjectConnectionNull whether or not initialize was called, ignoring the configuration.
 */
package com.ez.ezsource.connection.zkbridge.project;

import com.ez.ezdao.impl.Lifecycle;

import org.apache.commons.configuration.Configuration;

public class ZkProjectConnectionFactoryNull implements ZkProjectConnectionFactory {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5737-B16\n\u00c2\u00a9 Copyright Acme Ltd. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	// =================================================================================================================
	@Override
	public ZkProjectConnection create(Configuration conf) {
		ZkProjectConnectionNull pc = new ZkProjectConnectionNull();
		pc.initialize();
		return pc;
	}

	// -----------------------------------------------------------------------------------------------------------------
	@Override
	public void destroy(final ZkProjectConnection pc) {
		// The cast throws ClassCastException for a connection that does not implement Lifecycle;
		// for ZkProjectConnectionNull uninitialize does nothing.
		Lifecycle lc = (Lifecycle) pc;
		lc.uninitialize();
	}

	// =================================================================================================================
	@Override
	public void initialize() {

	}

	// -----------------------------------------------------------------------------------------------------------------
	@Override
	public void uninitialize() {

	}

}
