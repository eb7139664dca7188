// Host stand-in of the game's Language: English strings from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    /** The value of key, or the key itself when missing. */
    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }

    public boolean has(String key) { return strings.containsKey(key); }

    /**
     * Reads en_us.json from every namespace folder under assets, in each class path directory or
     * jar, whereas the game's default language reads only the minecraft namespace's file. A root
     * that cannot be read is reported on standard error and skipped.
     */
    private Language() {
        for (File root : classpathRoots()) {
            try {
                if (root.isDirectory()) {
                    File[] nss = new File(root, "assets").listFiles(File::isDirectory);
                    if (nss != null) for (File ns : nss) {
                        Path p = ns.toPath().resolve("lang/en_us.json");
                        if (Files.isRegularFile(p)) try (InputStream in = Files.newInputStream(p)) { load(in); }
                    }
                } else if (root.isFile()) {
                    try (JarFile jar = new JarFile(root)) {
                        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                            JarEntry e = en.nextElement();
                            if (e.getName().matches("assets/[^/]+/lang/en_us\\.json"))
                                try (InputStream in = jar.getInputStream(e)) { load(in); }
                        }
                    }
                }
            } catch (Exception e) {
                System.err.println("[language] cannot read " + root + ": " + e);
            }
        }
    }

    private void load(InputStream in) throws Exception {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // Only primitive values are kept. Through putIfAbsent, the first file read wins for a
            // key that several files define.
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) strings.putIfAbsent(e.getKey(), e.getValue().getAsString());
        }
    }

    /** Directories and jars of the class path, including manifest Class-Path entries and the loader's resource roots. */
    private static Set<File> classpathRoots() {
        Set<File> roots = new LinkedHashSet<>();
        for (String s : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!s.isEmpty()) addRoot(roots, new File(s).getAbsoluteFile());
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = Language.class.getClassLoader();
        for (String marker : new String[] {"assets", "META-INF/mods.toml", "pack.mcmeta"}) {
            try {
                for (Enumeration<URL> en = cl.getResources(marker); en.hasMoreElements(); ) {
                    URL u = en.nextElement();
                    if (u.getProtocol().equals("file")) {
                        File f = new File(u.toURI());
                        for (int i = marker.split("/").length; i > 0; i--) f = f.getParentFile();
                        addRoot(roots, f);
                    } else if (u.getProtocol().equals("jar")) {
                        addRoot(roots, new File(((JarURLConnection) u.openConnection()).getJarFileURL().toURI()));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return roots;
    }

    private static void addRoot(Set<File> roots, File f) {
        if (!roots.add(f) || !f.isFile()) return;
        try (JarFile jar = new JarFile(f)) { // a manifest-only jar (e.g. surefire's) names the real class path
            Manifest m = jar.getManifest();
            String cp = m == null ? null : m.getMainAttributes().getValue("Class-Path");
            if (cp != null) for (String s : cp.trim().split("\\s+"))
                if (!s.isEmpty()) addRoot(roots, new File(new URL(f.toURI().toURL(), s).toURI()));
        } catch (Exception ignored) {
        }
    }
}
