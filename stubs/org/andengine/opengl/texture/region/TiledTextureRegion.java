/* Stand-in for AndEngine's TiledTextureRegion: a region cut into columns and rows of tiles. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion {

    private final TextureRegion[] mTextureRegions;

    private TiledTextureRegion(TextureRegion[] pTextureRegions) {
        mTextureRegions = pTextureRegions;
    }

    /**
     * This stub ignores pRotated, whereas AndEngine's create passes it to every tile region so
     * that each tile is marked as rotated.
     */
    public static TiledTextureRegion create(ITexture pTexture, int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight,
                                            int pTileColumns, int pTileRows, boolean pRotated) {
        final TextureRegion[] tiles = new TextureRegion[pTileColumns * pTileRows];
        final int tileWidth = pTextureWidth / pTileColumns;
        final int tileHeight = pTextureHeight / pTileRows;
        for (int row = 0; row < pTileRows; row++) {
            for (int column = 0; column < pTileColumns; column++) {
                tiles[row * pTileColumns + column] = new TextureRegion(pTexture,
                        pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight);
            }
        }
        return new TiledTextureRegion(tiles);
    }

    public TextureRegion getTextureRegion(int pTileIndex) {
        return mTextureRegions[pTileIndex];
    }
}
