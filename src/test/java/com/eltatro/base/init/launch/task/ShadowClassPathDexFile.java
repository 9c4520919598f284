package com.eltatro.base.init.launch.task;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * The host's dex: on a device DexFile.entries() names every class of the app's dex, and ARouter's
 * ClassUtils reads it to find the route tables that TPRouterTask's ARouter.init loads. Under the host
 * the app's classes and libraries are the JVM's class path, so entries() names the classes there.
 */
@Implements(DexFile.class)
public class ShadowClassPathDexFile extends ShadowDexFile {

    @Implementation
    protected Enumeration<String> entries() {
        Set<String> names = new TreeSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File root = new File(entry);
            try {
                if (root.isDirectory()) {
                    try (Stream<Path> files = Files.walk(root.toPath())) {
                        files.map(p -> root.toPath().relativize(p).toString().replace(File.separatorChar, '/'))
                                .forEach(name -> addClass(names, name));
                    }
                } else if (root.isFile()) {
                    try (ZipFile jar = new ZipFile(root)) {
                        jar.stream().forEach(e -> addClass(names, e.getName()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return Collections.enumeration(names);
    }

    private static void addClass(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
