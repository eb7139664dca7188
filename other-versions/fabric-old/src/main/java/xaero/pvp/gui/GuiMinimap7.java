/*
 * Last page of the minimap settings chain, titled with the translated heading plus " 7" and
 * holding six options in the inherited array.
 */
package xaero.pvp.gui;

import net.minecraft.class_1074;
import net.minecraft.class_2585;

import xaero.common.AXaeroMinimap;
import xaero.common.gui.GuiMinimapSettings;
import xaero.common.settings.ModOptions;

public class GuiMinimap7 extends GuiMinimapSettings {

	public GuiMinimap7(AXaeroMinimap modMain, net.minecraft.class_437 parentScreen, net.minecraft.class_437 escapeScreen) {
		super(modMain, new class_2585(class_1074.method_4662("gui.xaero_minimap_settings") + " 7"), parentScreen, escapeScreen);
		options = new ModOptions[] {ModOptions.COMPASS_LOCATION, ModOptions.COMPASS, ModOptions.COMPASS_SCALE, ModOptions.COMPASS_COLOR, ModOptions.SAFE_MAP, ModOptions.UI_SCALE};
	}
	/**
	 * No page follows this one, so the next button is disabled and onNextButton does nothing.
	 */
	protected boolean isNextButtonEnabled() {
    	return false;
    }

    protected boolean isPrevButtonEnabled() {
    	return true;
    }
    protected void onNextButton(){
    	
    }
    /**
     * Returns to a newly built GuiMinimap6 with the same parent and escape screens.
     */
    protected void onPrevButton(){
    	minecraft.method_1507(new GuiMinimap6(modMain, parent, escape));
    }
}
