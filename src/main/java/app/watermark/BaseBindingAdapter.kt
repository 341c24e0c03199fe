/*
 * Feeds a ListAdapter's items into view-binding rows. onCreateViewHolder finds the binding class
 * from the subclass's type arguments by reflection and inflates a row with it. onBindViewHolder
 * hands the current item to the subclass's bind extension on that binding.
 */
package app.watermark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are view bindings: the binding class is read from the subclass's
 * type argument and inflated through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseBindingAdapter.BindingHolder<VB>>(diffCallback) {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun VB.bind(item: T)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        /**
         * Walks up from the runtime class until its direct superclass is a parameterized
         * BaseBindingAdapter. The second type argument found there must be a concrete binding
         * class, otherwise the cast below fails.
         */
        var type: Class<*> = javaClass
        while (type.genericSuperclass !is ParameterizedType ||
            (type.genericSuperclass as ParameterizedType).rawType != BaseBindingAdapter::class.java
        ) {
            type = type.superclass
        }
        val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VB>
        /**
         * The binding class needs a public static inflate(LayoutInflater, ViewGroup, boolean);
         * this lookup repeats for every new holder.
         */
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        /**
         * A static call, so the receiver is null; false leaves attaching to RecyclerView, which
         * adds the row itself.
         */
        val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        holder.binding.bind(getItem(position))
    }
}
