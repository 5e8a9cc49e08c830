// Stand-in for the maker's database description (ezdao, not to be had): a database's id and name.
package com.ez.ezdao.api;

import java.util.UUID;

public class DatabaseInfo
{
    private final UUID id ;
    private final String name ;

    public DatabaseInfo(UUID id, String name)
    {
        this.id = id ;
        this.name = name ;
    }

    @Override
    public String toString()
    {
        return "DatabaseInfo[id: " + this.id + ", name: " + this.name + "]" ;
    }
}
