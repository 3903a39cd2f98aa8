/*
 * Animates concentric rings that spread outward from a solid core circle and fade as they grow.
 * Two parallel lists hold each ring's alpha and extra radius. Every onDraw paints all rings,
 * advances them one step, spawns a new ring once the newest has travelled a third of maxWidth, and
 * trims the oldest. The frame loop runs by onDraw calling invalidate, which this class passes on
 * only while the window has focus, so the loop pauses on focus loss and onWindowFocusChanged
 * restarts it.
 */
package com.home.ovenmain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.home.ovenmain.R;

import java.util.ArrayList;
import java.util.List;

public class DiffuseView extends View {
   private Paint paint;

   private int color=getResources().getColor(R.color.colorAccent);
   private int coreColor=getResources().getColor(R.color.colorPrimary);

   private float coreRadius=150;
   private float diffuseWidth=3;
   private float maxWidth=255;
   private float diffuseSpeed=5;

   private boolean animating = true;

   /**
    * This list is kept index-aligned with radii: every add and remove touches both lists, so entry
    * i of each describes the same ring.
    */
   private List alphas = new ArrayList();
   private List radii = new ArrayList();

   public DiffuseView(Context context) {
      this(context,null);
   }

   public DiffuseView(Context context, AttributeSet attrs) {
      this(context, attrs, -1);
   }

   public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      init();

      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyleAttr, 0);
      color = ta.getColor(R.styleable.DiffuseView_diffuse_color, color);
      coreColor = ta.getColor(R.styleable.DiffuseView_diffuse_coreColor, coreColor);
      coreRadius = ta.getDimension(R.styleable.DiffuseView_diffuse_coreRadius, coreRadius);
      diffuseWidth = ta.getDimension(R.styleable.DiffuseView_diffuse_width, diffuseWidth);
      maxWidth = ta.getDimension(R.styleable.DiffuseView_diffuse_maxWidth, maxWidth);
      diffuseSpeed = ta.getDimension(R.styleable.DiffuseView_diffuse_speed, diffuseSpeed);
      ta.recycle();
   }

   private void init(){
      paint = new Paint();
      paint.setAntiAlias(true);
      // Seeding one ring matters because onDraw reads the last radius and would fail on empty
      // lists.
      alphas.add(255);
      radii.add(0f);
   }

   /**
    * 仅在窗口有焦点时才重绘
    */
   @Override
   public void invalidate() {
      if(hasWindowFocus()){
         super.invalidate();
      }
   }

   @Override
   public void onDraw(Canvas canvas) {
      /** 绘制扩散的圆 */
      paint.setColor(color);
      for(int i = 0  ; i < alphas.size() ; i++){
         int alpha = (int) alphas.get(i);
         paint.setAlpha(alpha);
         float currentRadius =(float) radii.get(i);
         canvas.drawCircle(getWidth()/2, getHeight()/2, coreRadius + currentRadius, paint);

         // The step size depends on the maxWidth band. With the defaults (maxWidth 255), alpha
         // drops 5.5 and the radius grows 2.6 each frame.
         if(alpha > 0 && currentRadius < maxWidth){
            float d = diffuseSpeed;
            float w = diffuseWidth;
            if(maxWidth < 200){
               d += 1;
               w -= 0.17;
            }else if(maxWidth < 300){
               d += 0.5;
               w -= 0.4;
            }else{
               w -= 0.6;
            }

            float nextAlpha = alpha - d;
            // Alpha is floored at 1, never 0, so a ring keeps being drawn and stops growing only
            // when its radius reaches maxWidth. Truncation makes 255 fall to 249, then 243, and so
            // on.
            alphas.set(i, nextAlpha > 0?(int)nextAlpha:1);
            radii.set(i, currentRadius + w);
         }
      }

      // With the defaults, a new ring appears after about 33 frames, once the newest ring passes
      // 85 (255 / 3).
      if((float)radii.get(radii.size() - 1) >= maxWidth/3){
         alphas.add(255);
         radii.add(0f);
      }

      // Adding first and trimming at 10 keeps at most 9 rings after each frame.
      if(radii.size() >= 10){
         radii.remove(0);
         alphas.remove(0);
      }

      /**绘制中心圆*/
      paint.setAlpha(255);
      paint.setColor(coreColor);
      canvas.drawCircle(getWidth()/2, getHeight()/2, coreRadius, paint);

      if(animating){
         invalidate();
      }
   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      if(hasWindowFocus){
         invalidate();
      }
   }

   /**
    * The setters do not invalidate; the running frame loop picks up the new values on its next
    * frame.
    */
   public void setColor(int color) {
      this.color = color;
   }

   public void setCoreColor(int coreColor) {
      this.coreColor = coreColor;
   }

   public void setCoreRadius(int coreRadius) {
      this.coreRadius = coreRadius;
   }

   public void setDiffuseWidth(int diffuseWidth) {
      this.diffuseWidth = diffuseWidth;
   }

   public void setMaxWidth(int maxWidth) {
      this.maxWidth = maxWidth;
   }

   public void setDiffuseSpeed(int diffuseSpeed) {
      this.diffuseSpeed = diffuseSpeed;
   }
}
