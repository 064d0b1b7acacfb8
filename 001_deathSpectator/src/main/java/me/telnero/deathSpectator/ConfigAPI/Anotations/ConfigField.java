/*
 * Marker annotation kept at runtime, so reflection can see it.
 */
package me.telnero.deathSpectator.ConfigAPI.Anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigField {

}
