/*
 * Shared table-name stems and SQL clause pieces that SqlQueries concatenates into temporary
 * parameter-table statements; each clause carries leading and trailing spaces so it joins
 * directly.
 */
package com.ez.ezsource.connection.zkbridge;

public class SqlFragments
{
    public final static String NUMERIC_PARAM_TEMP_TABLE_STEM =
        "numeric_param_temp" ;

    public final static String STRING_PARAM_TEMP_TABLE_STEM =
        "string_param_temp" ;

    public final static String CREATE_TEMP_TABLE_DB2Z_DECLARE =
        " DECLARE GLOBAL TEMPORARY TABLE " ;

    public final static String CREATE_TEMP_TABLE_DB2Z_STRING_CLAUSES =
        " CCSID UNICODE " ;

    public final static String CREATE_TEMP_TABLE_DB2Z_GENERIC_CLAUSES =
        " ON COMMIT PRESERVE ROWS NOT LOGGED " ;

    public final static String CREATE_TEMP_TABLE_DB2_GENERIC_CLAUSES =
        " WITH REPLACE ON COMMIT PRESERVE ROWS NOT LOGGED " ;
}
