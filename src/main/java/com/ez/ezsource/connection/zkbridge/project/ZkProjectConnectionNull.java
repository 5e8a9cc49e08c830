/*
 * Serves as a project connection with no projects: lifecycle and listener calls do nothing, and
 * every query reports nothing found. ZkProjectConnectionFactoryNull creates it, and it keeps no
 * state, so calls may come in any order.
 */
package com.ez.ezsource.connection.zkbridge.project;

import com.ez.ezdao.api.DatabaseInfo;
import com.ez.ezdao.impl.Lifecycle;
import com.ez.ezsource.connection.EZSourceRemoteConnectionListener;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ZkProjectConnectionNull implements ZkProjectConnection, Lifecycle {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5737-B16\n\u00c2\u00a9 Copyright Acme Ltd. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";
	
	// =================================================================================================================
	ZkProjectConnectionNull() {
		// Package-private, so outside this package instances come from
		// ZkProjectConnectionFactoryNull.
		super();
	}
	
	// ---------------------------------------------------------------------------------------------------------------------------
	@Override
	public void initialize() {
		
    }

	// ---------------------------------------------------------------------------------------------------------------------------
	@Override
	public void uninitialize() {
		
    }

	// =================================================================================================================
	@Override
    public void addRemoteConnectionListener(final EZSourceRemoteConnectionListener listener) {
		
    }
	
	// ---------------------------------------------------------------------------------------------------------------------------
	@Override
    public void removeListener(final EZSourceRemoteConnectionListener listener) {
		
    }

	// =================================================================================================================
	@Override
    public ZkProjectInfo getProject(final String name){
		// Always null, the same answer the real connection gives for an unknown name.
		return null;
    }

	// =================================================================================================================
	@Override
	public ZkProjectInfo getProject(final UUID id) {
		// Always null, matching the real connection's answer for an unknown id.
		return null;
	}
	
	// =================================================================================================================
	@Override
	public List<ZkProjectInfo> getProjects() {
		// The empty list is immutable; adding to it throws UnsupportedOperationException, unlike
		// the mutable list from ZkProjectConnectionImpl.
		return Collections.emptyList();
	}

	// =================================================================================================================
	@Override
	public DatabaseInfo getDatabaseInfo(final UUID id) {
		// Always null, as the real connection returns after uninitialize or for an unknown id.
		return null;
	}
	
}
