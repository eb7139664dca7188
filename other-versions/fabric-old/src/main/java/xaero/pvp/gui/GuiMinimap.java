/*
 * First page of the minimap settings chain: the constructor titles it with the translated settings
 * heading plus " 1" and puts twelve options into the inherited options array.
 */
package xaero.pvp.gui;

import net.minecraft.class_1074;
import net.minecraft.class_2585;

import xaero.common.AXaeroMinimap;
import xaero.common.gui.GuiMinimapSettings;
import xaero.common.settings.ModOptions;

public class GuiMinimap extends GuiMinimapSettings {

	public GuiMinimap(AXaeroMinimap modMain, net.minecraft.class_437 parentScreen, net.minecraft.class_437 escapeScreen) {
		super(modMain, new class_2585(class_1074.method_4662("gui.xaero_minimap_settings") + " 1"), parentScreen, escapeScreen);
		options = new ModOptions[] {ModOptions.SIZE, ModOptions.MINIMAP_SHAPE, ModOptions.CAVE_MAPS, ModOptions.DOTS, ModOptions.WAYPOINTS, ModOptions.INGAME_WAYPOINTS, ModOptions.NORTH, ModOptions.DEATHPOINTS, ModOptions.OPACITY, ModOptions.OLD_DEATHPOINTS, ModOptions.ZOOM, ModOptions.CHUNK_GRID};
	}
	
	protected boolean isNextButtonEnabled() {
    	return true;
    }

    /**
     * No page comes before this one, so the previous button stays disabled and onPrevButton is
     * left empty.
     */
    protected boolean isPrevButtonEnabled() {
    	return false;
    }
    /**
     * Builds a fresh GuiMinimap2 and carries the same parent and escape screens forward to it.
     */
    protected void onNextButton(){
    	minecraft.method_1507(new GuiMinimap2(modMain, parent, escape));
    }
    protected void onPrevButton(){
    	
    }
}
