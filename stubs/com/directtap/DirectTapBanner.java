/* Stand-in for the DirectTap ad service's banner: an empty view. */
package com.directtap;

import android.content.Context;
import android.view.View;

public class DirectTapBanner extends View {

    public DirectTapBanner(Context pContext) {
        super(pContext);
    }
}
