// Stand-in for the Flutter bridge's plugin method mark (ctrip.android.flutter, built on the Flutter
// engine, which no registry serves): marks a plugin method that a Dart caller may invoke by name.
package ctrip.android.flutter.callnative;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CTFlutterPluginMethod {
}
