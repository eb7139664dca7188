/*
 * Sixth page of the minimap settings chain, titled with the translated heading plus " 6" and
 * listing eleven options in the inherited array. Next leads to GuiMinimap7 and previous leads to
 * GuiMinimap5.
 */
package xaero.pvp.gui;

import net.minecraft.class_1074;
import net.minecraft.class_2585;

import xaero.common.AXaeroMinimap;
import xaero.common.gui.GuiMinimapSettings;
import xaero.common.settings.ModOptions;

public class GuiMinimap6 extends GuiMinimapSettings {

	public GuiMinimap6(AXaeroMinimap modMain, net.minecraft.class_437 parentScreen, net.minecraft.class_437 escapeScreen) {
		super(modMain, new class_2585(class_1074.method_4662("gui.xaero_minimap_settings") + " 6"), parentScreen, escapeScreen);
		options = new ModOptions[] {ModOptions.TERRAIN_DEPTH, ModOptions.TERRAIN_SLOPES, ModOptions.LIGHT_OVERLAY, ModOptions.SLIME_CHUNKS, ModOptions.RADAR_ITEM_FRAMES, ModOptions.IGNORE_HEIGHTMAPS, ModOptions.WORLD_MAP, ModOptions.AA, ModOptions.HIDE_WP_COORDS, ModOptions.MINIMAP_FRAME, ModOptions.MINIMAP_FRAME_COLOR};
	}
	protected boolean isNextButtonEnabled() {
    	return true;
    }

    protected boolean isPrevButtonEnabled() {
    	return true;
    }
    /**
     * Parent and escape are passed on unchanged, so the whole chain of pages shares one parent
     * screen and one escape screen.
     */
    protected void onNextButton(){
    	minecraft.method_1507(new GuiMinimap7(modMain, parent, escape));
    }
    /**
     * Going back also creates a new GuiMinimap5 rather than restoring an earlier instance.
     */
    protected void onPrevButton(){
    	minecraft.method_1507(new GuiMinimap5(modMain, parent, escape));
    }
}
