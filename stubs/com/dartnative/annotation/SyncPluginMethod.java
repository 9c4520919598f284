// Stand-in for the Flutter engine's dart-native bridge (not served by any registry): marks a
// plugin method that Dart calls synchronously. No Flutter engine runs here.
package com.dartnative.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SyncPluginMethod {
}
