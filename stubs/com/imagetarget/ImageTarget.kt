package com.imagetarget

import android.widget.ImageView
import coil.target.ImageViewTarget

/** Shim: coil's ImageViewTarget under the name the app uses. */
class ImageTarget(view: ImageView) : ImageViewTarget(view)
