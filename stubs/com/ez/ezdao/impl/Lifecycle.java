// Stand-in for the maker's data access lifecycle type (ezdao, not to be had).
package com.ez.ezdao.impl;

public interface Lifecycle
{
    void initialize() ;

    void uninitialize() ;
}
