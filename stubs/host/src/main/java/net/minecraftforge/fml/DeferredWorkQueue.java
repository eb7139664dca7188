// Host stand-in of Forge's DeferredWorkQueue: work queued during setup, run by the loader after the stage.
package net.minecraftforge.fml;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DeferredWorkQueue {
    private record Work(ModContainer mod, Runnable task, CompletableFuture<Void> future) {}

    private final Queue<Work> queue = new ConcurrentLinkedQueue<>();

    public CompletableFuture<Void> enqueueWork(ModContainer mod, Runnable work) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        queue.add(new Work(mod, work, f));
        return f;
    }

    /** Runs the queued work in order; a failure fails its future and is rethrown after the rest ran. */
    void runTasks() {
        RuntimeException failure = null;
        for (Work w; (w = queue.poll()) != null; ) {
            try {
                w.task.run();
                w.future.complete(null);
            } catch (RuntimeException e) {
                w.future.completeExceptionally(e);
                if (failure == null) failure = new IllegalStateException("Deferred work of " + w.mod.getModId() + " failed", e);
            }
        }
        if (failure != null) throw failure;
    }
}
