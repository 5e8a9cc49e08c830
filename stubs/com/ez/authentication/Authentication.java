// Stand-in for the maker's native licensing and sign-in library (not to be had). It always refuses:
// it has no fingerprint, so with licensing on the factory's initialize() fails with "Can't get fingerprint.".
package com.ez.authentication;

public class Authentication
{
    public String getFingerprint()
    {
        return null ;
    }
}
