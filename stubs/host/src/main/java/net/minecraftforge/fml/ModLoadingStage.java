// Host stand-in of Forge's ModLoadingStage: the loading stage whose deferred work queue the mod uses.
package net.minecraftforge.fml;

public enum ModLoadingStage {
    SIDED_SETUP;

    private final DeferredWorkQueue queue = new DeferredWorkQueue();

    public DeferredWorkQueue getDeferredWorkQueue() { return queue; }
}
