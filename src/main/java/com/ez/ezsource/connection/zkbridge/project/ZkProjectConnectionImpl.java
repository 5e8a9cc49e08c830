/*
 * Answers project and database queries by delegating to two services taken from the configuration,
 * after initialize has started them. Project lookups fetch the full list from the project service
 * on every call and index it by name, so all lookups see the current service data. The state moves
 * only forward, Created then Initialized then Destroyed; listeners are stored but nothing here
 * notifies them.
 */
package com.ez.ezsource.connection.zkbridge.project;

import com.ez.eclient.service.database.DatabaseService;
import com.ez.ezdao.api.DatabaseInfo;
import com.ez.ezdao.impl.Lifecycle;
import com.ez.ezsource.connection.EZSourceRemoteConnectionListener;
import com.ez.ezsource.connection.zkbridge.project.sso.IMFProjectsService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.configuration.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZkProjectConnectionImpl implements ZkProjectConnection, Lifecycle {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5737-B16\n\u00c2\u00a9 Copyright Acme Ltd. 2003, 2019.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";
	
	private static final Logger L = LoggerFactory.getLogger(ZkProjectConnectionImpl.class);
	
	/**
	 * Not final because uninitialize clears both services to null.
	 */
	private IMFProjectsService projectService;
    private DatabaseService dbService;
	
	// -----------------------------------------------------------------------------------------------------------------
	private final Set<EZSourceRemoteConnectionListener> remoteListeners = new HashSet<>();
	
	private static enum State { Created, Initialized, Destroyed }
	private State state = State.Created;
	private final Object stateGuard = new Object();
	
	
	// =================================================================================================================
	ZkProjectConnectionImpl(Configuration conf) {
		// The casts throw ClassCastException on a wrong type; absent keys leave the service null,
		// which initialize reports.
		projectService = (IMFProjectsService) conf.getProperty("mfProjectsService");
		dbService      = (DatabaseService)    conf.getProperty("databaseService");
	}	
	
	// ---------------------------------------------------------------------------------------------------------------------------
	@Override
	public void initialize() {
		synchronized (stateGuard) {
			// A second call, or a call after uninitialize, throws with the current state name.
			if(state != State.Created) {
				throw new IllegalStateException(state.toString());
			}
			boolean ok = false;
			if(projectService == null) {
				L.error("MFProjectsService is null!");
			} else {
				if(!projectService.isStarted()) {
					projectService.start();
					if(projectService.isStarted()) {
						ok = true;
					}
				} else {
					ok = true;
				}
			}
			// The database service is checked only when the project service is usable; if start
			// leaves either service stopped, ok stays false.
			if(ok) {
				if(dbService == null) {
					L.error("DatabaseService is null!");
					ok = false;
				} else {
					if(!dbService.isStarted()) {
						dbService.start();
						if(dbService.isStarted()) {
							ok = true;
						}
					} else {
						ok = true;
					}
				}
			}
			// On failure the state stays Created and no exception is thrown, so initialize may be
			// called again.
			if(ok) {
				state = State.Initialized;
			}
		}
    }

	// ---------------------------------------------------------------------------------------------------------------------------
	@Override
	public void uninitialize() {
		synchronized (stateGuard) {
			// Any state is accepted here; a mismatch is only logged and the connection becomes
			// Destroyed for good.
			if(state != State.Initialized) {
				L.warn("Expected Idle state but found {}", state);
			}
			projectService = null;
			dbService      = null;
			state = State.Destroyed;
		}
    }

	// =================================================================================================================
	@Override
    public void addRemoteConnectionListener(final EZSourceRemoteConnectionListener listener) {
		synchronized (remoteListeners) {
			remoteListeners.add(listener);
		}
    }
	
	// ---------------------------------------------------------------------------------------------------------------------------
	@Override
    public void removeListener(final EZSourceRemoteConnectionListener listener) {
		synchronized (remoteListeners) {
			remoteListeners.remove(listener);
		}
    }

	// =================================================================================================================
	@Override
    public ZkProjectInfo getProject(final String name){
		// Returns null for an unknown name; when two projects share a name, the one later in the
		// service's list wins.
		return getAllProjects().get(name);
    }

	// =================================================================================================================
	@Override
    public ZkProjectInfo getProject(final UUID id) {
		ZkProjectInfo pi = null;
		final Map<String, ZkProjectInfo> m = getAllProjects();
		// Linear scan over the freshly built map; null when no project has this id.
		for(ZkProjectInfo p : m.values()) {
			if(p.getId().equals(id)) {
				pi = p;
				break;
			}
		}
		return pi;
    }
	
	// =================================================================================================================
	@Override
	public List<ZkProjectInfo> getProjects() {
		// A new mutable list each call, in HashMap order rather than the service's order.
		return new LinkedList<>(getAllProjects().values());
	}

	// =================================================================================================================
	@Override
	public DatabaseInfo getDatabaseInfo(final UUID id) {
		// Null once uninitialize has cleared the service, or when no entity has this id.
		return dbService != null ? (DatabaseInfo) dbService.getEntities().get(id) : null;
	}
	
	// =================================================================================================================
	private HashMap<String, ZkProjectInfo> getAllProjects() {
		HashMap<String, ZkProjectInfo> r = new HashMap<>();
		// No null check: after uninitialize, or when the project service was missing, every
		// project query throws NullPointerException here.
		List<ZkProjectInfo> lst = projectService.getAllProjectsInfo();
		for (ZkProjectInfo pinfo : lst) {
			r.put(pinfo.getName(), pinfo);
		}
		return r;
	}
	
}
