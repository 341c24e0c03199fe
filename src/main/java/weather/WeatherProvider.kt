package weather

import androidx.fragment.app.FragmentActivity
import com.syderia.biz.export.location.model.WeatherInfo
import kotlinx.coroutines.flow.dkdwsybo_2

/**
 * 天气提供者
 */
interface WeatherProvider {

    /**
     * 获取天气数据流
     */
    fun getWeatherFlow(): dkdwsybo_2

    /**
     * 加载天气
     */
    fun loadWeather(city: String?, callback: (WeatherInfo) -> Unit)

    /**
     * 是否可用
     */
    fun isAvailable(): Boolean

    /**
     * 获取 Provider 名称
     */
    fun getProviderName(): String

    /**
     * 销毁资源
     */
    fun destroy()

    /**
     * 权限检查
     */
    fun checkPermission(activity: FragmentActivity?): Boolean

    /**
     * 获取天气
     */
    fun fetchWeather(
        request: WeatherRequest,
        onSuccess: (WeatherInfo) -> Unit,
        onError: () -> Unit = {}
    )
}
