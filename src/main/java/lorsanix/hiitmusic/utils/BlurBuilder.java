/*
 * Produces a blurred copy of a bitmap by shrinking it to 40% on each side and running
 * RenderScript's intrinsic Gaussian blur over the smaller image, so the result is smaller than the
 * input.
 */
package lorsanix.hiitmusic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBuilder {
    private static final float BLUR_RADIUS = 7.5f;  //Maximum 25; Minimum > 0
    private static final float BITMAP_SCALE = 0.4f; // 0 - 1  Mientras mas bajo, mas pixeles

    public static Bitmap blur(Context context, Bitmap image) {
        // Sizes are rounded, so a 1080x1920 image becomes 432x768.
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // A second bitmap of the same size is the blur target, because the intrinsic reads one
        // allocation and writes another.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        blurScript.setRadius(BLUR_RADIUS);
        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        // forEach writes only into the allocation, so its pixels are copied back into outputBitmap
        // before it is returned.
        tmpOut.copyTo(outputBitmap);

        return outputBitmap;
    }
}
