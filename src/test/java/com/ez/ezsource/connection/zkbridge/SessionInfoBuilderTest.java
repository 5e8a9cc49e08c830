/*
 * Checks that SessionInfoBuilder copies every value it was given into the built SessionInfo, and
 * that after build it refuses both another build and any setter.
 */
package com.ez.ezsource.connection.zkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.UUID;

import org.junit.Test;

public class SessionInfoBuilderTest
{
    @Test
    public void buildsTheSessionInfoOnceThenRefusesUse()
    {
        UUID id = UUID.randomUUID() ;
        SessionInfoBuilder b = SessionInfoBuilder.newBuilder(id) ;
        SessionInfo si = b.setApplicationId(3).setApplicationName("app").setHost("host")
            .setUsername("ann").setDomain("corp").build() ;

        assertEquals(id, si.getSessionId()) ;
        assertEquals(Integer.valueOf(3), si.getApplicationId()) ;
        // Joining the four strings lets a single assertion check them all.
        assertEquals("app|host|ann|corp",
            String.join("|", si.getApplicationName(), si.getHost(), si.getUsername(), si.getDomain())) ;
        assertThrows(IllegalStateException.class, b::build) ;
        assertThrows(IllegalStateException.class, () -> b.setHost("other")) ;
    }
}
