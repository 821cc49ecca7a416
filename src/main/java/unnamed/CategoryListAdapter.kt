/*
 * Feeds CategoryTree groups and their subcategories to an expandable list. setCategories replaces
 * the backing list and notifies observers, and every view and lookup method then indexes that same
 * list by group and child position. Row views are recycled by keeping their view binding in the
 * view's tag, so a tagged convertView is reused instead of being inflated again.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import com.syvolix.client.databinding.ItemCategoryBinding
import com.syvolix.client.databinding.ItemSubcategoryBinding
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.hasSubcategories

class CategoryListAdapter(
    private val context: Context,
) : BaseExpandableListAdapter() {

  private val categories: MutableList<CategoryTree> = ArrayList()

  /**
   * Replaces the whole content rather than merging it, then notifies so the list asks again for
   * every group and child view.
   */
  fun setCategories(categories: List<CategoryTree>) {
    this.categories.replaceAllItems(categories)
    notifyDataSetChanged()
  }

  override fun getChildView(
      groupPosition: Int,
      childPosition: Int,
      isLastChild: Boolean,
      convertView: View?,
      parent: ViewGroup?
  ): View {
    val subcategory = categories[groupPosition].subcategories[childPosition]
    // A tagged convertView is cast to ItemSubcategoryBinding, so only subcategory rows may be
    // passed back here.
    val binding = if (convertView?.tag != null) {
      convertView.tag as ItemSubcategoryBinding
    } else {
      ItemSubcategoryBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    // For a category whose id is -1, the first child shows the see-all string instead of its own
    // name. Other children, and children of other categories, show subcategory.name.
    binding.nameText.text = if (childPosition == 0 && categories[groupPosition].id == -1) {
      context.getStringResource(R.string.category_see_all)
    } else {
      subcategory.name
    }

    return binding.root.also {
      it.tag = binding
    }
  }

  override fun getGroupView(
      groupPosition: Int,
      isExpanded: Boolean,
      convertView: View?,
      parent: ViewGroup?
  ): View {
    val category = categories[groupPosition]
    val binding = if (convertView?.tag != null) {
      convertView.tag as ItemCategoryBinding
    } else {
      ItemCategoryBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    }

    // Root categories get a fixed icon and label, with the indicator hidden. Others load their
    // icon from categoryIconUrl and show the indicator only when they have subcategories, pointing
    // up while expanded.
    if (category.isRoot()) {
      binding.iconImage.setImageResource(R.drawable.ic_category_all)
      binding.nameText.text = context.getStringResource(R.string.category_all)
      binding.stateView.hide()
    } else {
      binding.iconImage.loadImage(category.categoryIconUrl(context))
      binding.nameText.text = category.name
      binding.stateView.setImageResource(
          when (isExpanded) {
            true -> R.drawable.ic_indicator_up
            else -> R.drawable.ic_indicator_down
          }
      )
      binding.stateView.setVisible(category.hasSubcategories())
    }

    return binding.root.also {
      it.tag = binding
    }
  }

  fun getCategory(categoryPosition: Int) = categories[categoryPosition]

  override fun getChild(groupPosition: Int, childPosition: Int) =
      categories[groupPosition].subcategories[childPosition]

  override fun getGroup(groupPosition: Int) = categories[groupPosition]

  fun getSubcategory(categoryPosition: Int, subCategoryPosition: Int) =
      categories[categoryPosition].subcategories[subCategoryPosition]

  override fun getChildId(groupPosition: Int, childPosition: Int) =
      categories[groupPosition].subcategories[childPosition].id.toLong()

  override fun getChildrenCount(groupPosition: Int) =
      categories[groupPosition].subcategories.size

  override fun getGroupCount() = categories.size

  override fun getGroupId(groupPosition: Int) = categories[groupPosition].id.toLong()

  /**
   * Stable ids come straight from category and subcategory ids, so those ids should not repeat
   * within a level.
   */
  override fun hasStableIds() = true

  override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
}
