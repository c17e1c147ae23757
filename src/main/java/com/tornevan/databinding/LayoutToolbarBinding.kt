package com.tornevan.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.tornevan.R

/** View binding of layout_toolbar.xml, as the view binding generator writes it. */
class LayoutToolbarBinding(val root: LinearLayout, val ivShare: ImageView) {

    companion object {
        /**
         * The view must be the toolbar's LinearLayout root, and a missing iv_share id fails here.
         */
        @JvmStatic
        fun bind(view: View) = LayoutToolbarBinding(view as LinearLayout, view.findViewById(R.id.iv_share))
    }
}
