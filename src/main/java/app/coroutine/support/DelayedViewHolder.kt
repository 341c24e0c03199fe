package app.coroutine.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder whose itemView runs the posted resume actions of a delay.
 */
open class DelayedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
