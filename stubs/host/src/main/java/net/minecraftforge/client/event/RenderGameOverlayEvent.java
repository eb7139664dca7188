// Host stand-in of Forge's RenderGameOverlayEvent: the HUD pass (Post) and the cancelable vanilla layers (PreLayer).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.client.gui.IIngameOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Forge's ElementType has many more constants, one per vanilla HUD part, but only these two
     * exist here.
     */
    public enum ElementType { ALL, LAYER }

    private final PoseStack poseStack;
    private final float partialTicks;
    private final ElementType type;

    public RenderGameOverlayEvent(PoseStack poseStack, float partialTicks, ElementType type) {
        this.poseStack = poseStack; this.partialTicks = partialTicks; this.type = type;
    }

    public PoseStack getMatrixStack() { return poseStack; }

    public float getPartialTicks() { return partialTicks; }

    public ElementType getType() { return type; }

    public static class Post extends RenderGameOverlayEvent {
        public Post(PoseStack poseStack, float partialTicks, ElementType type) { super(poseStack, partialTicks, type); }
    }

    public static class PreLayer extends RenderGameOverlayEvent {
        private final IIngameOverlay overlay;

        public PreLayer(PoseStack poseStack, float partialTicks, IIngameOverlay overlay) {
            super(poseStack, partialTicks, ElementType.LAYER);
            this.overlay = overlay;
        }

        public IIngameOverlay getOverlay() { return overlay; }
    }
}
