// Host stand-in of the game's Gui (the in-game HUD): a GuiComponent the mod blits through.
package net.minecraft.client.gui;

public class Gui extends GuiComponent {}
