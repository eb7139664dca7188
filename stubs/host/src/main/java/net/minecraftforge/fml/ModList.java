// Host stand-in of Forge's ModList: the loaded mods' containers, looked up by mod id.
package net.minecraftforge.fml;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModContainer> mods = new CopyOnWriteArrayList<>();

    public static ModList get() { return INSTANCE; }

    /** Static here (as the mod calls it); Forge reaches it through get(). */
    public static Optional<? extends ModContainer> getModContainerById(String modId) {
        return INSTANCE.mods.stream().filter(m -> m.getModId().equals(modId)).findFirst();
    }

    /** The loaded mods' containers, in load order. */
    public List<ModContainer> getMods() { return List.copyOf(mods); }

    void set(List<ModContainer> loaded) { mods.clear(); mods.addAll(loaded); }
}
