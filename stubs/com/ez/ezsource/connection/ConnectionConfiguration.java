// Stand-in for the EZSource client's connection configuration (the maker's code, not to be had).
package com.ez.ezsource.connection;

public class ConnectionConfiguration
{
    private final ProjectMode projectMode ;

    public ConnectionConfiguration(ProjectMode projectMode)
    {
        this.projectMode = projectMode ;
    }

    public ProjectMode getProjectMode()
    {
        return this.projectMode ;
    }
}
