/*
 * Keeps a content view visible above the soft keyboard by adjusting its bottom padding each time
 * the window's decor view lays out. Static helpers show and hide the keyboard. The constructor
 * records the view's original bottom padding and registers the listener at once. enable and
 * disable add and remove that same listener. On each layout the listener measures the keyboard
 * from window insets, falling back to the screen height minus the visible frame bottom. It then
 * sets padding to keyboard height plus the original value, or restores the original.
 */
package com.mobile.chito_paisa.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class KeyboardUtils {

    private Activity act;
    private View decorView;
    private View contentView;
    /**
     * Bottom padding captured at construction; each adjustment is added to this base, so repeated
     * layouts do not pile padding up.
     */
    private int defaultPaddingBottom;

    public KeyboardUtils(Activity activity, View contentView) {
        this.act = activity;
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        defaultPaddingBottom = contentView.getPaddingBottom();
        // Registered immediately, so no enable() call is needed after construction.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void enable() {
        // Re-registers the listener after disable().
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public void disable() {
        // Stops the decor view's observer from calling into this object, for example before the
        // activity goes away.
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Find the difference between window height and keyboard
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // Screen height minus the visible frame bottom: a 2400 px screen with the frame bottom
            // at 1500 gives 900. It is 0 when nothing covers the bottom of the window.
            int keypadHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
            int keyboardHeight = 0;
            try {
                // getRootWindowInsets returns null while the view is detached, and the exception
                // that follows falls through to the frame-based fallback.
                int bottomHeight = ViewCompat.getRootWindowInsets(decorView)
                        .getInsets(WindowInsetsCompat.Type.ime()).bottom;

                keyboardHeight = bottomHeight;
            }catch (Exception e){
                // Fall back to the visible-frame difference when insets are unavailable
                keyboardHeight = keypadHeight;
            }

            // Keypad is shown
            if (keypadHeight != 0) {
                // Keyboard is docked
                if (keypadHeight < 0) {
                    // Draw content view behind keyboard
                    contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), defaultPaddingBottom);
                }
                // Keyboard is floating
                else {
                    // Padding is set only when it differs, because setPadding causes another
                    // layout and so another call to this listener. Example: keyboard 900 with
                    // original padding 16 gives 916.
                    if (contentView.getPaddingBottom() != keyboardHeight + defaultPaddingBottom) {
                        // Add padding to content view so that it can still be seen
                        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), keyboardHeight + defaultPaddingBottom);
                    }
                }
            }
            // Keypad is hidden
            else {
                // Puts back the bottom padding recorded in the constructor.
                if (contentView.getPaddingBottom() != 0) {
                    // Set padding to default
                    contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), defaultPaddingBottom);
                }
            }
        }
    };

    public static void showKeyboard(final Activity activity) {
        // A null activity turns each of these helpers into a no-op.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so calling this while the keyboard is
            // showing hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void showFKeyboard(View v, final Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The request only takes effect if v is the view currently holding input focus.
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideKeyboard(final Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Uses the decor view's window token, so the keyboard is hidden whichever view in the
            // window has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
