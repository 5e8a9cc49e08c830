package com.ez.ezsource.connection.zkbridge.project;

/**
 * This enum gathers all the possible states of a project.
 */
public enum ProjectState { OK, LOCKED, UPGRADABLE, OBSOLETE_APP, OBSOLETE_SCHEMA, NOT_AUTHORIZED, UNKNOWN }
