/*
 * Shows numbered or labelled waypoint markers on a single shared map overlay. The array method
 * clears the overlay and feeds each point's coordinates and index through a reused Bundle to a
 * private method. That method logs the point, renders a labelled view into a bitmap and adds a
 * marker at the point.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;
import com.m7.imkfsdk.R;

public class b extends ItemizedOverlay {
   private View b_3;
   private TextView c;
   private ImageView d;
   private Context e;

   /**
    * Returns the instance held by the nested holder class a, which the JVM creates on first use.
    */
   public static b b() {
      return b.a.a;
   }

   /**
    * Private constructor, so instances come only from b(); the superclass gets null and the value
    * from b_2.a().B().a().
    */
   private b() {
      super(null, b_2.a().B().a());
   }

   /**
    * x, y and index are read by position and must be at least as long as x. removeAll runs first,
    * so a call with empty arrays leaves the overlay empty.
    */
   public void a(Context ctx, int[] x, int[] y, int[] index) {
      this.e = ctx;
      Bundle b = new Bundle();
      this.removeAll();

      for(int i = 0; i < x.length; ++i) {
         b.putDouble("x", (double)x[i]);
         b.putDouble("y", (double)y[i]);
         b.putInt("index", (int)index[i]);
         this.a(ctx, b);
      }

   }

   private void a(Context ctx, Bundle mBundle) {
      double x = mBundle.getDouble("x");
      double y = mBundle.getDouble("y");
      int index = mBundle.getInt("index");
      com.baidu.platform.comapi.wnplatform.c.a.a("tag", "addItem:lng:" + x + "lat:" + y + "index:" + index);
      new GeoPoint(y, x);
      // "y" is used as latitude and "x" as longitude, matching the order LatLng expects.
      LatLng latlng = new LatLng(y, x);
      MarkerOptions mOption = new MarkerOptions();
      BitmapDescriptor bd = this.a(ctx, index);
      // A null icon means rendering failed, and that point is left off the overlay.
      if(bd != null) {
         mOption.icon(bd);
         mOption.position(latlng);
         this.addItem(mOption);
      }

   }

   /**
    * ctx must be an Activity; a failed cast or any other exception while inflating or rendering
    * yields null.
    */
   private BitmapDescriptor a(Context ctx, int index) {
      try {
         this.b_3 = ((Activity)ctx).getLayoutInflater().inflate(com.xyz.step.R.array.hflow, null);
         this.c = (TextView)this.b_3.findViewById(R.dimen.design_bottom_navigation_item_max_width);
         this.d = (ImageView)this.b_3.findViewById(R.dimen.design_bottom_navigation_icon_size);
         // When a_2.a().c() returns 2, the label shows the point's own index, for example "3";
         // otherwise every marker shows the same fixed character.
         if(a_2.a().c() == 2) {
            this.c.setText("" + index);
         } else {
            this.c.setText("途");
         }

         this.b_3.setDrawingCacheEnabled(true);
         // Both specs are size 0 with UNSPECIFIED mode, so the view takes its content size before
         // it is laid out and cached as a bitmap.
         this.b_3.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
         this.b_3.layout(0, 0, this.b_3.getMeasuredWidth(), this.b_3.getMeasuredHeight());
         this.b_3.buildDrawingCache();
         return BitmapDescriptorFactory.fromBitmap(this.b_3.getDrawingCache());
      } catch (Exception ex) {
         return null;
      }
   }

   private static class a {
      static final b a = new b();
   }
}
