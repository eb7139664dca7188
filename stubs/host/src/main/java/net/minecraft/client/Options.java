// Host stand-in of the game's Options: the options and key mappings the mod reads.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.world.entity.HumanoidArm;

public class Options {
    /** toggleCrouch, toggleSprint, hideGui */
    public boolean f_92081_, f_92082_, f_92062_;
    /** keyUp */
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, "key.categories.movement");
    /** keyShift (toggles while toggleCrouch is on) */
    public final KeyMapping f_92090_ = new ToggleKeyMapping("key.sneak", 340, "key.categories.movement", () -> f_92081_);
    /** keyUse (right mouse button) */
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    /** mainHand */
    public HumanoidArm f_92127_ = HumanoidArm.RIGHT;
    /** graphicsMode */
    public GraphicsStatus f_92115_ = GraphicsStatus.FAST;
    /** All key mappings (ClientRegistry.registerKeyBinding adds to it). */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92085_, f_92090_, f_92095_));
}
