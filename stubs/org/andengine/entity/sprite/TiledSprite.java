/* Stand-in for AndEngine's TiledSprite: a sprite that shows one tile of a tiled region. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {

    private final TiledTextureRegion mTiledTextureRegion;
    private int mCurrentTileIndex;

    public TiledSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion.getTextureRegion(0), pVertexBufferObjectManager);
        mTiledTextureRegion = pTiledTextureRegion;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
        mTextureRegion = mTiledTextureRegion.getTextureRegion(pCurrentTileIndex);
    }
}
