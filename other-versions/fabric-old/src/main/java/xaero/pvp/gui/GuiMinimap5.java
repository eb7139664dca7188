/*
 * Fifth page of the minimap settings chain, titled with the translated settings heading plus " 5"
 * and holding twelve options in the inherited array. Both directions are enabled: next moves on to
 * page 6 and previous goes back to page 4.
 */
package xaero.pvp.gui;

import net.minecraft.class_1074;
import net.minecraft.class_2585;

import xaero.common.AXaeroMinimap;
import xaero.common.gui.GuiMinimapSettings;
import xaero.common.settings.ModOptions;

public class GuiMinimap5 extends GuiMinimapSettings {

	public GuiMinimap5(AXaeroMinimap modMain, net.minecraft.class_437 parentScreen, net.minecraft.class_437 escapeScreen) {
		super(modMain, new class_2585(class_1074.method_4662("gui.xaero_minimap_settings") + " 5"), parentScreen, escapeScreen);
		options = new ModOptions[] {ModOptions.WAYPOINTS_BOTTOM, ModOptions.HIDE_WORLD_NAMES, ModOptions.DOTS_SIZE, ModOptions.HEADS_SCALE, ModOptions.DOT_NAME_SCALE, ModOptions.SMOOTH_DOTS, ModOptions.ENTITY_HEIGHT, ModOptions.DOTS_STYLE, ModOptions.HEIGHT_LIMIT, ModOptions.ENTITY_NAMETAGS, ModOptions.EAMOUNT, ModOptions.BLOCK_TRANSPARENCY};
	}
	protected boolean isNextButtonEnabled() {
    	return true;
    }

    protected boolean isPrevButtonEnabled() {
    	return true;
    }
    /**
     * Each move builds a new page instance instead of reusing an earlier one, and passes the same
     * parent and escape screens along.
     */
    protected void onNextButton(){
    	minecraft.method_1507(new GuiMinimap6(modMain, parent, escape));
    }
    protected void onPrevButton(){
    	minecraft.method_1507(new GuiMinimap4(modMain, parent, escape));
    }
}
