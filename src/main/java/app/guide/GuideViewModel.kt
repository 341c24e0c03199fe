/*
 * Keeps guide models in LiveData that starts as an empty list, with a Flow view of it.
 */
package app.guide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.placeholder.EmptyViewModel
import com.syderia.cam.ui.guide.model.GuideModel

class GuideViewModel : ViewModel() {

    val liveData: MutableLiveData<List<GuideModel>> = MutableLiveData(emptyList())

    val flow = liveData.asFlow()

    /**
     * This holds the Lazy itself; EmptyViewModel is built on the first read of its value.
     */
    val lazyModel = lazy { EmptyViewModel() }
}
