package databinding

/** The crop page's bindings, the first commit's `layout.` classes under the names the page imports. */
typealias ActivityCropBinding = layout.ActivityCropBinding
typealias CropRatioBinding = layout.CropRatioBinding
