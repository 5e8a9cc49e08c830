// Stand-in for the maker's data connection factory (ezdao, not to be had): the bridge makes one from its
// configuration and hands it to each connection; nothing here calls more on it.
package com.ez.ezdao.impl;

import org.apache.commons.configuration.Configuration;

public class DataConnectionFactory
{
    public DataConnectionFactory(Configuration conf)
    {
    }
}
