/*
 * Builds a focusable, clickable text chip whose colors follow focus and a selected flag. The init
 * block adds one centered TextView, with minimum size and padding converted from dp by
 * AutoSizeUtils, and registers the view as its own focus listener. On focus gain the text turns
 * white over a focused drawable. On focus loss the background turns transparent and the text color
 * comes from the selected flag. setSelectState stores that flag and recolors the text immediately.
 */
package com.kt720.edu.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.kt720.edu.R
import com.xy51.libcommon.entity.video.GradeSubjectBean
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), View.OnFocusChangeListener {
    private val textView : TextView = TextView(context)
    val text : TextView
        get() = textView

    var noFocusColor = Color.parseColor("#99FFFFFF")
    var hasFocusColor = Color.WHITE
    var selectColor = Color.parseColor("#EB6202")
    /**
     * Read by onFocusChange on focus loss, so the selected color comes back once focus moves away.
     */
    private var selected = false

    init {
        orientation = VERTICAL

        layoutParams =  ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setFocusable(true)
        setClickable(true)
        setFocusableInTouchMode(true)

        // Registering itself means onFocusChange runs on every focus gain and loss, including the
        // first request.
        setOnFocusChangeListener(this)

        textView.textSize  = 13F
        textView.minWidth  = AutoSizeUtils.dp2px(context, 77F)
        textView.minHeight = AutoSizeUtils.dp2px(context, 23F)
        textView.gravity = Gravity.CENTER
        textView.setPadding(AutoSizeUtils.dp2px(context, 10F), 0 , AutoSizeUtils.dp2px(context, 10F), 0)
        textView.setTextColor(noFocusColor)
        addView(textView)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            textView.setTextColor(hasFocusColor)
            setBackgroundResource(R.drawable.xy_topbar_item_focused)
        }
        else {
            if (selected) {
                textView.setTextColor(Color.parseColor("#EB6101"))
            } else {
                textView.setTextColor(noFocusColor)
            }
            setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * Does not check focus. Called while focused, it replaces the white focus color until the next
     * focus change. The new flag still controls the color after focus is lost.
     */
    fun setSelectState(select : Boolean) {
        selected = select
        if (selected) {
            textView.setTextColor(selectColor)
        }
        else {
            textView.setTextColor(noFocusColor)
        }
    }

    /**
     * Changes only the text, so on a reused row the selected flag and colors carry over from
     * earlier use.
     */
    fun bindSubject(s: GradeSubjectBean) {
        textView.text = s.labelName
    }
}
