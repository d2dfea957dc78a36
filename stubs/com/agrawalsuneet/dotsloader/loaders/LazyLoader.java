// Stand-in for DotsLoader's LazyLoader (com.agrawalsuneet.dotsloader, not served): the code only
// uses it as a View type; no dots are drawn.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LazyLoader extends View {
    public LazyLoader(Context context) {
        super(context);
    }

    public LazyLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
