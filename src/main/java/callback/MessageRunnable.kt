package callback

// 显示 Toast 的 Runnable
class MessageRunnable(val content: CharSequence) : Runnable {
    /**
     * Wrapping showToast as a Runnable lets it be posted to a Handler such as
     * UiHelper.mainHandler.
     */
    override fun run() {
        UiHelper.showToast(content)
    }
}
