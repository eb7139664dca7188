// Host stand-in of the game's BlockHitResult: the stand-in level has no blocks, so every block ray cast is a miss at its end.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location) { super(location); }

}
