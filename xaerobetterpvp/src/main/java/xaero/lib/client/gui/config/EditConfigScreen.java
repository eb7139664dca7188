/*
 * The widgets are built in m_7856_, which runs again in full whenever the search text changes:
 * onSearch stores the new text and calls m_6575_, and m_7856_ reads that stored text to filter the
 * entries. shownEntries pairs each entry widget of the current build with its entry, so that
 * m_6305_ can find the tooltip for the widget under the mouse. Option entries from optionEntry use
 * the manager the context picked, while those from primaryOptionEntry always use the configs'
 * primary manager.
 */
package xaero.lib.client.gui.config;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;

import xaero.lib.client.config.ClientConfigManager;
import xaero.lib.client.config.ClientConfigs;
import xaero.lib.client.gui.ISettingEntry;
import xaero.lib.client.gui.ScreenBase;
import xaero.lib.client.gui.config.context.IEditConfigScreenContext;
import xaero.lib.common.config.option.ConfigOption;

/**
 * A settings screen: its entries in two columns, a search box that filters them by name, and Done,
 * which returns to the parent screen. Option entries show their value and step it when pressed.
 */
public class EditConfigScreen extends ScreenBase {

    /**
     * Subclasses fill this. If it is left empty, the screen shows only Done and, when canSearch is
     * true, the search box.
     */
    protected ISettingEntry[] entries = new ISettingEntry[0];
    /**
     * When false, m_7856_ adds no search box and starts the entries at y 32 instead of 48.
     */
    protected boolean canSearch = true;
    private final ClientConfigManager configManager;
    private final ClientConfigs configs;
    /**
     * It is cleared at the start of each m_7856_, so tooltips are looked up only among widgets of
     * the latest build.
     */
    private final Map<AbstractWidget, ISettingEntry> shownEntries = new HashMap<>();
    /**
     * Kept across rebuilds, so the new search box is refilled with this text and the filter stays
     * applied.
     */
    private String search = "";

    /**
     * The context is asked only here, so the manager that optionEntry binds to is fixed for the
     * screen's life.
     */
    protected EditConfigScreen(Component title, Screen parent, Screen escape, IEditConfigScreenContext context, ClientConfigs configs) {
        super(parent, escape, title);
        this.configs = configs;
        this.configManager = context.getConfigManager(configs);
    }

    protected ISettingEntry optionEntry(ConfigOption<?> option) {
        return new ConfigOptionSettingEntry<>(option, configManager);
    }

    /**
     * Ignores the context and binds the entry to the configs' primary manager.
     */
    protected ISettingEntry primaryOptionEntry(ConfigOption<?> option) {
        return new ConfigOptionSettingEntry<>(option, configs.getPrimaryClientConfigManager());
    }

    @Override
    protected void m_7856_() {
        shownEntries.clear();
        // Entries start at y 32, or at y 48 when the search box takes y 20 to 40.
        int top = 32;
        if (canSearch) {
            EditBox searchBox = m_142416_(new EditBox(f_96547_, f_96543_ / 2 - 100, 20, 200, 20, new TranslatableComponent("gui.xaero_search")));
            searchBox.m_94144_(search);
            searchBox.m_94151_(this::onSearch);
            m_94718_(searchBox); // focused on opening and after each rebuild, so typing goes on into the new box
            top = 48;
        }
        List<ISettingEntry> shown = new ArrayList<>();
        // A case-insensitive substring match on the search name; Locale.ROOT keeps the lowercasing
        // the same in every default locale.
        for (ISettingEntry entry : entries)
            if (entry.getSearchName().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))
                shown.add(entry);
        for (int i = 0; i < shown.size(); i++) {
            // The i-th shown entry goes to column i % 2 and row i / 2, with columns 160 apart and
            // rows 24 apart. For example, i = 3 on a 400-wide screen with search gives x = 200 -
            // 155 + 160 = 205 and y = 48 + 24 = 72.
            AbstractWidget widget = shown.get(i).createWidget(f_96543_ / 2 - 155 + i % 2 * 160, top + i / 2 * 24, 150, this);
            shownEntries.put(m_142416_(widget), shown.get(i));
        }
        // Done sits 27 above the bottom edge, whatever the number of entries.
        m_142416_(new Button(f_96543_ / 2 - 100, f_96544_ - 27, 200, 20, new TranslatableComponent("gui.done"), b -> goBack()));
    }

    private void onSearch(String value) {
        // Only a changed value rebuilds; a responder call with the text already held returns
        // without doing anything.
        if (!value.equals(search)) {
            search = value;
            m_6575_(f_96541_, f_96543_, f_96544_);
        }
    }

    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // The title is drawn first, centred at y 5, so the widgets drawn by super come over it.
        GuiComponent.m_93215_(matrixStack, f_96547_, m_96636_(), f_96543_ / 2, 5, 16777215);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        // Tooltips are drawn after super so that they lie over the widgets; an entry whose tooltip
        // is null shows none.
        for (Map.Entry<AbstractWidget, ISettingEntry> shown : shownEntries.entrySet())
            if (shown.getValue().getTooltip() != null && shown.getKey().m_5953_(mouseX, mouseY))
                m_96602_(matrixStack, shown.getValue().getTooltip(), mouseX, mouseY);
    }

    /**
     * An option's entry: a button showing "name: value" that steps the value when pressed and saves it.
     */
    private static class ConfigOptionSettingEntry<T> implements ISettingEntry {
        private final ConfigOption<T> option;
        private final ClientConfigManager manager;

        private ConfigOptionSettingEntry(ConfigOption<T> option, ClientConfigManager manager) {
            this.option = option;
            this.manager = manager;
        }

        /**
         * Reads the manager's effective value on every call, so the label always follows the
         * stored state rather than a cached copy.
         */
        private Component getMessage() {
            MutableComponent message = new TextComponent("");
            message.m_7360_().add(option.getDisplayName());
            message.m_7360_().add(new TextComponent(": "));
            message.m_7360_().add(option.getValueDisplay(manager.getEffective(option)));
            return message;
        }

        @Override
        public AbstractWidget createWidget(int x, int y, int width, ScreenBase screen) {
            return new Button(x, y, width, 20, getMessage(), button -> {
                // Steps from the effective value, not from the label, and saves straight away. An
                // IOException from save surfaces as a RuntimeException, and then the label is not
                // refreshed.
                manager.set(option, option.next(manager.getEffective(option)));
                try {
                    manager.save();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                button.m_93666_(getMessage());
            });
        }

        @Override
        public String getSearchName() {
            // The plain text of the display name is what the search box matches against.
            return option.getDisplayName().getString();
        }

        @Override
        public Component getTooltip() {
            return option.getTooltip();
        }
    }
}
