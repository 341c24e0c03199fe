/*
 * Reads shape and color attributes once in the constructor. applyBackground then sets the view's
 * background to a RippleDrawable, or to a StateListDrawable built from the three reused
 * GradientDrawables, and gives text views a ColorStateList when a pressed text color is set.
 * setDrawableColors styles each drawable with a rectangle shape, a solid or gradient fill, corner
 * radii and a stroke. setRadius and applyRadius change radius and rebuild everything, so each call
 * replaces the background and the text colors.
 */
package radius;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syderia.common.StyleableIds;
import com.xaldxs.timegps.camera.R;

import java.util.ArrayList;

/**
 * Builds state-dependent backgrounds and text colors for a view from styled attributes.
 */
public final class RadiusDelegate {
    public final View view;
    public final Context context;
    public final int solidColor;
    public final int pressedColor;
    public final int focusedColor;
    public final int strokeWidth;
    public final int strokeColor;
    public final int pressedStrokeColor;
    public final int focusedStrokeColor;
    public final int textPressedColor;
    public final int textDisabledColor;
    public final boolean isTextBold;
    public final boolean isTextAllCaps;
    public final int radiusTop;
    public final int radiusRight;
    public final int radiusLeft;
    public final int radiusBottom;
    public final boolean isRipple;
    public final int gradientStart;
    public final int gradientCenter;
    public final int gradientEnd;
    public final GradientDrawable.Orientation gradientOrientation;
    /**
     * Not final, since applyBackground may fill it in.
     */
    public int textColor;
    /**
     * Not final: setRadius and applyRadius overwrite it before rebuilding.
     */
    public int radius;
    /**
     * The three drawables are reused by every rebuild, which restyles these same objects instead
     * of making new ones.
     */
    public final GradientDrawable normalDrawable = new GradientDrawable();
    public final GradientDrawable pressedDrawable = new GradientDrawable();
    public final GradientDrawable disabledDrawable = new GradientDrawable();
    /**
     * Eight values: an x and y radius for each corner.
     */
    public final float[] cornerRadii = new float[8];
    /** Radius follows half the view's height (pill ends); set by the radius views on layout. */
    public final boolean halfRadius;
    /** The radius views measure as a square of the larger side. */
    public final boolean square;

    // Unset colors default to Integer.MAX_VALUE, unset gradient colors to -2
    public RadiusDelegate(Context context, AttributeSet attrs, View view) {
        this.view = view;
        this.context = context;
        // Each index below is a position in largeAttrIds, so that array's order must match.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.largeAttrIds);
        // Solid color defaults to 0, which draws as fully transparent.
        solidColor = typedArray.getColor(0, 0);
        pressedColor = typedArray.getColor(2, Integer.MAX_VALUE);
        focusedColor = typedArray.getColor(1, Integer.MAX_VALUE);
        // Dimension attributes come back as whole pixels already scaled by density, so radius is
        // in px here, unlike the dp argument of setRadius.
        radius = typedArray.getDimensionPixelSize(9, 0);
        strokeWidth = typedArray.getDimensionPixelSize(15, 0);
        strokeColor = typedArray.getColor(12, 0);
        pressedStrokeColor = typedArray.getColor(14, Integer.MAX_VALUE);
        focusedStrokeColor = typedArray.getColor(13, Integer.MAX_VALUE);
        textColor = typedArray.getColor(16, Integer.MAX_VALUE);
        textPressedColor = typedArray.getColor(18, Integer.MAX_VALUE);
        textDisabledColor = typedArray.getColor(17, Integer.MAX_VALUE);
        isTextBold = typedArray.getBoolean(10, false);
        isTextAllCaps = typedArray.getBoolean(21, false);
        radiusTop = typedArray.getDimensionPixelSize(19, 0);
        radiusRight = typedArray.getDimensionPixelSize(20, 0);
        radiusLeft = typedArray.getDimensionPixelSize(3, 0);
        radiusBottom = typedArray.getDimensionPixelSize(4, 0);
        isRipple = typedArray.getBoolean(11, false);
        // A color that happens to equal a sentinel is treated as unset.
        gradientStart = typedArray.getColor(8, -2);
        gradientCenter = typedArray.getColor(5, -2);
        gradientEnd = typedArray.getColor(6, -2);
        // The default is the ordinal of TOP_BOTTOM, so an unset orientation draws top to bottom.
        int i = typedArray.getInt(7, GradientDrawable.Orientation.TOP_BOTTOM.ordinal());
        // The stored int is an ordinal, so a value outside the enum range throws.
        gradientOrientation = GradientDrawable.Orientation.values()[i];
        typedArray.recycle();
        // The first TypedArray is recycled before this second lookup reads the two flags from the
        // class's own styleable.
        TypedArray flags = context.obtainStyledAttributes(attrs, R.styleable.RadiusDelegate);
        halfRadius = flags.getBoolean(R.styleable.RadiusDelegate_bs_radiusHalfHeight, false);
        square = flags.getBoolean(R.styleable.RadiusDelegate_bs_widthHeightEqual, false);
        flags.recycle();
    }

    @TargetApi(11)
    public static ColorStateList createColorStateList(int normalColor, int activeColor, int disabledColor) {
        // This empty array is the state set placed last; colors is then reassigned, and states
        // keeps its reference to the empty one.
        int[] colors = new int[]{};
        // States are matched in order, first wins; the empty set matches anything, so it must stay
        // last.
        int[][] states = new int[][]{{android.R.attr.state_focused}, {android.R.attr.state_activated}, {android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, colors};
        // Colors pair with states by position.
        colors = new int[]{activeColor, activeColor, activeColor, disabledColor, normalColor};
        // For example, (white, gray, black) gives gray to a focused, activated or pressed view,
        // black to a disabled one and white to any other. Pressed and disabled together gives
        // gray, because pressed is checked first.
        return new ColorStateList(states, colors);
    }

    public final void applyBackground() {
        StateListDrawable bg = new StateListDrawable();
        // A gradient is drawn when any of the three gradient colors is set.
        if (gradientStart == -2 && gradientCenter == -2 && gradientEnd == -2) {
            // One color goes in, so setDrawableColors makes a solid fill.
            setDrawableColors(normalDrawable, strokeColor, solidColor);
        } else {
            // All three colors go in, and the unset ones are dropped there. Only start set gives a
            // solid fill; start red and end blue give a two-stop gradient from red to blue.
            setDrawableColors(normalDrawable, strokeColor, gradientStart, gradientCenter, gradientEnd);
            normalDrawable.setOrientation(gradientOrientation);
        }

        // A ripple is used only for enabled views; its content also serves as its mask.
        if (isRipple && view.isEnabled()) {
            // The disabled slot of the ripple's color list takes focusedColor, or solidColor when
            // that is unset.
            int focus = focusedColor == Integer.MAX_VALUE ? solidColor : focusedColor;
            ColorStateList normalColor = createColorStateList(solidColor, pressedColor, focus);
            // The ripple color follows the list's current state, while normalDrawable stays the
            // visible content.
            RippleDrawable rippleDrawable = new RippleDrawable(normalColor, normalDrawable, null);
            view.setBackground(rippleDrawable);
        } else {
            if (view.isEnabled()) {
                // StateListDrawable takes the first matching entry, so this normal entry comes
                // first; a disabled view gets none.
                bg.addState(new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected}, normalDrawable);
            }

            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                // Each pressed color falls back to its normal counterpart, so setting only
                // pressedColor keeps the normal stroke.
                int stroke = pressedStrokeColor == Integer.MAX_VALUE ? strokeColor : pressedStrokeColor;
                int solid = pressedColor == Integer.MAX_VALUE ? solidColor : pressedColor;
                setDrawableColors(pressedDrawable, stroke, solid);
                bg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_pressed}, pressedDrawable);
            }

            // Focused colors fill disabledDrawable, which is shown only when the view is disabled.
            if (focusedColor != Integer.MAX_VALUE || focusedStrokeColor != Integer.MAX_VALUE) {
                // These use the same fallback as the pressed colors: an unset focused stroke or
                // fill keeps the normal one.
                int stroke = focusedStrokeColor == Integer.MAX_VALUE ? strokeColor : focusedStrokeColor;
                int solid = focusedColor == Integer.MAX_VALUE ? solidColor : focusedColor;
                setDrawableColors(disabledDrawable, stroke, solid);
                bg.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }

            view.setBackground(bg);
        }

        if (view instanceof TextView || view instanceof EditText) {
            // The cast holds for both checks, since EditText is a TextView.
            TextView tv = (TextView) view;
            // Text colors change only when a pressed text color is set.
            if (textPressedColor != Integer.MAX_VALUE) {
                // The fallback is stored in the field, so later calls reuse it.
                textColor = textColor == Integer.MAX_VALUE ? tv.getTextColors().getDefaultColor() : textColor;
                if (textColor != Integer.MAX_VALUE || textPressedColor != Integer.MAX_VALUE || textDisabledColor != Integer.MAX_VALUE) {
                    // Unset pressed and disabled text colors fall back to textColor. For example,
                    // black with only a red pressed color gives red when focused, activated or
                    // pressed, and black otherwise, disabled included.
                    int textPressed = textPressedColor == Integer.MAX_VALUE ? textColor : textPressedColor;
                    int textDisabled = textDisabledColor == Integer.MAX_VALUE ? textColor : textDisabledColor;
                    ColorStateList mColorList = createColorStateList(textColor, textPressed, textDisabled);
                    tv.setTextColor(mColorList);
                }
            }
        }

    }

    /**
     * Restyles the given drawable in place from the colors plus this delegate's radii and stroke;
     * applyBackground calls it for each drawable it uses.
     */
    public final void setDrawableColors(GradientDrawable drawable, int strokeColor, int... drawableColor) {
        // 0 is a rectangle shape and a linear gradient.
        drawable.setShape(0);
        drawable.setGradientType(0);
        // Several colors make a gradient; a single color makes a solid fill.
        if (drawableColor.length > 1) {
            // Gradient: skip colors left unset (-2)
            ArrayList<Integer> colorList = new ArrayList<>();
            for (int anInt : drawableColor) {
                // Keeps the input order: (red, -2, blue) becomes [red, blue].
                if (anInt != -2) {
                    colorList.add(anInt);
                }
            }
            int[] colors = new int[colorList.size()];
            for (int i = 0; i < colorList.size(); ++i) {
                colors[i] = colorList.get(i);
            }
            // When called from applyBackground, at least one gradient color is set, so this array
            // is never empty there.
            if (colors.length == 1) {
                drawable.setColor(colors[0]);
            } else {
                drawable.setColors(colors);
            }
        } else {
            drawable.setColor(drawableColor[0]);
        }

        // Any positive per-corner radius overrides radius; radiusTop=8 alone rounds only the
        // top-left corner by 8px.
        if (radiusTop > 0 || radiusRight > 0 || radiusBottom > 0 || radiusLeft > 0) {
            // GradientDrawable reads the pairs as top-left, top-right, bottom-right and
            // bottom-left, so radiusRight rounds the top-right corner, radiusBottom the
            // bottom-right and radiusLeft the bottom-left.
            cornerRadii[0] = cornerRadii[1] = radiusTop;
            cornerRadii[2] = cornerRadii[3] = radiusRight;
            cornerRadii[4] = cornerRadii[5] = radiusBottom;
            cornerRadii[6] = cornerRadii[7] = radiusLeft;
            drawable.setCornerRadii(cornerRadii);
        } else {
            // A single radius rounds all four corners alike; 0 leaves the corners square.
            drawable.setCornerRadius(radius);
        }

        // The width is shared; the color is the one passed for this drawable.
        drawable.setStroke(strokeWidth, strokeColor);
    }

    public final void setRadius(int radiusDp) {
        // Converts dp to px with rounding; 10dp at density 2.75 gives 28px, then rebuilds the
        // background.
        radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5F);
        applyBackground();
    }

    /** Radius in px (half the height for the radius views), then the background is rebuilt. */
    public final void applyRadius(int radiusPx) {
        radius = radiusPx;
        applyBackground();
    }

    /** Rebuilds the background with the radius from the attributes. */
    public final void clearRadius() {
        // radius is not reset here, so after setRadius or applyRadius the last value set stays in
        // use.
        applyBackground();
    }
}
