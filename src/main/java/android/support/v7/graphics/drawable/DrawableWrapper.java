/*
 * Wraps another Drawable and forwards drawing, sizing, state, level, tint and hotspot calls to it,
 * so a subclass can change chosen behaviour while everything else passes straight through. The
 * constructor stores the target through setWrappedDrawable, which also makes this wrapper the
 * target's Drawable.Callback. The inner drawable's invalidate and schedule requests then come back
 * through invalidateDrawable, scheduleDrawable and unscheduleDrawable. They are re-issued as this
 * wrapper's own, so they reach whatever holds the wrapper. Tint, hotspot, auto-mirror and
 * jumpToCurrentState go through DrawableCompat so they work across API levels.
 */
package android.support.v7.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
   // The drawable every call is forwarded to.
   private Drawable wrappedDrawable;

   /**
    * The wrapped drawable is set through setWrappedDrawable(), so the constructor also registers
    * this wrapper as its callback.
    */
   public DrawableWrapper(Drawable drawable) {
      this.setWrappedDrawable(drawable);
   }

   public void draw(Canvas canvas) {
      this.wrappedDrawable.draw(canvas);
   }

   public int getChangingConfigurations() {
      return this.wrappedDrawable.getChangingConfigurations();
   }

   public Drawable getCurrent() {
      return this.wrappedDrawable.getCurrent();
   }

   public int getIntrinsicHeight() {
      return this.wrappedDrawable.getIntrinsicHeight();
   }

   public int getIntrinsicWidth() {
      return this.wrappedDrawable.getIntrinsicWidth();
   }

   public int getMinimumHeight() {
      return this.wrappedDrawable.getMinimumHeight();
   }

   public int getMinimumWidth() {
      return this.wrappedDrawable.getMinimumWidth();
   }

   public int getOpacity() {
      return this.wrappedDrawable.getOpacity();
   }

   public boolean getPadding(Rect rect) {
      return this.wrappedDrawable.getPadding(rect);
   }

   public int[] getState() {
      return this.wrappedDrawable.getState();
   }

   public Region getTransparentRegion() {
      return this.wrappedDrawable.getTransparentRegion();
   }

   /**
    * The source argument is ignored: any invalidation from the wrapped drawable is reported as
    * this wrapper invalidating itself, so the host redraws the wrapper.
    */
   public void invalidateDrawable(Drawable drawable) {
      this.invalidateSelf();
   }

   public boolean isAutoMirrored() {
      return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
   }

   public boolean isStateful() {
      return this.wrappedDrawable.isStateful();
   }

   public void jumpToCurrentState() {
      DrawableCompat.jumpToCurrentState(this.wrappedDrawable);
   }

   /**
    * Bounds are pushed down whenever the wrapper's own bounds change, so the wrapped drawable
    * draws in the same rectangle as the wrapper.
    */
   protected void onBoundsChange(Rect bounds) {
      this.wrappedDrawable.setBounds(bounds);
   }

   /**
    * The boolean from setLevel is passed back so the framework knows whether the level change
    * needs a redraw.
    */
   protected boolean onLevelChange(int level) {
      return this.wrappedDrawable.setLevel(level);
   }

   /**
    * Scheduled runnables are re-posted under this wrapper, so the wrapped drawable's animation
    * frames travel through the wrapper's own callback.
    */
   public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      this.scheduleSelf(runnable, when);
   }

   public void setAlpha(int alpha) {
      this.wrappedDrawable.setAlpha(alpha);
   }

   public void setAutoMirrored(boolean mirrored) {
      DrawableCompat.setAutoMirrored(this.wrappedDrawable, mirrored);
   }

   public void setChangingConfigurations(int configs) {
      this.wrappedDrawable.setChangingConfigurations(configs);
   }

   public void setColorFilter(ColorFilter filter) {
      this.wrappedDrawable.setColorFilter(filter);
   }

   public void setDither(boolean dither) {
      this.wrappedDrawable.setDither(dither);
   }

   public void setFilterBitmap(boolean filter) {
      this.wrappedDrawable.setFilterBitmap(filter);
   }

   public void setHotspot(float x, float y) {
      DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
   }

   public void setHotspotBounds(int left, int top, int right, int bottom) {
      DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
   }

   public boolean setState(int[] stateSet) {
      return this.wrappedDrawable.setState(stateSet);
   }

   public void setTint(int tint) {
      DrawableCompat.setTint(this.wrappedDrawable, tint);
   }

   public void setTintList(ColorStateList tint) {
      DrawableCompat.setTintList(this.wrappedDrawable, tint);
   }

   public void setTintMode(PorterDuff.Mode mode) {
      DrawableCompat.setTintMode(this.wrappedDrawable, mode);
   }

   // Replaces the wrapped drawable and moves the callback over to the new one.
   public void setWrappedDrawable(Drawable drawable) {
      // Clearing the old drawable's callback stops it from invalidating or scheduling through this
      // wrapper after it has been replaced.
      if(this.wrappedDrawable != null) {
         this.wrappedDrawable.setCallback(null);
      }

      this.wrappedDrawable = drawable;
      // The new drawable gets this wrapper as its callback, mirroring the release step above.
      if(drawable != null) {
         drawable.setCallback(this);
      }

   }

   public boolean setVisible(boolean visible, boolean restart) {
      return super.setVisible(visible, restart) || this.wrappedDrawable.setVisible(visible, restart);
   }

   /**
    * Counterpart of scheduleDrawable: the runnable is removed from this wrapper's own schedule,
    * whichever drawable asked.
    */
   public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      this.unscheduleSelf(runnable);
   }
}
