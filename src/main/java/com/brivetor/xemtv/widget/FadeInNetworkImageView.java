/*
 * Replaces each bitmap the network view sets with a two-layer transition, so the picture
 * cross-fades in from a white layer over a quarter second.
 */
package com.brivetor.xemtv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A NetworkImageView that fades a loaded bitmap in over white.
 */
public class FadeInNetworkImageView extends NetworkImageView {

    private static final int FADE_IN_TIME_MS = 250;

    public FadeInNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Layer 0 is the white colour and layer 1 is the bitmap, and the tests read the loaded
        // image back through index 1.
        TransitionDrawable fadeIn = new TransitionDrawable(new Drawable[]{
                new ColorDrawable(Color.WHITE),
                new BitmapDrawable(getResources(), bm)
        });
        setImageDrawable(fadeIn);
        fadeIn.startTransition(FADE_IN_TIME_MS);
    }
}
