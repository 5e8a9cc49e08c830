package com.ez.ezsource.connection.zkbridge.project.sso;

import com.ez.eclient.service.Pair;
import com.ez.eclient.service.rsrv.mfprojects.IMainframeProjectsService;
import com.ez.ezsource.connection.zkbridge.project.ProjectState;
import com.ez.ezsource.connection.zkbridge.project.Versions;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectInfo;

import java.util.List;
import java.util.function.Supplier;

/**
 * Provides access to ZK projects.
 */
public interface IMFProjectsService {
	/**
	 * Gets all existing ZK projects.
	 *
	 * @return A list of project entries.
	 */
	List<String[]> getAllProjects();
	
	/**
	 * Gets the mainframe projects as one string per entry. By contrast, getAllProjects returns an
	 * array per entry, and getAllProjectsInfo returns ZkProjectInfo items.
	 */
	List<String> getAllMainframeProjects();

	/**
	 * Gets the list of all projects as ZkProjectInfo items.
	 *
	 * @return A list of ZkProjectInfo items.
	 */
	List<ZkProjectInfo> getAllProjectsInfo();	
	
	/**
	 * Adds the error listener.
	 *
	 * @param listener the listener
	 */
	void addMFServiceErrorListener(ErrorListener listener);
	
	/**
	 * Removes the error listener.
	 *
	 * @param listener the listener
	 */
	void removeMFServiceErrorListener(ErrorListener listener);
	
	/**
	 * Adds the MF projects listener.
	 *
	 * @param listener the listener
	 */
	void addMFProjectsListener(ListChangedListener listener);
	
	/**
	 * Removes the MF Projects listener.
	 *
	 * @param listener the listener
	 */
	void removeMFProjectsListener(ListChangedListener listener);
	
	/**
	 * Start service.
	 */
	void start();
	
	/**
	 * Shutdown service.
	 */
	void shutdown();
	
	/**
	 * Checks if is started.
	 *
	 * @return true, if is started
	 */
	boolean isStarted();
	
	/**
	 * Sets the identity.
	 *
	 * @param userSupplier the new identity
	 */
	void setIdentity(Supplier<Pair<String, Boolean>> userSupplier);

	/**
	 * Sets the CCS Reader.
	 *
	 * @param ccsReader the new CCS Reader
	 */
	void setCCSReader(IMainframeProjectsService ccsReader);
	
	/**
	 * Checks the project state.
	 *
	 * @param projectName the project name
	 * @param versions the versions
	 * @return the project state
	 */
	ProjectState checkProject(String projectName, Versions versions);

}
