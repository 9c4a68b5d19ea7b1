/*
 * Lets the banner load images through Glide, passing each path to the ImageView it is given, with
 * the request tied to the application context.
 */
package test.lava.card

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.ralnozo.core.widget.banner.loader.ImageLoader

class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context.applicationContext).load(path).into(imageView)
    }
}
