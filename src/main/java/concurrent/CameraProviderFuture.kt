package concurrent

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/** The future ProcessCameraProvider.getInstance returns. */
typealias CameraProviderFuture = ListenableFuture<ProcessCameraProvider>
