// Host stand-in of Forge's IIngameOverlay: a HUD layer, known by identity.
package net.minecraftforge.client.gui;

public interface IIngameOverlay {}
