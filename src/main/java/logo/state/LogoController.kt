/*
 * Keeps the logo's display settings and an elapsed-time counter in state flows, each with a
 * read-only view for observers. The logo setters replace LogoInfo with an updated copy, and
 * setLogoUrl also stores the picture's width-to-height ratio. The counter starts from the
 * DialogHost service's duration and rises by 1000 ms on each ActivityMonitor tick.
 */
package logo.state

import com.syderia.model.LogoInfo
import com.syderia.model.LogoPosition
import appcontext.AppContextHolder
import dialog.DialogHost
import dialog.getDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import monitor.ActivityMonitor
import app.picture.PictureUtils
import service.ServiceFactory

object LogoController {
    val logoState = MutableStateFlow(LogoInfo())

    val publicLogoState = logoState.asStateFlow()

    /**
     * A null URL in the state reads as an empty string.
     */
    fun getLogoUrl2(): String {
        return logoState.value.logoUrl ?: ""
    }

    fun getLogoUrl(): String = getLogoUrl2()

    /** The logo URL as a property; setting it goes through [setLogoUrl]. */
    var logoUrl: String
        /**
         * The distinct JVM names stop these accessors from clashing with the getLogoUrl and
         * setLogoUrl functions, which have the same signatures.
         */
        @JvmName("logoUrlValue") get() = getLogoUrl2()
        @JvmName("assignLogoUrl") set(value) = setLogoUrl(value)

    fun setLogoUrl(url: String) {
        val context = AppContextHolder.getContext()

        val size = PictureUtils.getPictureSize(context, url)

        // A 1920x1080 picture gives about 1.78. If either side is zero, the ratio falls back to
        // 1.0 instead of dividing by zero.
        val physicalRatio = if (size.width == 0 || size.height == 0) 1.0f else size.width.toFloat() / size.height

        logoState.update { it.copy(logoUrl = url, whRatio = physicalRatio) }
    }

    init {
        // Each tick advances the elapsed time by one second.
        ActivityMonitor.addTimeListener {
            elapsedMillisState.update { it + 1000 }
        }
    }

    val elapsedMillisState = MutableStateFlow<Long>(
        ServiceFactory(DialogHost::class.java).get().getDuration()
    )

    val publicElapsedMillisState = elapsedMillisState.asStateFlow()

    fun toggleShow() {
        logoState.update { currentInfo ->
            currentInfo.copy(show = !currentInfo.show)
        }
    }

    fun setLogoPosition(position: LogoPosition) {
        logoState.update { currentInfo ->
            currentInfo.copy(position = position)
        }
    }

}
