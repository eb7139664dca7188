package xaero.hud.pvp.controls.key.function;

import net.minecraft.client.Minecraft;

import xaero.common.HudMod;
import xaero.hud.controls.key.function.KeyMappingFunction;
import xaero.hud.pvp.common.config.option.BetterPVPProfiledConfigOptions;
import xaero.lib.client.controls.util.KeyMappingUtils;

public class QuickUseFunction extends KeyMappingFunction {
    /**
     * Static, so every quick-use key shares one saved slot, with -1 meaning nothing saved. Only
     * the first press of a chain records it, and the first release restores it.
     */
    private static int slotToRestore = -1;

    private final int targetSlot;
    private boolean caughtActualPress;

    protected QuickUseFunction(int targetSlot) {
        super(true);
        this.targetSlot = targetSlot;
    }

    protected int getTargetSlot() {
        return targetSlot;
    }

    @Override
    public void onPress() {
        if (!HudMod.INSTANCE.getHudConfigs().getClientConfigManager().getEffective(BetterPVPProfiledConfigOptions.QUICK_USE)) return;

        Minecraft mc = Minecraft.m_91087_();

        int selected = getTargetSlot();
        if(selected == -1) {
            return;
        }
        boolean physicallyDown = KeyMappingUtils.isPhysicallyDown(mc.f_91066_.f_92095_);
        // The original slot is saved only once. A first press while the use key is physically held
        // does nothing.
        if(slotToRestore == -1) {
            if(physicallyDown) {
                return;
            }
            slotToRestore = mc.f_91074_.m_150109_().f_35977_;
        }
        mc.f_91074_.m_150109_().f_35977_ = selected;
        // True when the use key is physically down or has a pending click.
        boolean catchingActualPress = physicallyDown || mc.f_91066_.f_92095_.m_90859_();
        // If a caught actual press has since ended, release the forced state instead of forcing it
        // again.
        if(!catchingActualPress && caughtActualPress){
            caughtActualPress = false;
            KeyMappingUtils.setKeyState(mc.f_91066_.f_92095_, false);
            return;
        }
        KeyMappingUtils.setKeyState(mc.f_91066_.f_92095_, true);
        if(catchingActualPress){
            // Consume all pending clicks of the actual press.
            while(mc.f_91066_.f_92095_.m_90859_()){
                
            }
            // Remembers the absorbed press, so the next call without one clears the forced state.
            caughtActualPress = true;
        }
    }

    @Override
    public void onRelease() {
        if(slotToRestore == -1) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // Only clear the force click if user isn't still physically holding the key.
        // Otherwise the state will stay in sync with the actually physically held status.
        if(!KeyMappingUtils.isPhysicallyDown(mc.f_91066_.f_92095_)){
           KeyMappingUtils.setKeyState(mc.f_91066_.f_92095_, false);
        }
        // Restores the slot and clears the shared state so the next press saves afresh.
        mc.f_91074_.m_150109_().f_35977_ = slotToRestore;
        slotToRestore = -1;
        caughtActualPress = false;
    }
}
