/*
 * Builds a FestivalWatermarkViewModel with the title given at construction, for use with
 * ViewModelProvider.
 */
package priviza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syderia.widget.festival.viewmodel.FestivalWatermarkViewModel

class FestivalViewModelFactory(val title: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true when modelClass is a supertype, such as ViewModel itself. Any
        // unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(FestivalWatermarkViewModel::class.java)) {
            return FestivalWatermarkViewModel(title) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
