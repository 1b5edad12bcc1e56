/* Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

    private final IEntityModifier[] mEntityModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
        mEntityModifiers = pEntityModifiers;
    }

    /**
     * This stub never sends onModifierStarted to its listeners, whereas AndEngine's
     * SequenceEntityModifier reports its start when the first modifier begins.
     */
    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        float used = 0;
        while (!mFinished && used < pSecondsElapsed) {
            used += mEntityModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - used, pItem);
            if (mEntityModifiers[mCurrentIndex].isFinished() && ++mCurrentIndex == mEntityModifiers.length) {
                mFinished = true;
                onModifierFinished(pItem);
            }
        }
        return used;
    }

    @Override
    public void reset() {
        mCurrentIndex = 0;
        mFinished = false;
        for (IEntityModifier modifier : mEntityModifiers) modifier.reset();
    }
}
