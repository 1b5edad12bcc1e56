/* Stand-in for AndEngine's TexturePacker extension: the regions of a pack by their ids. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {

    private final SparseArray<TextureRegion> mTextureRegions = new SparseArray<>();

    void put(int pID, TextureRegion pTextureRegion) {
        mTextureRegions.put(pID, pTextureRegion);
    }

    public TextureRegion get(int pID) {
        return mTextureRegions.get(pID);
    }
}
