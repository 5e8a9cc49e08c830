// Stand-in for the EZSource client's mainframe projects reader (the maker's code, not to be had): only named in
// IMFProjectsService's signatures.
package com.ez.eclient.service.rsrv.mfprojects;

public interface IMainframeProjectsService
{
}
