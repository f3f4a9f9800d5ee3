/*
 * Host stand-in (Robolectric shadow, named in robolectric.properties): on a device ARouter finds its
 * generated route tables by listing the class names in the APK's dex files with dalvik.system.DexFile.
 * There are no dex files on the JVM, so this shadow lists the class names of the class-path folder or
 * jar that holds the route tables, as the app's dex would.
 */
package com.galvirex.stubs.host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

@Implements(DexFile.class)
public class ShadowDexFile {
    /** The package ARouter's compiler writes the route tables into. */
    static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    jar.stream().forEach(e -> addClass(names, e.getName()));
                }
            } else {
                Path dir;
                try {
                    dir = new File(url.toURI()).toPath();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                Path base = dir.getRoot().resolve(dir.subpath(0, dir.getNameCount() - ROUTES.split("/").length));
                try (Stream<Path> files = Files.walk(base)) {
                    files.forEach(p -> addClass(names, base.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void addClass(List<String> names, String entry) {
        if (entry.endsWith(".class")) {
            names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
        }
    }
}
