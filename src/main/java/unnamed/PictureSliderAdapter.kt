/*
 * Pager adapter that inflates a subclass-chosen layout for each picture URL and loads the picture
 * into that layout's R.id.view_holder_picture image. Each page view is tagged with its position,
 * and a click passes the whole list and that position to the callback. setPictures swaps the list
 * and calls notifyDataSetChanged, after which the pager asks getItemPosition about its pages.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

abstract class PictureSliderAdapter(
    private val context: Context,
    private var pictures: List<String>,
    private val callback: (pictures: List<String>, position: Int) -> Unit
) : PagerAdapter() {

    fun setPictures(pictures: List<String>) {
        this.pictures = pictures
        notifyDataSetChanged()
    }

    /**
     * Reloads only when the page object is itself an ImageView, reading the position from its tag;
     * runCatching swallows a non-numeric tag or an out-of-range index, and the base result is
     * returned either way.
     */
    override fun getItemPosition(obj: Any): Int {
        runCatching {
            if (obj is ImageView) {
                val finalPosition: Int = obj.tag.toString().toInt()
                ImageLoader3.createDefaultLoader()
                        .load(pictures[finalPosition])
                        .fade()
                        .into(obj)
            }
        }
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A position past the list, such as the single page shown for an empty list, gets an empty
        // URL, so the default drawable shows and no click listener is set.
        val pictureURL = if (pictures.size > position) pictures[position] else ""


        // inflate the layout
        val view = View.inflate(context, layoutResId(), null)
        view.tag = position

        val pictureView = view.findViewById<ImageView>(R.id.view_holder_picture)

        pictureView?.loadImage(pictureURL, R.drawable.ic_item_default)
        // only clickable when there is an image url
        if(pictureURL.isNotEmpty()) {
            view.setOnClickListener {
                callback.invoke(pictures, position)
            }
        }

        container.addView(view)
        return view
    }

    abstract fun layoutResId(): Int

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        // An empty list still reports one page, so the placeholder page appears.
        return if (pictures.isNotEmpty()) pictures.size else 1
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
