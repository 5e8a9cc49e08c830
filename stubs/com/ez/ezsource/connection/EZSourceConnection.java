// Stand-in for the EZSource client's connection type (the maker's code, not to be had):
// the type the factory hands out; nothing here calls a member on it.
package com.ez.ezsource.connection;

public interface EZSourceConnection
{
}
