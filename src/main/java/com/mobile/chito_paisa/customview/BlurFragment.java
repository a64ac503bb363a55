/*
 * Builds a dialog whose window background is a blurred snapshot of the host activity's screen.
 * When the dialog is created, it captures the activity's decor view from its drawing cache and
 * cuts off the strip above the visible display frame. It blurs the rest with a RenderScript
 * intrinsic and sets the result as the dialog window's background drawable. Subclasses supply the
 * dialog itself; onCreateView only inflates a shared layout that is drawn over the blurred
 * backdrop.
 */
package com.mobile.chito_paisa.customview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mobile.chito_paisa.R;

abstract class BlurFragment extends FullScreenDialogFragment {
    private static final String TAG = "BlurFragment";

    public BlurFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.blur_fragment, container, false);
        return v;
    }

    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is requested on the fresh dialog, before any content is set on its
        // window, because window features cannot be requested after content is added.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        /****************************Request a window without title*********************************/
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        /***************************take screenshot of the whole screen*****************************/
        final View v = getActivity().getWindow().getDecorView();
        // With the cache enabled, getDrawingCache returns a bitmap of everything the decor view
        // currently draws, including the area under the status bar.
        v.setDrawingCacheEnabled(true);
        Bitmap b = v.getDrawingCache();

        /***************************Find the actual visible content*********************************/
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The visible frame's top edge is taken as the status bar height. For example, a top of 72
        // on a 2400-pixel-high decor view gives a crop starting at y = 72 that is 2328 rows tall.
        final int statusBarHeight = rectangle.top;
        // The crop is taken while the cache is still enabled, because turning the cache off just
        // below releases the cached bitmap.
        b = Bitmap.createBitmap(b, 0, statusBarHeight, getActivity().getWindow()
                .getDecorView().getWidth(), getActivity().getWindow()
                .getDecorView().getHeight()
                - statusBarHeight);
        v.setDrawingCacheEnabled(false);

        /*******************************Apply blur on actual data***********************************/
        RenderScript rs = RenderScript.create(getActivity());
        final Allocation input = Allocation.createFromBitmap(rs, b);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap. The radius of 16 lies
        // within the intrinsic's allowed range of up to 25.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(16f);
        script.setInput(input);
        script.forEach(output);
        // The blurred pixels are copied back into the cropped bitmap, so that same bitmap becomes
        // the background below.
        output.copyTo(b);
        // Every RenderScript object is destroyed once the result has been copied out; none of them
        // is kept between dialogs.
        input.destroy();
        output.destroy();
        script.destroy();
        rs.destroy();

        /*******************************Show the blurred image on screen****************************/
        Drawable drawable = new BitmapDrawable(getResources(), b);
        // Used as the window background, the blur fills the whole dialog window behind the
        // inflated layout.
        dialog.getWindow().setBackgroundDrawable(drawable);
        return dialog;
    }
}
