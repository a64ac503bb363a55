/*
 * Implements a themed button that reads its text, text size and style type from XML attributes.
 * The type selects one of five background drawables and a matching text colour, and any unknown
 * type is styled like the normal one. Every instance uses the same semibold font, loaded once
 * through the nested FontCache, and shows its text in all caps. Touches run a shrink animator on
 * press and a regain animator on release or cancel.
 */
package com.mobile.chito_paisa.customview;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.mobile.chito_paisa.R;

import java.util.Hashtable;

public class Button extends AppCompatButton {

    /**
     * These are type codes for the styled "type" attribute; setButtonType maps each one to a
     * background and a text colour.
     */
    public static final int BUTTON_TYPE_NORMAL = 0            ;
    public static final int BUTTON_TYPE_BORDERED = 1          ;
    public static final int BUTTON_TYPE_BORDERLESS = 2        ;
    public static final int BUTTON_TYPE_TRANSPARENT = 3       ;
    public static final int BUTTON_TYPE_DISABLED = 4          ;

    private int buttonType          ;
    private int buttonTextSize      ;
    private String buttonText       ;
    private Typeface typeface       ;

    public Button(Context context) {
        super(context);
        // When attrs is null, obtainStyledAttributes gives defaults only, so the button ends up
        // with the normal type, the label "Button" and a size of 14sp.
        create(context,null);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        create(context,attrs);
    }

    private void create(Context context, AttributeSet attributes) {
        TypedArray attrArray;
        attrArray = context.obtainStyledAttributes(attributes, R.styleable.Button, 0, 0);
        try {
            // indices into R.styleable.Button: 0 = text, 1 = text size, 2 = type
            buttonType = attrArray.getInt(2, BUTTON_TYPE_NORMAL);
            buttonText = attrArray.getString(0);
            // getDimensionPixelSize returns pixels, and setButtonTextSize applies the number as
            // px. The default of 14sp is used only when the attribute is absent.
            buttonTextSize = attrArray.getDimensionPixelSize(1, Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics())));
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            attrArray.recycle();
        }

        // The font is applied before the type, size and text. All styling comes from fields that
        // were filled while the attributes were read.
        setButtonFontType(context);
        setButtonType(buttonType,context);
        setButtonTextSize(buttonTextSize);
        setButtonText(buttonText);

        setAllCaps(true);
    }

    private void setButtonType(int type, Context context) {
        switch (type) {

            case BUTTON_TYPE_NORMAL:
                this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_filled));
                this.setTextColor(context.getResources().getColor(R.color.white));
                break;

            case BUTTON_TYPE_BORDERED:
                this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_bordered));
                this.setTextColor(context.getResources().getColor(R.color.color_primary));
                break;

            case BUTTON_TYPE_BORDERLESS:
                this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_borderless));
                this.setTextColor(context.getResources().getColor(R.color.color_primary));
                break;

            case BUTTON_TYPE_TRANSPARENT:
                this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_transparent));
                this.setTextColor(context.getResources().getColor(R.color.textColorDark));
                break;

            case BUTTON_TYPE_DISABLED:
                this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_filled_disabled));
                this.setTextColor(context.getResources().getColor(R.color.white));
                break;

            default:
                this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_button_filled));
                this.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * A null or empty text falls back to the literal label "Button".
     */
    public void setButtonText(String buttonText) {
        if(buttonText != null && !buttonText.isEmpty())
            this.setText(buttonText);
        else
            this.setText("Button");
    }

    private void setButtonTextSize(int textSize) {
        // The size is already in pixels, so the px unit prevents a second scaling. For example,
        // 14sp at density 3 becomes 42 px and is shown as 42 px.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void setButtonFontType(Context context) {
        // If the asset fails to load, FontCache returns null, and that null is passed straight to
        // setTypeface.
        Typeface tf = FontCache.getTypeface("fonts/poppins_semi_bold.ttf", context);
        this.setTypeface(tf);
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The superclass handles the event first so that clicks and pressed state still work. Its
        // result is ignored, and true is always returned, so this view keeps getting the rest of
        // each gesture.
        super.onTouchEvent(motionEvent);
        // getAction is compared directly, so only these three plain actions start an animator.
        // Moves and other actions only reach the superclass.
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A new AnimatorSet is inflated for every press, so each touch gets its own
                // animation.
                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.reduce_button_size);
                set.setTarget(this);
                set.start();
                break;
            case MotionEvent.ACTION_UP:
                AnimatorSet sett = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.regain_button_size);
                sett.setTarget(this);
                sett.start();
                break;
            // A cancelled gesture runs the same regain animator as a release, so the button
            // returns to full size either way.
            case MotionEvent.ACTION_CANCEL:
                AnimatorSet ss = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.regain_button_size);
                ss.setTarget(this);
                ss.start();
                break;
        }
        return true;
    }

    private void renderLiner(Canvas canvas, float[] locations, Paint paint){
        if(locations.length == 4) {
            float startX = locations[0];
            float startY = locations[1];
            float stopX = locations[2];
            float stopY = locations[3];

            if(startX == stopX) {

            }
        }
    }

    /**
     * Holds a static, per-process map from asset path to Typeface, so each font file is read from
     * assets only once.
     */
    public static class FontCache {

        private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

        public static Typeface getTypeface(String fontName, Context context) {
            Typeface tf = fontCache.get(fontName);
            if (tf == null) {
                try {
                    tf = Typeface.createFromAsset(context.getAssets(), fontName);
                }
                catch (Exception e) {
                    // A failed load returns null without caching anything, so the next call tries
                    // the asset again.
                    return null;
                }
                fontCache.put(fontName, tf);
            }
            return tf;
        }
    }

}
