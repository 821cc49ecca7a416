/*
 * Binds one company tile in a shopping list: the logo image with a default drawable, the name, the
 * next timeslot label, the background color, and a click that hands the company to the listener.
 * The text styles of the name and timeslot both depend on whether the company's color counts as
 * dark, so they always match the background set in the same bind.
 */
package unnamed

import com.syvolix.client.domain.model.Company

class CompanyViewHolder(private val binding: ItemShoppingCompanyBinding, private val callback: HomeClickListener) : BaseItemViewHolder<ShoppingWrapper.CompanyShoppingWrapper>(binding.root) {

    override fun bind(element: ShoppingWrapper.CompanyShoppingWrapper) {
        val company = element.company
        bindLogo(company)
        bindName(company)
        bindNextTimeslot(company)
        bindBackground(company)
        bindClickListener(company)
    }

    private fun bindLogo(company: Company) {
        binding.companyLogoImage.loadImage(company.companyLogoBackgroundUrl(itemView.context), R.drawable.background_default)
    }

    private fun bindName(company: Company) {
        binding.companyNameText.text = company.name
        // A dark company color picks the Post style, any other color the Send style; the timeslot
        // line uses the same test.
        binding.companyNameText.setTextAppearance(if (ColorHelper.isDark(company.color)) R.style.TextAppearance_Syvolix_H1_Post else R.style.TextAppearance_Syvolix_H1_Send)
    }

    private fun bindNextTimeslot(company: Company) {
        binding.companyNextTimeslotText.text = company.nextTimeslotLabel
        binding.companyNextTimeslotText.setTextAppearance(if (ColorHelper.isDark(company.color)) R.style.TextAppearance_Syvolix_Body1_Post else R.style.TextAppearance_Syvolix_Body1_Normal)
    }

    private fun bindBackground(company: Company) {
        binding.companyBackground.setBackgroundColor(company.color)
    }

    private fun bindClickListener(company: Company) {
        binding.root.setOnClickListener { callback.onCompanyClick(company) }
    }
}
