// Stand-in for the EZSource client's project modes (the maker's code, not to be had):
// Project is the mode the ZooKeeper bridge serves, Environmental the one it refuses.
package com.ez.ezsource.connection;

public enum ProjectMode
{
    Project, Environmental
}
