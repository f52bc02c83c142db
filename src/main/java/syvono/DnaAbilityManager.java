package syvono;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class DnaAbilityManager {

    private static final String DNA_KEY = "dna_syringe_active_dna";
    private static final Map<UUID, DnaType> PLAYER_DNA = new HashMap<>();
    private static final Map<UUID, Long> REMOVAL_LOCK_UNTIL = new HashMap<>();

    /**
     * Gets the current DNA type for a player
     */
    public static DnaType getPlayerDna(class_1657 player) {
        return PLAYER_DNA.getOrDefault(player.method_5667(), DnaType.NONE);
    }

    /**
     * Sets the DNA type for a player
     */
    public static void setPlayerDna(class_1657 player, DnaType dnaType) {
        if (dnaType == DnaType.NONE) {
            PLAYER_DNA.remove(player.method_5667());
            REMOVAL_LOCK_UNTIL.remove(player.method_5667());
        } else {
            PLAYER_DNA.put(player.method_5667(), dnaType);
        }

        // Sync to client if it's a server player
        if (player instanceof class_3222 serverPlayer) {
            syncToPlayer(serverPlayer);
        }
    }

    /**
     * Starts the removal cooldown
     */
    public static void startRemovalCooldown(class_1657 player, long currentWorldTime, int durationTicks) {
        REMOVAL_LOCK_UNTIL.put(player.method_5667(), currentWorldTime + durationTicks);
    }

    /**
     * Checks if player can remove DNA
     */
    public static boolean canRemoveDna(class_1657 player, long currentWorldTime) {
        return currentWorldTime >= REMOVAL_LOCK_UNTIL.getOrDefault(player.method_5667(), 0L);
    }

    /**
     * Checks if player has any active DNA
     */
    public static boolean hasActiveDna(class_1657 player) {
        return getPlayerDna(player) != DnaType.NONE;
    }

    /**
     * Clears all DNA from player
     */
    public static void clearPlayerDna(class_1657 player) {
        setPlayerDna(player, DnaType.NONE);
    }

    /**
     * Saves DNA data to NBT
     */
    public static void savePlayerData(class_1657 player, class_2487 nbt) {
        nbt.method_10582(DNA_KEY, getPlayerDna(player).getId());
    }

    /**
     * Loads DNA data from NBT
     */
    public static void loadPlayerData(class_1657 player, class_2487 nbt) {
        if (nbt.method_10545(DNA_KEY)) {
            String dnaId = nbt.method_10558(DNA_KEY).orElse("none");
            setPlayerDna(player, DnaType.fromId(dnaId));
        }
    }

    /**
     * Hook for syncing DNA state to the client; currently does nothing
     */
    private static void syncToPlayer(class_3222 player) {
    }

    /**
     * Called when player disconnects to clean up mappings
     */
    public static void onPlayerDisconnect(class_1657 player) {
        PLAYER_DNA.remove(player.method_5667());
    }
}
