/*
 * Draws a pulsing radar effect: a filled core circle with rings that grow outward from its edge
 * and fade as they go. Each ring is one entry across the parallel lists radii, alphas and
 * opacities, all indexed together. start() seeds one ring and sets running. From then on, every
 * onDraw advances and draws each ring, drops the oldest once it passes the edge, appends a new
 * ring when the newest has grown 30% past the start radius, and calls invalidate for the next
 * frame. onMeasure sets the fade rate so rings reach zero alpha about when they reach the edge.
 */
package com.home.basecommom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.home.basecommom.R;
import com.home.basecommom.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RadiationView extends View {
    private Context context;
    private Paint ringPaint;
    private Paint centerPaint;
    /**
     * Start and end colours from the attributes, each defaulting to 0; a ring's gradient runs
     * between them.
     */
    private int[] gradientColors;
    /**
     * Stop 0 is overwritten in onDraw from each ring's opacity, while stop 1 stays at 1.0.
     */
    private float[] gradientStops;
    /**
     * Default in px, replaced by the radial_coreRadius attribute when set.
     */
    private float coreRadius = 270;
    private float outerRadius = 270;
    private Paint corePaint;
    private Paint trailPaint;
    private boolean running = false;
    private int coreColor = Color.BLUE;
    private int ringColor = Color.WHITE;
    /**
     * Radius every new ring starts from, computed in initPaints.
     */
    private float startRadius;
    /**
     * Per-ring values in parallel raw lists: alphas holds boxed Integer 0 to 255, radii and
     * opacities hold boxed Float; onDraw casts them back.
     */
    private List alphas = new ArrayList();
    private List radii = new ArrayList();
    private List opacities = new ArrayList();
    /**
     * Pixels each ring grows per frame, from radial_speed; it stays 0 if the attribute is absent.
     */
    private float speed;
    /**
     * Alpha lost per frame; onMeasure overwrites the attribute value with a rate derived from the
     * view size.
     */
    private float alphaSpeed;
    private float strokeWidth;
    /**
     * Side of the square drawing area in px: 500 until onMeasure replaces it with the measured
     * side.
     */
    private int size = 500;
    int gradientLimit = 330;

    public RadiationView(Context context) {
        this(context, null);
        this.context = context;
    }

    private void initPaints() {
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(ringColor);
        centerPaint.setStyle(Paint.Style.FILL);

        corePaint = new Paint();
        corePaint.setAntiAlias(true);
        corePaint.setStyle(Paint.Style.FILL);
        corePaint.setColor(coreColor);
        //初始化外部小圆点
        trailPaint = new Paint();
        trailPaint.setAntiAlias(true);
        trailPaint.setStyle(Paint.Style.STROKE);
        trailPaint.setColor(coreColor);
        trailPaint.setStrokeCap(Paint.Cap.ROUND);
        trailPaint.setStrokeWidth(ScreenUtils.dp2px(5));


        outerRadius = coreRadius + ScreenUtils.dp2px(3);

        ringPaint = new Paint();

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        // Rings start at the core's edge plus half the stroke, so a stroke centred on the radius
        // begins flush with the core.
        float startRadius = coreRadius + strokeWidth / 2;
        this.startRadius = startRadius;
    }

    /**
     * EXACTLY uses the parent's size, AT_MOST caps defaultValue at it, and UNSPECIFIED keeps
     * defaultValue.
     */
    public int measureDimension(int measureSpec, int defaultValue) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int size = defaultValue;
        if (specMode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            size = Math.min(size, specSize);
        }
        return size;
    }

    /**
     * Clears rings left from a previous run and seeds one at startRadius, fully opaque with
     * opacity 0.8, before requesting the first frame.
     */
    public void start() {
        running = true;
        radii.clear();
        alphas.clear();
        opacities.clear();
        radii.add(startRadius);
        alphas.add(255);
        opacities.add((float) 0.8);
        invalidate();
    }

    /**
     * With the lists empty and running false, the next frame draws only the core and schedules
     * nothing further.
     */
    public void stop() {
        running = false;
        radii.clear();
        alphas.clear();
        opacities.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfSize = size / 2;
        for (int i = 0; i < alphas.size(); i++) {
            float radius = (float) this.radii.get(i);
            int alpha = (int) alphas.get(i);
            // Alpha falls by alphaSpeed per frame, truncated to int and floored at 0, so a ring
            // never wraps to a negative alpha.
            if (alpha > 0) {
                alpha = Math.max((int) (alpha - alphaSpeed), 0);
                alphas.set(i, alpha);
            }

            // New rings are appended at the end, so index 0 is the oldest ring and the first to
            // cross the edge.
            if (radius > size / 2) {
                this.radii.remove(0);
                alphas.remove(0);
                opacities.remove(0);
            } else {
                float opacity = (float) opacities.get(i);
                // Opacity falls by 0.001 per frame down to about 0.3 and becomes gradientStops[0],
                // moving where the gradient's start colour gives way to the end colour.
                if (opacity > 0.3f) {
                    opacity = (float) (opacity - 0.001);
                }
                gradientStops[0] = opacity;
                radius = radius + speed;
                opacities.set(i, opacity);
                this.radii.set(i, radius);
            }
            centerPaint.setAlpha(alpha);
            canvas.drawCircle(halfSize, halfSize, radius, centerPaint);

            // The shader is rebuilt for every ring on every frame because its radius and stops
            // change; CLAMP repeats the edge colours beyond the stop range.
            RadialGradient gradient = new RadialGradient(halfSize, halfSize, radius, gradientColors, gradientStops, Shader.TileMode.CLAMP);
            ringPaint.setShader(gradient);
            ringPaint.setAlpha(alpha);
            canvas.drawCircle(halfSize, halfSize, radius, ringPaint);
        }
        // The core is drawn after the rings so that it covers their filled centres.
        canvas.drawCircle(halfSize, halfSize, coreRadius, corePaint);
        // A new ring spawns once the newest reaches 1.3 times startRadius; with startRadius 200
        // that happens at radius 260, after 30 frames at speed 2.
        if (radii.size() > 0 && (float) radii.get(radii.size() - 1) >= startRadius * 1.3) {
            alphas.add(255);
            radii.add(startRadius);
            opacities.add((float) 0.8);
        }
        // Redrawing from onDraw keeps the animation running at the frame rate until stop() clears
        // running.
        if (running) {
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = measureDimension(widthMeasureSpec, size);
        int sizeHeight = measureDimension(heightMeasureSpec, size);


        //Set the total drawing range
        size = Math.min(sizeWidth, sizeHeight);
        setMeasuredDimension(size, size);
        // ringNum is the frame count for a ring to travel from startRadius to the edge. With size
        // 500, startRadius 200 and speed 2 that is 25 frames, so alpha drops by 10.24 per frame
        // and reaches 0 near the edge.
        int ringNum = (int) ((size / 2 - startRadius) / speed);
        alphaSpeed = 256F / ringNum;

    }

    public RadiationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;
    }

    public RadiationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiationView, defStyleAttr, 0);
        coreColor = ta.getColor(R.styleable.RadiationView_radial_coreColor, coreColor);
        // Missing start or end colours default to 0, a fully transparent colour.
        int stardColor = ta.getColor(R.styleable.RadiationView_radial_start_color, 0);
        int endColor = ta.getColor(R.styleable.RadiationView_radial_end_color, 0);
        ringColor = ta.getColor(R.styleable.RadiationView_radial_Color, ringColor);
        gradientColors = new int[]{stardColor, endColor};
        gradientStops = new float[]{0.9f, 1.0f};
        ta.getResourceId(R.styleable.RadiationView_radial_coreOutImage, 0);
        coreRadius = ta.getDimension(R.styleable.RadiationView_radial_coreRadius, coreRadius);
        strokeWidth = ta.getDimension(R.styleable.RadiationView_radial_stroke_width, strokeWidth);
        speed = ta.getDimension(R.styleable.RadiationView_radial_speed, speed);
        alphaSpeed = ta.getDimension(R.styleable.RadiationView_radial_alp_speed, alphaSpeed);
        ta.recycle();

        // Paints are built after the attributes are read because initPaints uses coreRadius,
        // strokeWidth and the colours.
        initPaints();
    }

}
