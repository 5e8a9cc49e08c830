package com.ez.ezsource.connection.zkbridge.project;

import java.util.UUID;

import javax.json.JsonObject;

/**
 * Holds information about a ZK project.
 */
public class ZkProjectInfo {
	
	/** COPYRIGHT constant. */
    public static final String COPYRIGHT =
            "\n\n" + //$NON-NLS-1$
            "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5737-B16\n" + //$NON-NLS-1$
            "\u00c2\u00a9 Copyright Example Vendor 2003, 2019.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with Example Vendor.\n" + //$NON-NLS-1$
            "\n"; //$NON-NLS-1$
	
	/** The name. */
	private String name;
	
	/** The id. */
	private UUID id;
	
	/** The local path. */
	private String localPath;
	
	/** The db id. */
	private UUID dbId;
	
	/** The database. */
	private String database;
	
	/** The database schema. */
	private String databaseSchema;
	
	/** The use BRD. */
	private boolean useBRD;
	
	/** The use cross. */
	private boolean useCross;
	
	/** The project type */
	private Long pjType;
	
	/** The onMainframe flag */
	private boolean onMainframe = false;
	
	/** The metadataJson */
	private JsonObject metadataJson;

	/** The last build */
	private String lastBuild;
	
	/**
	 * Constructor.
	 *
	 * @param id the id
	 * @param name the name
	 * @param localPath the local path
	 * @param dbId the db id
	 * @param database the database
	 * @param databaseSchema the database schema
	 * @param useBRD the use BRD
	 * @param useCross the use cross
	 */
	public ZkProjectInfo(UUID id, String name, String localPath, UUID dbId,
			String database, String databaseSchema, boolean useBRD,
			boolean useCross) {
		super();
		// Only id and name are required; a null for either throws IllegalArgumentException with
		// the parameter name as message. All other arguments may be null.
		if (id == null) {
			throw new IllegalArgumentException("id");
		}
		if (name == null) {
			throw new IllegalArgumentException("name");
		}
		this.localPath = localPath;
		this.id = id;
		this.name = name;
		this.dbId = dbId;
		this.database = database;
		this.databaseSchema = databaseSchema;
		this.useBRD = useBRD;
		this.useCross = useCross;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param id
	 * @param name
	 * @param localPath
	 * @param dbId
	 * @param database
	 * @param databaseSchema
	 * @param useBRD
	 * @param useCross
	 * @param lastBuild
	 */
	public ZkProjectInfo(UUID id, String name, String localPath, UUID dbId,
			String database, String databaseSchema, boolean useBRD,
			boolean useCross, String lastBuild) {
		// Delegating keeps the id and name checks in one place; lastBuild is set only after they
		// pass.
		this(id, name, localPath, dbId, database, databaseSchema, useBRD, useCross);
		this.lastBuild = lastBuild;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param id
	 * @param name
	 * @param localPath
	 * @param dbId
	 * @param database
	 * @param databaseSchema
	 * @param useBRD
	 * @param useCross
	 * @param metadataJson
	 */
	public ZkProjectInfo(UUID id, String name, String localPath, UUID dbId,
			String database, String databaseSchema, boolean useBRD,
			boolean useCross, JsonObject metadataJson) {
		// metadataJson is set only after the id and name checks pass; lastBuild stays null with
		// this constructor.
		this(id, name, localPath, dbId, database, databaseSchema, useBRD, useCross);
		this.metadataJson = metadataJson;
	}

	/**
	 * Constructor.
	 * 
	 * @param id
	 * @param name
	 * @param localPath
	 * @param dbId
	 * @param database
	 * @param databaseSchema
	 * @param useBRD
	 * @param useCross
	 * @param lastBuild
	 * @param metadataJson
	 */
	public ZkProjectInfo(UUID id, String name, String localPath, UUID dbId,
			String database, String databaseSchema, boolean useBRD,
			boolean useCross, String lastBuild, JsonObject metadataJson) {
		// Chains through the lastBuild constructor, so all three steps run in order: checks,
		// lastBuild, then metadataJson.
		this(id, name, localPath, dbId, database, databaseSchema, useBRD, useCross, lastBuild);
		this.metadataJson = metadataJson;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Gets the local path.
	 *
	 * @return the path
	 */
	public String getlocalPath() {
		return localPath;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public UUID getId() {
		return id;
	}
	
	/**
	 * Gets the db id.
	 *
	 * @return the db id
	 */
	public UUID getDbId() {
		return dbId;
	}
	
	/**
	 * Gets the database.
	 *
	 * @return the database
	 */
	public String getDatabase() {
		return database;
	}
	
	/**
	 * Gets the database schema.
	 *
	 * @return the database schema
	 */
	public String getDatabaseSchema() {
		return databaseSchema;
	}
	
	/**
	 * Use BRD.
	 *
	 * @return true, if BRD is used
	 */
	public boolean useBRD() {
		return useBRD;
	}
	
	/**
	 * Use cross.
	 *
	 * @return true, if cross is used
	 */
	public boolean useCross() {
		return useCross;
	}
	
	/**
	 * Get the project type.
	 * 
	 * @return the Long value for the project type.
	 */
	public Long getProjectType() {
		// No constructor sets the project type, so this is null until setProjectType is called.
		return pjType;
	}
	
	/**
	 * Set the project type.
	 * 
	 * @param pjType
	 *            - the type of the project.
	 */
	public void setProjectType(Long pjType) {
		this.pjType = pjType;
	}
	
	/**
	 * Get the onMainframe flag
	 * 
	 * @return the onMainframe flag
	 */
	public boolean isOnMainframe() {
		// Defaults to false; no constructor sets it.
		return onMainframe;
	}
	
	/**
	 * Set the onMainframe flag
	 * @param onMainframe
	 */
	public void setOnMainframe(boolean onMainframe) {
		this.onMainframe = onMainframe;
	}
	
	/**
	 * Set the project's metadataJson.
	 * 
	 * @param metadataJson
	 *            - JsonObject
	 */

	public void setMetadataJson(JsonObject metadataJson) {
		this.metadataJson = metadataJson;
	}
	
	/**
	 * Get the project's metadataJson.
	 * 
	 * @return the JsonObject  */

	public JsonObject getMetadataJson() {
		return metadataJson;
	}
	
	public String getLastBuild() {
		return lastBuild;
	}

	public void setLastBuild(String lastBuild) {
		this.lastBuild = lastBuild;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Uses the runtime class name, so a subclass prints its own name. Null fields print as
		// "null".
		StringBuilder b = new StringBuilder(this.getClass().getName());
		b.append("[");
		b.append("id: "); //$NON-NLS-1$ //$NON-NLS-2$
		b.append(id);

		b.append(", name: ");
		b.append(name);

		b.append(", dbId: ");
		b.append(dbId);

		b.append(", database: ");
		b.append(database);

		b.append(", database schema: ");
		b.append(databaseSchema);

		b.append(", useBRD: ");
		b.append(useBRD);

		b.append(", useCross: ");
		b.append(useCross);

		b.append(", projType: ");
		b.append(pjType);
		
		b.append(", onMainframe: ");
		b.append(onMainframe);
		
		b.append(", lastBuild: ");
		b.append(lastBuild);
			
		b.append(", metadata: ");
		b.append(metadataJson);
		
		b.append("]"); //$NON-NLS-1$
		return b.toString();
	}
	
	@Override
	public int hashCode() {
		// Must cover the same fields as equals. Add any new field to both. Because pjType,
		// onMainframe, lastBuild and metadataJson have setters, changing them changes the hash. Do
		// not mutate an instance while it is a key in a hash-based collection.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((database == null) ? 0 : database.hashCode());
		result = prime * result + ((databaseSchema == null) ? 0 : databaseSchema.hashCode());
		result = prime * result + ((dbId == null) ? 0 : dbId.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((localPath == null) ? 0 : localPath.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (onMainframe ? 1231 : 1237);
		result = prime * result + ((pjType == null) ? 0 : pjType.hashCode());
		result = prime * result + (useBRD ? 1231 : 1237);
		result = prime * result + (useCross ? 1231 : 1237);
		result = prime * result + ((lastBuild == null) ? 0 : lastBuild.hashCode());
		result = prime * result + ((metadataJson == null) ? 0 : metadataJson.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so an instance never equals an instance of a subclass, even with
		// identical fields.
		if (getClass() != obj.getClass())
			return false;
		ZkProjectInfo other = (ZkProjectInfo) obj;
		if (database == null) {
			if (other.database != null)
				return false;
		} else if (!database.equals(other.database))
			return false;
		if (databaseSchema == null) {
			if (other.databaseSchema != null)
				return false;
		} else if (!databaseSchema.equals(other.databaseSchema))
			return false;
		if (dbId == null) {
			if (other.dbId != null)
				return false;
		} else if (!dbId.equals(other.dbId))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (localPath == null) {
			if (other.localPath != null)
				return false;
		} else if (!localPath.equals(other.localPath))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (onMainframe != other.onMainframe)
			return false;
		if (pjType == null) {
			if (other.pjType != null)
				return false;
		} else if (!pjType.equals(other.pjType))
			return false;
		if (useBRD != other.useBRD)
			return false;
		if (useCross != other.useCross)
			return false;
		if (lastBuild == null) {
			if (other.lastBuild != null)
				return false;
		} else if (!lastBuild.equals(other.lastBuild))
			return false;
		// metadataJson is compared with JsonObject.equals, which compares by content rather than
		// by reference.
		if (metadataJson == null) {
			if (other.metadataJson != null)
				return false;
		} else if (!metadataJson.equals(other.metadataJson))
			return false;
		return true;
	}
	
	
}
