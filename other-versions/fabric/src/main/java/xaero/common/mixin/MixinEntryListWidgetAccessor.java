/*
 * Mixin accessor that exposes class_350's "width" field, read by casting a class_350 instance to
 * this interface.
 */
package xaero.common.mixin;

import net.minecraft.class_350;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_350.class)
public interface MixinEntryListWidgetAccessor {

	@Accessor("width")
	int getWidth();

}
