/*
 * Shows a single picture loaded from a URL passed in the launch intent, with a toolbar whose
 * navigation button closes the screen. The arguments and views are lazy and resolve on first use.
 * The views can only be found after setContentView, so onCreate must run it before setupToolbar
 * and setupPicture.
 */
package com.rennevio.chat.ui.chat.media

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.rennevio.chat.ui.R
import com.rennevio.chat.ui.chat.commons.ImageLoader

class ImageActivity : AppCompatActivity() {

    private val args: ImageActivityArgs by lazy {
        ImageActivityArgs.from(intent)
    }

    private val imageView by lazy {
        findViewById<ImageView>(R.id.picture)
    }

    private val toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        setupToolbar()
        setupPicture()
    }

    private fun setupPicture() {
        // If loading fails, the broken-image drawable is shown in place of the picture.
        ImageLoader.get()
                .error(R.drawable.ic_chat_broken_image)
                .load(args.url)
                .into(imageView)
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
