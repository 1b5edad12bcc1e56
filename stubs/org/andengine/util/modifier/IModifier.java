/* Stand-in for AndEngine's IModifier: a change over time applied to an item on each update. */
package org.andengine.util.modifier;

public interface IModifier<T> {

    /** Applies up to pSecondsElapsed and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();
}
