// Host stand-in of the game's Minecraft client: the singleton with options, window, renderers, player/level/screen, and (stand-in) ticks and frames.
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DrawLog;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft implements Executor {
    private static Minecraft instance;

    /** gameDirectory */
    public final File f_91069_;
    /** options, font, gui */
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final Gui f_91065_ = new Gui();
    /** player, level, screen */
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    /** Stand-in: the single-player server (null = playing on a remote server). */
    public IntegratedServer singleplayerServer;
    /** Stand-in: the camera entity (null = the player). */
    public Entity cameraEntity;

    private final Window window = new Window(1L, 854, 480);
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** Stand-in: creates the game and makes it the instance (the game event bus starts empty). */
    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
        MinecraftForge.reset();
    }

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }

    public static Minecraft getInstance() { return instance; }

    /** Queues a task for the game thread (run by runTasks). */
    @Override public void execute(Runnable task) { tasks.add(task); }

    /** Stand-in: runs the queued tasks. */
    public void runTasks() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
    }

    /** Stand-in: one client tick (queued tasks, then the tick events). */
    public void runTick() {
        runTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, f_91074_));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, f_91074_));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Stand-in: one frame: the HUD overlay events (the game's effect icons unless cancelled), then the open screen. */
    public void renderFrame(float partialTicks) {
        if (f_91073_ != null) entityRenderDispatcher.f_114358_ = new Camera();
        PoseStack pose = new PoseStack();
        RenderGameOverlayEvent.PreLayer pre = new RenderGameOverlayEvent.PreLayer(pose, partialTicks, ForgeIngameGui.POTION_ICONS_ELEMENT);
        if (!MinecraftForge.EVENT_BUS.post(pre) && f_91074_ != null && !f_91074_.m_21220_().isEmpty()) DrawLog.add("layer potion_icons");
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(pose, partialTicks, RenderGameOverlayEvent.ElementType.ALL));
        if (f_91080_ != null) f_91080_.m_6305_(pose, (int) window.mouseX, (int) window.mouseY, partialTicks);
    }

    /** setScreen: opens (and inits) the screen, or closes with null */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** getWindow */
    public Window m_91268_() { return window; }

    /** getCameraEntity */
    public Entity m_91288_() { return cameraEntity != null ? cameraEntity : f_91074_; }

    /** getSingleplayerServer */
    public IntegratedServer m_91092_() { return singleplayerServer; }

    /** getEntityRenderDispatcher, renderBuffers, getItemRenderer, getMobEffectTextures */
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public MobEffectTextureManager m_91306_() { return mobEffectTextures; }
}
