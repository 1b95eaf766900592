/*
 * Holds shared static constants; MODID is the key passed to Forge's mod annotations in the other
 * classes.
 */
package Draromex.cobblegenplus;

import java.util.UUID;

public class Amoo {
    public static final UUID UUID_AMOO = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");
    public static final String AMOOID = "jdoe";
    public static final String MODID = "cobblegenplus";
}
