// Stand-in for the EZSource client's database service (the maker's code, not to be had): the databases by id,
// filled by the caller.
package com.ez.eclient.service.database;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DatabaseService
{
    private final Map<UUID, Object> entities = new HashMap<>() ;
    private boolean started = false ;

    public boolean isStarted()
    {
        return this.started ;
    }

    public void start()
    {
        this.started = true ;
    }

    public Map<UUID, Object> getEntities()
    {
        return this.entities ;
    }
}
