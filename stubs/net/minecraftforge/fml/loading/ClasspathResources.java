// Stand-in of Forge's loading (not Forge): finds the host's resources on the classpath.
package net.minecraftforge.fml.loading;

import java.util.*;
import java.io.*;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ClasspathResources {
    private ClasspathResources() {}

    /** Path (relative to its classpath root, '/') → UTF-8 text of each matching resource under assets/ or data/. */
    public static SortedMap<String, String> find(String regex) {
        Pattern pattern = Pattern.compile(regex);
        SortedMap<String, String> found = new TreeMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ClasspathResources.class.getClassLoader();
        try {
            for (String top : new String[] {"assets", "data"}) {
                for (URL url : Collections.list(loader.getResources(top))) {
                    if (url.getProtocol().equals("file")) {
                        Path dir = Path.of(url.toURI()), root = dir.getParent();
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                                String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
                                if (pattern.matcher(rel).matches()) found.put(rel, Files.readString(f));
                            }
                        }
                    } else if (url.getProtocol().equals("jar")) {
                        JarURLConnection connection = (JarURLConnection) url.openConnection();
                        connection.setUseCaches(false);
                        try (JarFile jar = connection.getJarFile()) {
                            for (JarEntry e : Collections.list(jar.entries()))
                                if (!e.isDirectory() && e.getName().startsWith(top + "/") && pattern.matcher(e.getName()).matches())
                                    found.put(e.getName(), new String(jar.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
