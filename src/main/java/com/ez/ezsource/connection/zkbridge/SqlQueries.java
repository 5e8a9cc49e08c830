/*
 * Holds, per database dialect, maps from query keys to ready-made SQL for creating and emptying
 * two temporary parameter tables: one with an int ProgramID column, one with a varchar(250) Param
 * column. Fragment maps supply the qualified table names, and the query maps format those names
 * into statements. A fragment map must therefore exist before any query map that reads it, which
 * the textual order of the static initializers ensures. Callers pick the map for their database
 * and look up a key constant.
 */
package com.ez.ezsource.connection.zkbridge;

import java.util.HashMap;

class SqlQueries
{

    /**
     * Each key string equals its constant's name; these four keys index the query maps below.
     */
    public final static String SQL_CREATE_NUM_PARAM =
        "SQL_CREATE_NUM_PARAM" ;

    public final static String SQL_CREATE_STRING_PARAM =
        "SQL_CREATE_STRING_PARAM" ;

    public final static String SQL_CLEAR_NUM_PARAM =
        "SQL_CLEAR_NUM_PARAM" ;

    public final static String SQL_CLEAR_STRING_PARAM =
        "SQL_CLEAR_STRING_PARAM" ;

    /**
     * These two keys index the fragment maps, which hold the qualified table names.
     */
    public final static String SQL_TABLE_NUMERIC_PARAM =
        "SQL_TABLE_NUMERIC_PARAM" ;

    public final static String SQL_TABLE_STRING_PARAM =
        "SQL_TABLE_STRING_PARAM" ;

    public static final HashMap<String, String> SQL_SERVER_FRAGMENTS = new HashMap<String, String>()
    {
        {
            // A leading # makes a SQL Server local temporary table, for example
            // #string_param_temp.
            this.put(SQL_TABLE_STRING_PARAM, "#" + SqlFragments.STRING_PARAM_TEMP_TABLE_STEM) ;
            this.put(SQL_TABLE_NUMERIC_PARAM, "#" + SqlFragments.NUMERIC_PARAM_TEMP_TABLE_STEM) ;
        }
    } ;

    public static final HashMap<String, String> DB2_FRAGMENTS = new HashMap<String, String>()
    {
        {
            // DB2 declared global temporary tables are qualified by the SESSION schema, for
            // example SESSION.numeric_param_temp.
            this.put(SQL_TABLE_STRING_PARAM, "SESSION." + SqlFragments.STRING_PARAM_TEMP_TABLE_STEM) ;
            this.put(SQL_TABLE_NUMERIC_PARAM, "SESSION." + SqlFragments.NUMERIC_PARAM_TEMP_TABLE_STEM) ;
        }
    } ;

    /**
     * A copy of the DB2 names taken at class initialization; later changes to DB2_FRAGMENTS do not
     * reach it.
     */
    public static final HashMap<String, String> DB2_ZOS_FRAGMENTS =
        new HashMap<String, String>(DB2_FRAGMENTS) ;

    /**
     * For example, the numeric create statement becomes "create table #numeric_param_temp
     * (ProgramID int not null)".
     */
    public static final HashMap<String, String> SQL_SERVER_QUERIES = new HashMap<String, String>()
    {
        {
            this.put(SQL_CREATE_NUM_PARAM, String.format(
                "create table %s (ProgramID int not null)",
                SQL_SERVER_FRAGMENTS.get(SQL_TABLE_NUMERIC_PARAM))) ;

            this.put(SQL_CREATE_STRING_PARAM, String.format(
                "create table %s (Param varchar(250) not null)",
                SQL_SERVER_FRAGMENTS.get(SQL_TABLE_STRING_PARAM))) ;

            this.put(SQL_CLEAR_NUM_PARAM, String.format(
                "delete from %s",
                SQL_SERVER_FRAGMENTS.get(SQL_TABLE_NUMERIC_PARAM))) ;

            this.put(SQL_CLEAR_STRING_PARAM, String.format(
                "delete from %s",
                SQL_SERVER_FRAGMENTS.get(SQL_TABLE_STRING_PARAM))) ;
        }
    } ;

    public static final HashMap<String, String> DB2_QUERIES = new HashMap<String, String>()
    {
        {
            // WITH REPLACE makes a second declaration in the same session replace the table
            // instead of failing; the generic clauses keep rows across commits and skip logging.
            this.put(SQL_CREATE_NUM_PARAM,
                String.format(
                    SqlFragments.CREATE_TEMP_TABLE_DB2Z_DECLARE +
                    "%s (ProgramID int not null)" +
                    " WITH REPLACE " +
                    SqlFragments.CREATE_TEMP_TABLE_DB2Z_GENERIC_CLAUSES,
                    DB2_FRAGMENTS.get(SQL_TABLE_NUMERIC_PARAM))) ;

            this.put(SQL_CREATE_STRING_PARAM,
                String.format(
                    SqlFragments.CREATE_TEMP_TABLE_DB2Z_DECLARE +
                    "%s (Param varchar(250) not null)" +
                    " WITH REPLACE " +
                    SqlFragments.CREATE_TEMP_TABLE_DB2Z_GENERIC_CLAUSES,
                    DB2_FRAGMENTS.get(SQL_TABLE_STRING_PARAM))) ;

            this.put(SQL_CLEAR_NUM_PARAM, String.format("delete from %s",
                DB2_FRAGMENTS.get(SQL_TABLE_NUMERIC_PARAM))) ;

            this.put(SQL_CLEAR_STRING_PARAM, String.format("delete from %s",
                DB2_FRAGMENTS.get(SQL_TABLE_STRING_PARAM))) ;
        }
    } ;

    /**
     * Starts from every DB2 query, so the delete statements are shared, then overrides only the
     * two create statements with versions that omit WITH REPLACE.
     */
    public static final HashMap<String, String> DB2_ZOS_QUERIES = new HashMap<String, String>()
    {
        {
            this.putAll(DB2_QUERIES) ;

            this.put(SQL_CREATE_NUM_PARAM,
                String.format(
                    SqlFragments.CREATE_TEMP_TABLE_DB2Z_DECLARE +
                    "%s (ProgramID int not null) " +
                    SqlFragments.CREATE_TEMP_TABLE_DB2Z_GENERIC_CLAUSES,
                    DB2_ZOS_FRAGMENTS.get(SQL_TABLE_NUMERIC_PARAM))) ;

            this.put(SQL_CREATE_STRING_PARAM,
                String.format(
                    SqlFragments.CREATE_TEMP_TABLE_DB2Z_DECLARE +
                    "%s (Param varchar(250) not null) " +
                    SqlFragments.CREATE_TEMP_TABLE_DB2Z_GENERIC_CLAUSES,
                    DB2_ZOS_FRAGMENTS.get(SQL_TABLE_STRING_PARAM))) ;
        }
    } ;

}
