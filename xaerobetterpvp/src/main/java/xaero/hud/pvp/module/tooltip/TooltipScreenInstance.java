/*
 * A Screen subclass with an empty title that is never opened. Its client, font and item renderer
 * fields are filled through setNecessaryFields so that tooltip rendering can run on it.
 */
package xaero.hud.pvp.module.tooltip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

public class TooltipScreenInstance extends Screen {

	protected TooltipScreenInstance() {
		super(new TextComponent(""));
	}

	public void setNecessaryFields(Minecraft client) {
		this.f_96541_ = client;
		this.f_96547_ = client.f_91062_;
		this.f_96542_ = client.m_91291_();
	}

}
