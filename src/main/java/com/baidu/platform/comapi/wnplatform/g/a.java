/*
 * Draws route-guidance markers on a single shared map overlay. The array method clears the overlay
 * and, for each point, packs its coordinates and two image resource ids into a reused Bundle. It
 * then passes that Bundle to the Bundle method, which turns the ids into a bitmap icon and adds a
 * marker at the point.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.walknavi.f.a.c;
import com.m7.imkfsdk.R;

public class a extends ItemizedOverlay {
   private View b;
   private ImageView c_3;
   private ImageView d;
   private Context e;

   /**
    * Returns the one instance held by the nested holder class, which the JVM creates on the first
    * call.
    */
   public static a b() {
      return a_2.a;
   }

   /**
    * The constructor is private, so instances come only through b(); the superclass gets null and
    * the value returned by b_2.a().B().a().
    */
   private a() {
      super(null, b_2.a().B().a());
   }

   /**
    * x, y and kind are read in parallel by index, so y and kind must be at least as long as x.
    * Existing markers are removed first, so each call replaces the whole set.
    */
   public void a(Context ctx, int[] x, int[] y, int[] kind) {
      this.e = ctx;
      // One Bundle is reused for every point; all four keys are overwritten before each hand-off,
      // so no value carries over from an earlier point.
      Bundle b = new Bundle();
      this.removeAll();

      for(int i = 0; i < x.length; ++i) {
         b.putDouble("x", (double)x[i]);
         b.putDouble("y", (double)y[i]);
         // A kind that is not a valid RouteGuideKind ordinal adds no marker; with five constants,
         // for example, a kind of 5 is skipped.
         if(kind[i] < RouteGuideKind.values().length) {
            // res[0] becomes the upper image and res[1] the lower image of the marker icon.
            int[] res = c.a(RouteGuideKind.values()[kind[i]]);
            b.putInt("upResId", res[0]);
            b.putInt("downResId", res[1]);
            this.a(ctx, b);
         }
      }

   }

   /**
    * The "y" value becomes latitude and "x" becomes longitude, because LatLng takes latitude
    * first; a missing key reads as 0.
    */
   public void a(Context ctx, Bundle mBundle) {
      double x = mBundle.getDouble("x");
      double y = mBundle.getDouble("y");
      int upResId = mBundle.getInt("upResId");
      int downResId = mBundle.getInt("downResId");
      new GeoPoint(y, x);
      LatLng latlng = new LatLng(y, x);
      MarkerOptions mOption = new MarkerOptions();
      BitmapDescriptor bd = this.a(ctx, upResId, downResId);
      // If the icon cannot be built, this point gets no marker and the others are unaffected.
      if(bd != null) {
         mOption.icon(bd);
         mOption.position(latlng);
         this.addItem(mOption);
      }

   }

   /**
    * ctx must be an Activity; otherwise the cast throws, and this and any other exception make the
    * method return null.
    */
   private BitmapDescriptor a(Context ctx, int upResId, int downResId) {
      try {
         this.b = ((Activity)ctx).getLayoutInflater().inflate(com.solrorel.shq.R.array.home_grid_t_color, null);
         this.c_3 = (ImageView)this.b.findViewById(R.dimen.design_bottom_navigation_item_min_width);
         this.c_3.setImageResource(upResId);
         this.d = (ImageView)this.b.findViewById(R.dimen.design_bottom_navigation_margin);
         this.d.setImageResource(downResId);
         this.b.setDrawingCacheEnabled(true);
         // A spec of size 0 in mode 0 (UNSPECIFIED) lets the view measure to its content; layout
         // then applies that size, so the drawing cache has real dimensions.
         this.b.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
         this.b.layout(0, 0, this.b.getMeasuredWidth(), this.b.getMeasuredHeight());
         this.b.buildDrawingCache();
         return BitmapDescriptorFactory.fromBitmap(this.b.getDrawingCache());
      } catch (Exception ex) {
         return null;
      }
   }

   private static class a_2 {
      static final a a = new a();
   }
}
