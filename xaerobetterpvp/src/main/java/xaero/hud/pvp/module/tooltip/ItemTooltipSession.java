/*
 * Per-session state for the item tooltip module: a screen instance and tooltip helper created once
 * per session, the last stack seen and the time it changed, and two options for how long the
 * tooltip stays and a minimum line count. The box is a fixed 150 by 50.
 */
package xaero.hud.pvp.module.tooltip;

import net.minecraft.world.item.ItemStack;

import xaero.hud.HudSession;
import xaero.hud.module.HudModule;
import xaero.hud.module.ModuleSession;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;

public class ItemTooltipSession extends ModuleSession<ItemTooltipSession> {

	private final TooltipScreenInstance screenInstance = new TooltipScreenInstance();
	/**
	 * Callers see only the IItemTooltipHelper interface; the Forge implementation is picked here.
	 */
	private final IItemTooltipHelper tooltipHelper = new ItemTooltipHelperForge();
	/**
	 * Null, with itemSwitchTime 0, until a caller first sets them.
	 */
	private ItemStack previousStack;
	private long itemSwitchTime;

	public ItemTooltipSession(HudSession hudSession, HudModule<ItemTooltipSession> module) {
		super(hudSession, module);
	}

	@Override
	public int getWidth() {
		return 150;
	}

	@Override
	public int getHeight() {
		return 50;
	}

	public TooltipScreenInstance getScreenInstance() {
		return screenInstance;
	}

	public IItemTooltipHelper getTooltipHelper() {
		return tooltipHelper;
	}

	public ItemStack getPreviousStack() {
		return previousStack;
	}

	public void setPreviousStack(ItemStack previousStack) {
		this.previousStack = previousStack;
	}

	public long getItemSwitchTime() {
		return itemSwitchTime;
	}

	public void setItemSwitchTime(long itemSwitchTime) {
		this.itemSwitchTime = itemSwitchTime;
	}

	public double getItemTooltipTime() {
		return getOption(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_TIME);
	}

	public int getItemTooltipMinLines() {
		return getOption(BetterPVPProfiledConfigOptions.ITEM_TOOLTIP_MIN_LINES);
	}
}
