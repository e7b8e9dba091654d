/*
 * Draws and memoises 24 dp colour icons: a rounded tile filled with the parsed colour, a white
 * rounded border, and a drawable resource centred on top. Each new colour string is drawn once
 * into a fresh bitmap, and the same Bitmap instance is returned on later calls. One shared Paint
 * is reconfigured for each drawing step.
 */
package unnamed;

import ru.sytetor.android.R;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.math.MathKt;

import java.util.HashMap;

public final class ColorIconFactory {

    private final Context context;

    /**
     * Keyed by the exact input text, so differently written forms of one colour get separate
     * bitmaps; entries are never removed.
     */
    private final HashMap<String, Bitmap> cache;

    private final Paint paint = new Paint();

    public ColorIconFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.cache = new HashMap<>();
        this.paint.setAntiAlias(true);
    }

    public final Bitmap getColoredIcon(String colorString) {
        Intrinsics.checkNotNullParameter(colorString, "colorString");
        // Computed from dp before the cache lookup; at density 2.0 the tile is 48 px, the border 2
        // px and the corner radius 10 px.
        int size = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, this.context.getResources().getDisplayMetrics()));
        float borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, this.context.getResources().getDisplayMetrics());
        float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, this.context.getResources().getDisplayMetrics());
        Bitmap cachedBitmap = this.cache.get(colorString);
        if (cachedBitmap != null) {
            return cachedBitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        Path path = new Path();
        float side = size;
        float fillEnd = side - borderWidth;
        path.addRoundRect(borderWidth, borderWidth, fillEnd, fillEnd, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        // parseColor throws IllegalArgumentException for unknown text, and this happens before
        // anything is cached.
        this.paint.setColor(Color.parseColor(colorString));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(this.paint);
        canvas.restore();
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so insetting the rectangle by half the stroke width
        // keeps the whole border inside the bitmap.
        float halfStroke = borderWidth / 2;
        float strokeEnd = side - halfStroke;
        canvas.drawRoundRect(halfStroke, halfStroke, strokeEnd, strokeEnd, cornerRadius, cornerRadius, this.paint);
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.ic_pin_bolt);
        Intrinsics.checkNotNull(drawable);
        double sizeValue = size;
        // The overlay is 40% of the tile wide and 50% tall: a 48 px tile gives 19 by 24 px, drawn
        // at (14.5, 12).
        int iconWidth = MathKt.roundToInt(0.4 * sizeValue);
        int iconHeight = MathKt.roundToInt(sizeValue * 0.5);
        Bitmap iconBitmap = DrawableKt.toBitmap(drawable, iconWidth, iconHeight, null);
        canvas.drawBitmap(iconBitmap, (size - iconWidth) / 2.0f, (size - iconHeight) / 2.0f, (Paint) null);
        this.cache.put(colorString, bitmap);
        return bitmap;
    }
}
