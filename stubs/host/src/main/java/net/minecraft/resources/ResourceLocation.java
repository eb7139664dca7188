// Host stand-in of the game's ResourceLocation: a "namespace:path" id with parsing and equality.
package net.minecraft.resources;

import java.util.Objects;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        if (!validNamespace(namespace) || !validPath(path))
            throw new IllegalArgumentException("Invalid resource location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    /** "ns:path", or "path" in the minecraft namespace. */
    public ResourceLocation(String id) { this(ns(id), id.substring(id.indexOf(':') + 1)); }

    /**
     * A leading colon gives an empty namespace here, which passes the checks, while the game keeps
     * minecraft in that case.
     */
    private static String ns(String id) { int i = id.indexOf(':'); return i < 0 ? "minecraft" : id.substring(0, i); }

    /** tryParse: null when the id has invalid characters. */
    public static ResourceLocation m_135820_(String id) {
        if (id == null) return null;
        String n = ns(id), p = id.substring(id.indexOf(':') + 1);
        return validNamespace(n) && validPath(p) ? new ResourceLocation(n, p) : null;
    }

    private static boolean validNamespace(String s) { return s != null && s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9'); }

    private static boolean validPath(String s) { return s != null && s.chars().allMatch(c -> c == '/' || c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9'); }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    @Override public String toString() { return namespace + ":" + path; }

    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }

    @Override public int hashCode() { return Objects.hash(namespace, path); }

    /**
     * Orders by namespace first through the "ns:path" text, whereas the game compares the path
     * first and the namespace only on a tie.
     */
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
