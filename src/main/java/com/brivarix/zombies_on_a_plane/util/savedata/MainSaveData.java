/*
 * Static in-memory copy of the save data, filled from a DataHelper and written back to it; level
 * flags are only read here, while settings go both ways.
 */
package com.brivarix.zombies_on_a_plane.util.savedata;

/**
 * The game's saved data in memory: which levels are open and the settings.
 */
public class MainSaveData {

    public static final int LEVEL_COUNT = 3;

    /**
     * The lvl_open_N flags, N - 1 as the index.
     */
    public static boolean[] levelOpen = new boolean[LEVEL_COUNT];

    public static boolean optionVolume = true;
    public static boolean optionShowReset = true;

    // The settings are saved as the events that turn them off, so a fresh install has them on.
    private static final String EVENT_VOLUME_OFF = "option_volume_off";
    private static final String EVENT_SHOW_RESET_OFF = "option_show_reset_off";

    public static void updateDataFromDatabase(DataHelper database) {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Index i reads lvl_open_ followed by i plus 1, so index 0 reads lvl_open_1 and index
            // 2 reads lvl_open_3.
            levelOpen[i] = database.isEvent("lvl_open_" + (i + 1));
        }
    }

    public static void updateSettingsFromDatabase(DataHelper database) {
        optionVolume = !database.isEvent(EVENT_VOLUME_OFF);
        optionShowReset = !database.isEvent(EVENT_SHOW_RESET_OFF);
    }

    public static void updateDatabaseFromSettings(DataHelper database) {
        // Both events are written on every call, each stored as 0 while its setting is on.
        database.setEvent(EVENT_VOLUME_OFF, !optionVolume);
        database.setEvent(EVENT_SHOW_RESET_OFF, !optionShowReset);
    }
}
