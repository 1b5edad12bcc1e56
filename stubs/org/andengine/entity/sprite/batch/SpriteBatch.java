/* Stand-in for AndEngine's SpriteBatch: it takes up to its capacity of quads and draws nothing. */
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Entity {

    private final int mCapacity;
    private int mIndex;

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
        mCapacity = pCapacity;
    }

    /**
     * This stub never checks the region's texture against the batch's, unlike AndEngine, which
     * throws.
     */
    public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight, float pRed, float pGreen, float pBlue, float pAlpha) {
        if (mIndex == mCapacity) throw new IllegalStateException("This SpriteBatch is full.");
        mIndex++;
    }

    public void submit() {
        mIndex = 0;
    }
}
