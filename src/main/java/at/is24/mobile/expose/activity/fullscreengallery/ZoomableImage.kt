/*
 * Shows one image per lazy-list item that the user can pinch-zoom, pan and double-tap to zoom.
 * Gesture deltas from a transformable state update remembered scale, rotation and offset values. A
 * graphics layer then draws the image with that scale and offset. Double tap either resets at once
 * or animates a twofold zoom through the same transformable state, so the same clamping applies to
 * it.
 */
package at.is24.mobile.expose.activity.fullscreengallery

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.ZoomableImage(
    imageUrl: String,
    maxScale: Float = 4f,
    minScale: Float = 0.7f,
) {
    // Scale 1 means the image is shown fitted by ContentScale.Fit, and offset is a translation in
    // pixels.
    var scale by remember { mutableStateOf(1f) }
    var rotation by remember { mutableStateOf(0f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Zoom changes multiply and are clamped to minScale..maxScale. For example, with the defaults
    // a scale of 3.5 and a zoomChange of 1.5 gives 5.25, which is held at 4.
    val state = rememberTransformableState { zoomChange, offsetChange, rotationChange ->
        scale = maxOf(minScale, minOf(maxScale, scale * zoomChange))
        rotation += rotationChange
        offset = offset + offsetChange
    }
    // fillParentMaxSize makes the item as large as the list viewport, so each image fills the
    // screen.
    Column(
        modifier = Modifier
            .background(Color.Black, RectangleShape)
            .fillParentMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GlideImage(
            imageModel = { imageUrl },
            modifier = Modifier
                .fillMaxSize()
                .transformable(
                    state = state,
                    lockRotationOnZoomPan = false,
                    enabled = true,
                )
                .pointerInput(Unit) {
                    detectTapGestures(
                        // Double tap resets a zoomed-in image, otherwise zooms in by a factor of two
                        onDoubleTap = {
                            coroutineScope.launch {
                                // Only a scale above 1 resets, and it jumps back without
                                // animation. A scale from minScale up to exactly 1 takes the zoom
                                // branch.
                                if (scale > 1f) {
                                    scale = 1f
                                    offset = Offset.Zero
                                } else {
                                    // animate reports absolute values from 1 to 2, but transformBy
                                    // takes a relative factor. Dividing by the previous value
                                    // makes the factors multiply to 2; for example, 1 to 1.3 to 2
                                    // gives steps of 1.3 and about 1.54. Starting at a scale of
                                    // 0.8, the result is 1.6.
                                    var prev = 1f
                                    // Running inside transform routes each step through the state
                                    // callback above, so the clamp and state updates apply to the
                                    // animation.
                                    state.transform(MutatePriority.Default) {
                                        animate(1f, 2f, animationSpec = SpringSpec(stiffness = 200f)) { zoom, _ ->
                                            transformBy(zoom / prev, Offset.Zero, 0f)
                                            prev = zoom
                                        }
                                    }
                                }
                            }
                        },
                    )
                }
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    translationX = offset.x,
                    translationY = offset.y,
                ),
            imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Fit),
        )
    }
}
