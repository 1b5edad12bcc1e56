/* Stand-in for AndEngine's EntityModifier: the finished state and the listeners' calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityModifier implements IEntityModifier {

    private final List<IEntityModifierListener> mModifierListeners = new ArrayList<>();
    protected boolean mFinished;

    public void addModifierListener(IEntityModifierListener pModifierListener) {
        mModifierListeners.add(pModifierListener);
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    protected void onModifierStarted(IEntity pItem) {
        for (IEntityModifierListener listener : new ArrayList<>(mModifierListeners)) listener.onModifierStarted(this, pItem);
    }

    protected void onModifierFinished(IEntity pItem) {
        for (IEntityModifierListener listener : new ArrayList<>(mModifierListeners)) listener.onModifierFinished(this, pItem);
    }
}
