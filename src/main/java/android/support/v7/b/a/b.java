package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Drawable that forwards drawing, state, bounds, level, tint and hotspot calls to one wrapped
 * drawable, and passes the wrapped drawable's invalidate and schedule requests up through its own
 * callback.
 */
public class b extends Drawable implements Drawable.Callback {
   // The drawable every call is forwarded to.
   private Drawable a;

   /**
    * The wrapped drawable is set through a(), so the constructor also registers this wrapper as
    * its callback.
    */
   public b(Drawable drawable) {
      this.a(drawable);
   }

   public void draw(Canvas canvas) {
      this.a.draw(canvas);
   }

   public int getChangingConfigurations() {
      return this.a.getChangingConfigurations();
   }

   public Drawable getCurrent() {
      return this.a.getCurrent();
   }

   public int getIntrinsicHeight() {
      return this.a.getIntrinsicHeight();
   }

   public int getIntrinsicWidth() {
      return this.a.getIntrinsicWidth();
   }

   public int getMinimumHeight() {
      return this.a.getMinimumHeight();
   }

   public int getMinimumWidth() {
      return this.a.getMinimumWidth();
   }

   public int getOpacity() {
      return this.a.getOpacity();
   }

   public boolean getPadding(Rect rect) {
      return this.a.getPadding(rect);
   }

   public int[] getState() {
      return this.a.getState();
   }

   public Region getTransparentRegion() {
      return this.a.getTransparentRegion();
   }

   public void invalidateDrawable(Drawable drawable) {
      // The wrapped drawable reports to this wrapper, so its redraw request is passed on as this
      // wrapper's own invalidation.
      this.invalidateSelf();
   }

   public boolean isAutoMirrored() {
      return DrawableCompat.isAutoMirrored(this.a);
   }

   public boolean isStateful() {
      return this.a.isStateful();
   }

   public void jumpToCurrentState() {
      DrawableCompat.jumpToCurrentState(this.a);
   }

   protected void onBoundsChange(Rect bounds) {
      // Keeps the wrapped drawable's bounds equal to the wrapper's, so it draws into the same
      // rectangle.
      this.a.setBounds(bounds);
   }

   protected boolean onLevelChange(int level) {
      return this.a.setLevel(level);
   }

   public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      // Animation frames of the wrapped drawable are scheduled through this wrapper's callback,
      // since the wrapper is the callback the wrapped drawable sees.
      this.scheduleSelf(runnable, when);
   }

   public void setAlpha(int alpha) {
      this.a.setAlpha(alpha);
   }

   public void setAutoMirrored(boolean mirrored) {
      DrawableCompat.setAutoMirrored(this.a, mirrored);
   }

   public void setChangingConfigurations(int configs) {
      this.a.setChangingConfigurations(configs);
   }

   public void setColorFilter(ColorFilter filter) {
      this.a.setColorFilter(filter);
   }

   public void setDither(boolean dither) {
      this.a.setDither(dither);
   }

   public void setFilterBitmap(boolean filter) {
      this.a.setFilterBitmap(filter);
   }

   public void setHotspot(float x, float y) {
      DrawableCompat.setHotspot(this.a, x, y);
   }

   public void setHotspotBounds(int left, int top, int right, int bottom) {
      DrawableCompat.setHotspotBounds(this.a, left, top, right, bottom);
   }

   public boolean setState(int[] stateSet) {
      return this.a.setState(stateSet);
   }

   public void setTint(int tint) {
      DrawableCompat.setTint(this.a, tint);
   }

   public void setTintList(ColorStateList tint) {
      DrawableCompat.setTintList(this.a, tint);
   }

   public void setTintMode(PorterDuff.Mode mode) {
      DrawableCompat.setTintMode(this.a, mode);
   }

   // Replaces the wrapped drawable and moves the callback over to the new one.
   public void a(Drawable drawable) {
      // Clears the callback on the old drawable so it no longer invalidates or schedules through
      // this wrapper once it is replaced.
      if(this.a != null) {
         this.a.setCallback((Callback)null);
      }

      this.a = drawable;
      // A null drawable is stored as is, but every forwarding method then throws when called.
      if(drawable != null) {
         drawable.setCallback(this);
      }

   }

   public boolean setVisible(boolean visible, boolean restart) {
      // The || short-circuits: when the wrapper's own visibility changed, the wrapped drawable is
      // not told at all.
      return super.setVisible(visible, restart) || this.a.setVisible(visible, restart);
   }

   public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      this.unscheduleSelf(runnable);
   }
}
