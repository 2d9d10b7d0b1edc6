/*
 * onDraw gets a bitmap through getBitmap and sets a BitmapShader whose local matrix maps that
 * bitmap onto the padded area. It then fills a circle whose diameter is the shorter padded side.
 * super.onDraw is not called, so ImageView's scaleType and image matrix do not change what is
 * painted. The paint and matrix are reused between draws.
 */
package com.evviria.evviria.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：把图片居中裁成圆形显示
 */
public class CircleImageView extends ImageView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Bitmap getBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its own bitmap, which can be null; onDraw checks for that.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Bitmap.createBitmap rejects sizes of zero or less, so both sides are clamped to at least
        // 1. Drawables reporting no intrinsic size, such as a ColorDrawable's -1, are rendered at
        // the view's size instead, which is still 0 before layout.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            width = Math.max(getWidth(), 1);
            height = Math.max(getHeight(), 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = getBitmap(drawable);
        if (bitmap == null) {
            return;
        }
        // 按较短边缩放并居中，超出圆的部分裁掉
        float diameter = Math.min(width, height);
        float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a padded area of 200x100 and a 400x300 bitmap give diameter 100 and scale 1/3.
        // The scaled image is about 133x100, with left 33 and top 0, so the circle centred at
        // (100,50) with radius 50 shows the middle of the image.
        float left = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2;
        float top = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2;
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(left, top);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, diameter / 2, bitmapPaint);
    }
}
