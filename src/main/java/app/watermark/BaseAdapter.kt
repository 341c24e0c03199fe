/*
 * Generic RecyclerView adapter whose rows are backed by a ViewBinding that the subclass supplies.
 * Subclasses fill items and implement createBinding and bindItem. onCreateViewHolder wraps each
 * new binding in a BindingViewHolder. onBindViewHolder reads the binding back, sets click and
 * long-click listeners that carry the position, then hands off to bindItem. The inflater is built
 * from the context captured when the adapter is attached, so attachment must come before any
 * holder is created.
 */
package app.watermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding RV 适配器
 * @param VB 视图ViewBinding
 * @param T 数据类型
 */
abstract class BaseAdapter<VB : ViewBinding, T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stores the binding made in onCreateViewHolder; the lateinit field is assigned right after
     * construction, before any bind reads it.
     */
    class BindingViewHolder<VB : ViewBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var binding: VB
    }

    /**
     * Null until onAttachedToRecyclerView copies the RecyclerView's context.
     */
    var context: Context? = null

    /**
     * Created on first access; getItemCount reads its size, and nothing here calls notify when it
     * changes.
     */
    val items: MutableList<T> by lazy { ArrayList<T>() }

    /**
     * Receives clicks forwarded by ItemClickListener; while null, row clicks are ignored.
     */
    var itemClickListener: OnItemClickListener? = null


    /**
     * 创建条目的ViewBinding，返回VB
     */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    /**
     * Runs after the row's listeners are set, and only for positions inside items.
     */
    abstract fun bindItem(binding: VB, item: T, position: Int)

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = createBinding(layoutInflater, parent)
        val holder = BindingViewHolder<VB>(binding.root)
        holder.binding = binding
        return holder
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds; the generic VB is not
        // checked at runtime.
        holder as BindingViewHolder<VB>
        // If position is past the end of items, nothing is bound and the row keeps its earlier
        // content and listeners.
        if (position < items.size) {
            val item: T = items[position]
            with(holder.binding) {
                // Both listeners capture position at bind time, so a row that moves without being
                // rebound reports its old index.
                root.setOnClickListener(
                    ItemClickListener(this@BaseAdapter, position)
                )
                root.setOnLongClickListener(
                    ItemLongClickListener(this@BaseAdapter, position)
                )
                bindItem(this, item, position)
            }

        }
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        holder as BindingViewHolder<VB>
        // With no payloads, the base implementation calls the two-argument onBindViewHolder above,
        // which gives a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val binding : VB = holder.binding
        val item = items[position]
    }
}
