/* Stand-in for AndEngine's LoopEntityModifier: runs its modifier the given number of times. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {

    private final IEntityModifier mEntityModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
        mEntityModifier = pEntityModifier;
        mLoopCount = pLoopCount;
    }

    /**
     * This stub never sends onModifierStarted to its listeners, whereas AndEngine's
     * LoopEntityModifier reports its start on the first update.
     */
    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        float used = 0;
        while (!mFinished && used < pSecondsElapsed) {
            used += mEntityModifier.onUpdate(pSecondsElapsed - used, pItem);
            if (mEntityModifier.isFinished()) {
                if (++mLoop == mLoopCount) {
                    mFinished = true;
                    onModifierFinished(pItem);
                } else {
                    mEntityModifier.reset();
                }
            }
        }
        return used;
    }

    @Override
    public void reset() {
        mLoop = 0;
        mFinished = false;
        mEntityModifier.reset();
    }
}
