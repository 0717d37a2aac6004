/*
 * Draws its text in the astro font and, when an outline width is set, paints each glyph filled and
 * then stroked in the outline color on top. Color and width are read once from styled attributes
 * at construction, and onDraw switches the shared text paint between fill and stroke, swapping the
 * text color for the stroke pass only.
 */
package com.norretix.truckskins.ui.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.widget.TextView
import com.norretix.truckskins.R

/**
 * Text view that draws outline of each letter
 */
class OutlineTextView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    private var outlineColor = 0
    private var outlineWidth = 0

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)
            // Without the attribute, the outline takes the text color current at construction.
            outlineColor = array.getColor(R.styleable.OutlineTextView_outlineColor, currentTextColor)
            // A width of 0 turns off the extra fill and stroke passes in onDraw.
            outlineWidth = array.getDimensionPixelSize(R.styleable.OutlineTextView_outlineWidth, 0)
            array.recycle()
        }

        // The font is applied whether or not attributes were given.
        typeface = ResourcesCompat.getFont(context, R.font.font_astro)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (outlineWidth > 0) {
            // Draw fill
            paint.style = Paint.Style.FILL
            super.onDraw(canvas)

            // Draw stroke
            val originalColor = currentTextColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth.toFloat()
            // The stroke pass uses the outline color.
            setTextColor(outlineColor)
            super.onDraw(canvas)

            // Restoring the color keeps the outline color from leaking into later fill passes.
            setTextColor(originalColor)
        } else {
            super.onDraw(canvas)
        }
    }
}
