// Host stand-in of Forge's ModContainer: a loaded mod's info, its mod bus group and its extension points.
package net.minecraftforge.fml;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    private final IModInfo info;
    private final BusGroup busGroup = new BusGroup();
    private final Map<Class<?>, Supplier<?>> extensions = new ConcurrentHashMap<>();

    /** Stand-in: a container for the mod id and version. */
    public ModContainer(String modId, String version) {
        ArtifactVersion v = new DefaultArtifactVersion(version);
        this.info = new IModInfo() {
            @Override public String getModId() { return modId; }

            @Override public ArtifactVersion getVersion() { return v; }
        };
    }

    public String getModId() { return info.getModId(); }

    public IModInfo getModInfo() { return info; }

    /** Stand-in: the mod's bus group (the mod bus). */
    public BusGroup getModBusGroup() { return busGroup; }

    public <T extends Record> void registerExtensionPoint(Class<? extends IExtensionPoint<T>> point, Supplier<T> extension) {
        extensions.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        Supplier<?> s = extensions.get(point);
        return s == null ? Optional.empty() : Optional.ofNullable(point.cast(s.get()));
    }

    @Override public String toString() { return getModId() + " " + info.getVersion(); }
}
