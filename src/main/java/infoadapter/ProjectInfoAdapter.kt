package infoadapter

// Name the project views use for this package's info adapter.
typealias ProjectInfoAdapter = WatermarkInfoAdapter
