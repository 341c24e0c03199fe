package databinding

/** The video watermark edit page's binding: the video preview layout (app.binding.VideoPreviewBinding). */
typealias FragmentVideoEditWatermarkBinding = app.binding.VideoPreviewBinding
