/*
 * Implements com.V3.c with a RenderScript blur. a() draws the input into a new ARGB_8888 bitmap of
 * the same size, blurs that copy with ScriptIntrinsicBlur, and returns it. b() returns a key built
 * from the radius. equals and hashCode compare the context and the radius, and the sampling factor
 * is fixed at 1.0.
 */
package com.milanix.novel.config;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.M0.MathUtil;

public final class BlurTransformation implements com.V3.c {
    public final String cacheKey;
    public final Context context;
    public final float radius;

    public BlurTransformation(Context context, float radius) {
        this.context = context;
        this.radius = radius;
        // A NaN radius fails both comparisons and is rejected along with any value outside [0,
        // 25]. The fields are assigned first, but the throw means no instance escapes.
        if (!(0.0d <= ((double) radius) && ((double) radius) <= 25.0d)) {
            throw new IllegalArgumentException("radius must be in [0, 25].");
        }
        // The key holds the radius and the fixed sampling factor. For example, radius 10 gives
        // "com.milanix.novel.config.BlurTransformation-10.0-1.0".
        this.cacheKey = BlurTransformation.class.getName() + '-' + radius + '-' + 1.0f;
    }

    @Override
    public final Bitmap a(Bitmap bitmap, com.T3.h bitmapPool) {
        RenderScript renderScript = null;
        Allocation allocation = null;
        Allocation allocation2 = null;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;
        // Flags 3 are ANTI_ALIAS_FLAG (1) plus FILTER_BITMAP_FLAG (2).
        Paint paint = new Paint(3);
        // Dividing by the sampling factor 1.0 keeps the size, so a 200x100 input gives a 200x100
        // output.
        Bitmap createBitmap = Bitmap.createBitmap((int) (((float) bitmap.getWidth()) / 1.0f), (int) (bitmap.getHeight() / 1.0f), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        // A scale of 1 makes drawBitmap a plain pixel copy. The blur then works on this copy, and
        // the caller's bitmap is left unchanged.
        float scale = 1 / 1.0f;
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            renderScript = RenderScript.create(this.context);
            // Flag 1 is USAGE_SCRIPT, so the script can read this allocation.
            allocation = Allocation.createFromBitmap(renderScript, createBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The output allocation takes the input's type, so both have the same dimensions and
            // format.
            allocation2 = Allocation.createTyped(renderScript, allocation.getType());
            // U8_4 matches the four 8-bit channels of ARGB_8888.
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setRadius(this.radius);
            scriptIntrinsicBlur.setInput(allocation);
            scriptIntrinsicBlur.forEach(allocation2);
            // The blurred pixels overwrite the copy, and that same bitmap is returned.
            allocation2.copyTo(createBitmap);
            return createBitmap;
        } finally {
            // Release whatever RenderScript objects were created, on success and on failure
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (allocation != null) {
                allocation.destroy();
            }
            if (allocation2 != null) {
                allocation2.destroy();
            }
            if (scriptIntrinsicBlur != null) {
                scriptIntrinsicBlur.destroy();
            }
        }
    }

    @Override
    public final String b() {
        return this.cacheKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlurTransformation)) {
            return false;
        }
        BlurTransformation blurTransformation = (BlurTransformation) obj;
        // cacheKey is left out because it derives only from radius.
        return this.context.equals(blurTransformation.context) && this.radius == blurTransformation.radius;
    }

    public final int hashCode() {
        // The constant sampling term is added to a hash of context and radius, which are the same
        // fields equals compares.
        return Float.floatToIntBits(1.0f) + MathUtil.combineHash(this.context.hashCode() * 31, this.radius, 31);
    }

    public final String toString() {
        return "BlurTransformation(context=" + this.context + ", radius=" + this.radius + ", sampling=1.0)";
    }
}
