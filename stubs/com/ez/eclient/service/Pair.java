// Stand-in for the EZSource client's pair type (the maker's code, not to be had): only named in
// IMFProjectsService's signatures.
package com.ez.eclient.service;

public class Pair<F, S>
{
}
