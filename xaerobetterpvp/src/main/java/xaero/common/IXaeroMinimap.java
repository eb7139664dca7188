/*
 * Narrow view of the mod handed to screens and platform factories.
 */
package xaero.common;

import xaero.common.gui.GuiHelper;

public interface IXaeroMinimap {

	GuiHelper getGuiHelper();

}
