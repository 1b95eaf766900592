// Stands in for Forge's Mod annotation, so the mod builds and runs without Forge.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The modId. */
    String value();

    /** The loader registers the class on the bus named here. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        String modid();

        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
