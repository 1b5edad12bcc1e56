/*
 * Loads every file under assets/sfx as an AndEngine sound when it is built, and plays one by its
 * number. The number is the file's place in the sorted name list, so a new file that sorts earlier
 * shifts the ids of every file after it.
 */
package com.brivarix.zombies_on_a_plane.game.audio;

import android.content.Context;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

import java.io.IOException;
import java.util.Arrays;

/**
 * Every sound in assets/sfx. Ids run in the files' name order, so id 4 is click.wav, the button
 * click.
 */
public class SoundPacker {

    private static final String SOUND_FOLDER = "sfx";

    private final Sound[] sounds;

    public SoundPacker(SoundManager soundManager, Context context) {
        try {
            String[] names = context.getAssets().list(SOUND_FOLDER);
            // Sorting by String order makes ids independent of the order list returns; names b.wav
            // and a.wav give a.wav id 0 and b.wav id 1.
            Arrays.sort(names);
            sounds = new Sound[names.length];
            for (int i = 0; i < names.length; i++) {
                sounds[i] = SoundFactory.createSoundFromAsset(soundManager, context, SOUND_FOLDER + "/" + names[i]);
            }
        } catch (IOException e) {
            // A read failure aborts construction with an unchecked exception.
            throw new IllegalStateException("The sounds can't be loaded", e);
        }
    }

    public void play(int id) {
        // An id outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
        sounds[id].play();
    }
}
