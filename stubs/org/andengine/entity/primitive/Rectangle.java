/* Stand-in for AndEngine's Rectangle: a coloured rectangle, not drawn here. */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends RectangularShape {

    public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
    }

    /**
     * This stub drops the colour, whereas AndEngine's Rectangle stores it for drawing.
     */
    public void setColor(float pRed, float pGreen, float pBlue) {
        // Not drawn here.
    }
}
