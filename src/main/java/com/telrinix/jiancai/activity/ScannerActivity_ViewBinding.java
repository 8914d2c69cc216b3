/*
 * Binds ScannerActivity's back icon, photo text view and ZXingScannerView by id under a root view,
 * which defaults to the window's decor view, and releases them on unbind. Unlike the other
 * bindings here, it implements Unbinder directly instead of extending BaseActivity_ViewBinding. No
 * superclass fields are bound or cleared. Because unbind is marked @CallSuper, a subclass that
 * overrides it must call it.
 */
package com.telrinix.jiancai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrinix.jiancai.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity_ViewBinding implements Unbinder {
    private ScannerActivity target;

    @UiThread
    public ScannerActivity_ViewBinding(ScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
        this.target = target;

        target.ivback = Utils.findRequiredViewAsType(source, R.id.ivback, "field 'ivback'", ImageView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", TextView.class);
        target.mZXingScannerView = Utils.findRequiredViewAsType(source, R.id.mZXingScannerView, "field 'mZXingScannerView'", ZXingScannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScannerActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivback = null;
        target.photo = null;
        target.mZXingScannerView = null;
    }
}
