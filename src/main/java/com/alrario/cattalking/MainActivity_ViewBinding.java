/*
 * Fills the nine @BindView fields of MainActivity by looking up each view by id under a root view,
 * and clears them again in unbind. The two constructors share one path: the single-argument form
 * searches from the window's decor view. Any field, id or type changed in MainActivity must be
 * changed here too.
 */
package com.alrario.cattalking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrario.cattalking.utils.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // getWindow().getDecorView() needs the window to exist, so this has to run after
        // setContentView for the lookups to find the layout's views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field when the id is
        // missing under source or the view is not of the given type. A layout without any one of
        // these views fails here instead of later with a null field.
        target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", MyViewPager.class);
        target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
        target.classlfy = Utils.findRequiredViewAsType(source, R.id.classlfy, "field 'classlfy'", ImageView.class);
        target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", ImageView.class);
        target.my = Utils.findRequiredViewAsType(source, R.id.my, "field 'my'", ImageView.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", LinearLayout.class);
        target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is set to null after the first call, so a second unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainVp = null;
        target.home = null;
        target.classlfy = null;
        target.shop = null;
        target.my = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.tab4 = null;
    }
}
