/*
 * Stand-in for AndEngine's TexturePacker extension: reads a pack's XML from the assets (its
 * texture element names the image, each textureregion element gives an id and a rectangle) and
 * fails when the XML or the image is missing.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

public class TexturePackLoader {

    private final AssetManager mAssetManager;

    public TexturePackLoader(AssetManager pAssetManager) {
        mAssetManager = pAssetManager;
    }

    public TexturePack loadFromAsset(String pAssetPath, String pAssetBasePath) throws IOException {
        final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
        ITexture texture = null;
        try (InputStream input = mAssetManager.open(pAssetPath)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, null);
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("texture")) {
                    // This stub only opens and closes the image so that a missing file fails the
                    // load, whereas AndEngine's loader decodes the image into a texture.
                    mAssetManager.open(pAssetBasePath + parser.getAttributeValue(null, "file")).close();
                    texture = new ITexture() {
                    };
                } else if (parser.getName().equals("textureregion")) {
                    // This stub ignores every other attribute of a region, such as rotated,
                    // whereas AndEngine's loader reads them as well.
                    library.put(Integer.parseInt(parser.getAttributeValue(null, "id")), new TextureRegion(texture,
                            attribute(parser, "x"), attribute(parser, "y"), attribute(parser, "width"), attribute(parser, "height")));
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return new TexturePack(texture, library);
    }

    private static float attribute(XmlPullParser pParser, String pName) {
        return Float.parseFloat(pParser.getAttributeValue(null, pName));
    }
}
