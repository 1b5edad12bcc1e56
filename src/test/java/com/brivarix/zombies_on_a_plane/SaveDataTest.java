/*
 * Exercises DataHelper and MainSaveData without starting the game. Events are set and read, and
 * level events become MainSaveData.levelOpen. Settings are written and then read back through a
 * second helper, and deleting the database returns everything to the defaults.
 */
package com.brivarix.zombies_on_a_plane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {

    @Test
    public void eventsAndSettingsRoundTripThroughTheDatabaseUntilItIsDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        DataHelper database = new DataHelper(context);
        // A key that was never set reads as false.
        assertFalse(database.isEvent("lvl_open_2"));
        database.setEvent("lvl_open_2", true);
        assertTrue(database.isEvent("lvl_open_2"));
        database.setEvent("lvl_open_2", false);
        database.setEvent("lvl_open_3", true);
        // A key with an apostrophe is stored and read back like any other.
        database.setEvent("it's", true);
        assertTrue(database.isEvent("it's"));
        MainSaveData.updateDataFromDatabase(database);
        // lvl_open_2 was set back to false and lvl_open_3 set to true, which gives false, false,
        // true.
        assertArrayEquals(new boolean[]{false, false, true}, MainSaveData.levelOpen);

        MainSaveData.updateSettingsFromDatabase(database);
        assertTrue(MainSaveData.optionVolume);
        assertTrue(MainSaveData.optionShowReset);
        MainSaveData.optionVolume = false;
        MainSaveData.optionShowReset = false;
        MainSaveData.updateDatabaseFromSettings(database);
        // Opposite values go first, so the false read back must come from the database through the
        // new helper.
        MainSaveData.optionVolume = true;
        MainSaveData.optionShowReset = true;
        MainSaveData.updateSettingsFromDatabase(new DataHelper(context));
        assertFalse(MainSaveData.optionVolume);
        assertFalse(MainSaveData.optionShowReset);

        database.deleteDatabase();
        DataHelper fresh = new DataHelper(context);
        assertFalse(fresh.isEvent("lvl_open_3"));
        MainSaveData.updateSettingsFromDatabase(fresh);
        assertTrue(MainSaveData.optionVolume);
        assertTrue(MainSaveData.optionShowReset);
    }
}
