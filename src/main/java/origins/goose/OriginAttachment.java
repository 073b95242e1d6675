/*
 * Holds per-player state: the chosen origin plus its id string, a phantomized flag, and nine extra
 * item slots. Instances live in a static UUID-keyed map and are created lazily by get. writeToNbt
 * saves the id string, the flag and every slot as a list. readFromNbt restores them and looks the
 * origin up through OriginRegistry by that id.
 */
package origins.goose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

public class OriginAttachment {
    private static final Map<UUID, OriginAttachment> ATTACHMENTS = new HashMap<>();

    /**
     * setOrigin keeps this and originId in step. readFromNbt replaces it only when the saved id is
     * non-empty and parses; otherwise it keeps its previous value.
     */
    private Origin origin = null;
    private String originId = "";
    private boolean phantomized = false;
    private final List<class_1799> extraInventory = new ArrayList<>();

    public OriginAttachment() {
        // Filling nine empty slots up front lets setExtraSlot and readFromNbt index 0 to 8 without
        // growing the list.
        for (int i = 0; i < 9; i++) {
            extraInventory.add(class_1799.field_8037);
        }
    }

    public static OriginAttachment get(class_3222 player) {
        // Creates and stores a fresh attachment on first access for a UUID, so get never returns
        // null.
        return ATTACHMENTS.computeIfAbsent(player.method_5667(), uuid -> new OriginAttachment());
    }

    public static void remove(UUID uuid) {
        ATTACHMENTS.remove(uuid);
    }

    public static boolean has(UUID uuid) {
        return ATTACHMENTS.containsKey(uuid);
    }

    public Origin getOrigin() { return origin; }

    public void setOrigin(Origin origin) {
        this.origin = origin;
        this.originId = origin != null ? origin.getId().toString() : "";
    }

    public boolean isPhantomized() { return phantomized; }
    public void setPhantomized(boolean phantomized) { this.phantomized = phantomized; }

    public List<class_1799> getExtraInventory() { return extraInventory; }

    public void setExtraSlot(int slot, class_1799 stack) {
        // Indexes outside 0 to 8 are ignored with no error.
        if (slot >= 0 && slot < extraInventory.size()) {
            extraInventory.set(slot, stack);
        }
    }

    public void readFromNbt(class_2487 nbt, class_7225.class_7874 provider) {
        this.originId = nbt.method_10558("origin_id");
        this.phantomized = nbt.method_10577("phantomized");

        if (!originId.isEmpty()) {
            class_2960 id = class_2960.method_12829(originId);
            if (id != null) {
                this.origin = OriginRegistry.getOrigin(id);
            }
        }

        // Read extra inventory
        for (int i = 0; i < extraInventory.size(); i++) {
            // Clears every slot first, so slots missing from the saved list load as empty.
            extraInventory.set(i, class_1799.field_8037);
        }
        if (nbt.method_10573("extra_inventory", 9)) {
            class_2499 listTag = nbt.method_10554("extra_inventory", 10);
            for (int i = 0; i < listTag.size() && i < extraInventory.size(); i++) {
                class_2487 itemTag = listTag.method_10602(i);
                // An empty compound marks an empty slot, matching what writeToNbt writes.
                if (!itemTag.method_33133()) {
                    class_1799 stack = class_1799.method_57359(provider, itemTag);
                    extraInventory.set(i, stack != null ? stack : class_1799.field_8037);
                }
            }
        }
    }

    public class_2487 writeToNbt(class_7225.class_7874 provider) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("origin_id", this.originId);
        nbt.method_10556("phantomized", phantomized);

        class_2499 listTag = new class_2499();
        for (class_1799 stack : extraInventory) {
            if (stack.method_7960()) {
                // Empty stacks become empty compounds so every slot keeps its list position when
                // read back.
                listTag.add(new class_2487());
            } else {
                listTag.add(stack.method_57358(provider));
            }
        }
        nbt.method_10566("extra_inventory", listTag);

        return nbt;
    }
}
