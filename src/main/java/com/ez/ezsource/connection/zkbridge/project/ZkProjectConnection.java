/*
 * Read access to project metadata by name, by id or as a list, to database metadata by id, and
 * registration of remote connection listeners.
 */
package com.ez.ezsource.connection.zkbridge.project;

import com.ez.ezdao.api.DatabaseInfo;
import com.ez.ezsource.connection.EZSourceRemoteConnectionListener;

import java.util.List;
import java.util.UUID;

public interface ZkProjectConnection {

	// =================================================================================================================
	ZkProjectInfo getProject(final String projectName);
	
	// =================================================================================================================
	ZkProjectInfo getProject(final UUID projectId);
	
	// =================================================================================================================
	DatabaseInfo getDatabaseInfo(final UUID databaseId);
	
	// =================================================================================================================
	List<ZkProjectInfo> getProjects();
	
	// -----------------------------------------------------------------------------------------------------------------
	void addRemoteConnectionListener(final EZSourceRemoteConnectionListener listener);
	/**
	 * Removes a listener added with addRemoteConnectionListener; ZkProjectConnectionImpl ignores a
	 * listener that was never registered, and ZkProjectConnectionNull ignores every call.
	 */
	void removeListener(final EZSourceRemoteConnectionListener listener);
	
}
