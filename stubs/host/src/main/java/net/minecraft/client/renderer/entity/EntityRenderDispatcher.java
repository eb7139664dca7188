// Host stand-in of the game's EntityRenderDispatcher: the camera (set once a level renders) and entity models written to the draw log.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.DrawLog;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    /** camera */
    public Camera f_114358_;

    /** setRenderShadow */
    public void m_114468_(boolean renderShadow) {}

    /** render: logs the entity at its screen position and scale */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks, PoseStack pose,
            MultiBufferSource buffers, int light) {
        Matrix4f m = pose.m_85850_().m_85861_();
        DrawLog.draw("entity " + entity.getType().getRegistryName() + " x=" + DrawLog.num(m.tx(x)) + " y=" + DrawLog.num(m.ty(y))
                + " scale=" + DrawLog.num(m.m11));
    }
}
