// Host stand-in of Forge's mod loader: finds each META-INF/mods.toml on the class path, constructs its @Mod class, runs the setup.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    private static final byte[] MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);

    /** Loads every mod on the class path: construct, common setup, client setup, sided deferred work, game tasks. */
    public static List<ModContainer> loadMods() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = ModLoader.class.getClassLoader();
        Map<ModContainer, Class<?>> found = new LinkedHashMap<>();
        try {
            for (Enumeration<URL> en = cl.getResources("META-INF/mods.toml"); en.hasMoreElements(); ) {
                URL url = en.nextElement();
                Root root = Root.of(url);
                for (String[] mod : parseMods(url, root)) {
                    Class<?> main = root.findModClass(mod[0], cl);
                    if (main == null) System.out.println("[forge] no @Mod class for mod " + mod[0]);
                    else found.put(new ModContainer(mod[0], mod[1]), main);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the mods", e);
        }
        List<ModContainer> mods = new ArrayList<>(found.keySet());
        ModList.get().set(mods);
        for (Map.Entry<ModContainer, Class<?>> e : found.entrySet()) {
            // Mods are constructed one after another on this thread, with a static current context
            // switched before each; Forge runs construction and setup on worker threads with a
            // per-thread context.
            FMLJavaModLoadingContext.begin(e.getKey());
            try {
                e.getValue().getConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("cannot construct mod " + e.getKey().getModId(), ex.getCause() != null ? ex.getCause() : ex);
            }
        }
        for (ModContainer m : mods) {
            FMLJavaModLoadingContext.begin(m);
            FMLCommonSetupEvent.getBus(m.getModBusGroup()).post(new FMLCommonSetupEvent());
        }
        // Client setup is posted to every mod and dedicated-server setup never, since this stub
        // always runs as the client; Forge posts the event for the running side.
        for (ModContainer m : mods) {
            FMLJavaModLoadingContext.begin(m);
            FMLClientSetupEvent.getBus(m.getModBusGroup()).post(new FMLClientSetupEvent());
        }
        ModLoadingStage.SIDED_SETUP.getDeferredWorkQueue().runTasks();
        if (Minecraft.getInstance() != null) Minecraft.getInstance().runTasks();
        for (ModContainer m : mods) System.out.println("[forge] loaded mod " + m.getModId() + " " + m.getModInfo().getVersion());
        return mods;
    }

    /** The [[mods]] entries of a mods.toml: {modId, version}. */
    private static List<String[]> parseMods(URL url, Root root) throws IOException {
        List<String[]> mods = new ArrayList<>();
        String[] cur = null;
        String text;
        try (InputStream in = url.openStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        // This is a line scan, not a TOML parser as in Forge: only modId and version keys under
        // [[mods]] headers are read, and escaped or multi-line strings are not understood.
        for (String line : text.split("\\R")) {
            line = line.trim();
            if (line.startsWith("[")) {
                cur = line.equals("[[mods]]") ? new String[] {null, "1.0"} : null;
                if (cur != null) mods.add(cur);
                continue;
            }
            int eq = line.indexOf('=');
            if (cur == null || eq < 0) continue;
            String key = line.substring(0, eq).trim(), value = line.substring(eq + 1).trim();
            if (value.startsWith("\"")) value = value.substring(1, Math.max(1, value.indexOf('"', 1)));
            else if (value.contains("#")) value = value.substring(0, value.indexOf('#')).trim();
            if (key.equals("modId")) cur[0] = value;
            else if (key.equals("version")) cur[1] = value.equals("${file.jarVersion}") ? root.jarVersion() : value;
        }
        mods.removeIf(m -> m[0] == null);
        return mods;
    }

    /** The class path root (directory or jar) that holds a mods.toml. */
    private record Root(File dir, File jar) {
        static Root of(URL url) throws IOException {
            try {
                if (url.getProtocol().equals("jar")) return new Root(null, new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()));
                return new Root(new File(url.toURI()).getParentFile().getParentFile(), null);
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }

        String jarVersion() {
            Manifest mf = null;
            try {
                if (jar != null) try (JarFile j = new JarFile(jar)) { mf = j.getManifest(); }
                else {
                    File f = new File(dir, "META-INF/MANIFEST.MF");
                    if (f.isFile()) try (InputStream in = new java.io.FileInputStream(f)) { mf = new Manifest(in); }
                }
            } catch (IOException ignored) {
            }
            String v = mf == null ? null : mf.getMainAttributes().getValue("Implementation-Version");
            return v == null ? "1.0" : v;
        }

        /** The class annotated @Mod(modId) (classes are loaded without initializing them). */
        Class<?> findModClass(String modId, ClassLoader cl) throws IOException {
            List<String> names = new ArrayList<>();
            if (jar != null) {
                try (JarFile j = new JarFile(jar)) {
                    for (Enumeration<JarEntry> en = j.entries(); en.hasMoreElements(); ) {
                        JarEntry e = en.nextElement();
                        // Candidates are found by searching raw class bytes for the @Mod
                        // descriptor, whereas Forge reads annotations from its class scan data.
                        if (e.getName().endsWith(".class")) try (InputStream in = j.getInputStream(e)) { if (mentionsMod(in.readAllBytes())) names.add(e.getName()); }
                    }
                }
            } else {
                Path base = dir.toPath();
                try (Stream<Path> s = Files.walk(base)) {
                    for (Path p : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".class"))::iterator)
                        if (mentionsMod(Files.readAllBytes(p))) names.add(base.relativize(p).toString().replace(File.separatorChar, '/'));
                }
            }
            for (String n : names) {
                if (n.endsWith("module-info.class") || n.endsWith("package-info.class")) continue;
                try {
                    Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, cl);
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null && mod.value().equals(modId)) return c;
                } catch (LinkageError | ClassNotFoundException ignored) {
                }
            }
            return null;
        }

        private static boolean mentionsMod(byte[] b) {
            outer:
            for (int i = 0; i + MOD_DESC.length <= b.length; i++) {
                for (int k = 0; k < MOD_DESC.length; k++) if (b[i + k] != MOD_DESC[k]) continue outer;
                return true;
            }
            return false;
        }
    }
}
