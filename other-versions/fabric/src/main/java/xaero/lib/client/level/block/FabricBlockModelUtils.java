/*
 * Adapts the shared block-model helpers to Fabric's vertex layout and model calls. The constructor
 * scans the elements of class_290.field_1590 once and stores the int offset of
 * class_290.field_1587, returned beside the fixed Fabric stride. Quads come from the model's
 * method_4707 using the parent's random source.
 */
package xaero.lib.client.level.block;

import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadView;
import net.minecraft.class_1087;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_290;
import net.minecraft.class_296;
import net.minecraft.class_4696;
import net.minecraft.class_5819;
import net.minecraft.class_777;

public class FabricBlockModelUtils extends BlockModelUtils {
    
    /**
     * Fixed after construction and counted in ints, not bytes.
     */
    private int blockVertexPositionOffset;

    protected FabricBlockModelUtils(BlockUtils blockUtils) {
        super(blockUtils);
        // counts the ints that come before the position element in the block vertex format
        int offset = 0;
        for (int i = 0; i < class_290.field_1590.method_1357().size(); i++) {
            class_296 e = class_290.field_1590.method_1357().get(i);
            // If field_1587 never appears, the loop runs to the end and the offset becomes the
            // whole format's size in ints.
            if (e == class_290.field_1587)
                break;
            // Dividing by 4 turns the element size into ints, so a preceding element reporting 12
            // adds 3.
            offset += e.method_1387() / 4;
        }
        blockVertexPositionOffset = offset;
    }
    
    @Override
    protected int getBlockVertexSize() {
        return QuadView.VANILLA_VERTEX_STRIDE;
    }
    
    @Override
    protected int getBlockVertexPositionOffset() {
        return this.blockVertexPositionOffset;
    }
    
    @Override
    public List<class_777> getQuads(class_1087 model, class_2680 state, class_2350 direction) {
        class_5819 usedRandom = threadRandomSource.get();
        return model.method_4707(state, direction, usedRandom);
    }
    
    @Override
    public Iterable<class_1921> getRenderTypes(class_1087 model, class_2680 state) {
        // Each state yields exactly one render type, in an unmodifiable list.
        return List.of(class_4696.method_23679(state));
    }
    
    @Override
    public List<class_777> getQuads(class_1087 model, class_2680 state, class_2350 direction, class_1921 layer) {
        // The layer is ignored, so every layer receives the same quads for a state and direction.
        return this.getQuads(model, state, direction);
    }

}
