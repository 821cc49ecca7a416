/*
 * Shows a searchable list of country phone entries and returns the chosen one to the caller. Each
 * text change sends the full search text to the injected CountryPhonePresenter. The presenter
 * pushes filtered lists back through showItems, and its load state drives a progress view in the
 * toolbar. Tapping an entry hides the keyboard, sets RESULT_OK with the entry serialized under
 * "EXTRA_COUNTRY_PHONE", and finishes. Back finishes without setting a result.
 * args.showPhonePrefix selects both the adapter mode and the search hint.
 */
package com.syvolix.client.presentation.ui.settings.contactinfo

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.syvolix.client.R
import com.syvolix.client.domain.model.CountryPhone
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.adapters.managers.VerticalLayoutManager
import org.koin.android.ext.android.inject
import unnamed.ActivityCountryPhonePickerBinding
import unnamed.CountryPhoneAdapter
import unnamed.CountryPhonePickerScreen
import unnamed.CountryPhonePresenter
import unnamed.CountryPhoneFilter as CountryPhoneState
import unnamed.ListItemAnimator
import unnamed.ProgressBarFactory as ProgressBarProvider
import unnamed.TextChangeListener
import unnamed.ViewState2 as ViewState
import unnamed.clearText
import unnamed.getString
import unnamed.getTextOrEmpty
import unnamed.hideKeyboard
import unnamed.isNull
import unnamed.isPositive
import unnamed.renderState
import unnamed.withExtras
import unnamed.to

class CountryPhonePickerActivity : BaseActivity(), CountryPhonePresenter.CountryPhoneView {

    // The first access inflates the layout and sets it as the content view; NONE mode means it is
    // used only on the UI thread.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCountryPhonePickerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val presenter: CountryPhonePresenter by inject()
    private val args by lazy { CountryPhonePickerScreen.fromIntent(intent) }
    private val progress by lazy { ProgressBarProvider.create(this) }
    // Built lazily when setupList assigns it. The callback's result string is what
    // ContactInfoActivity parses with Serializer.parse.
    private val adapter by lazy {
        CountryPhoneAdapter(
            addMode = args.showPhonePrefix,
            onCountryPhoneSelected = { countryPhone: CountryPhone ->
                binding.inputSearch.hideKeyboard()
                setResult(
                    RESULT_OK,
                    Intent().withExtras("EXTRA_COUNTRY_PHONE" to Serializer.stringify(countryPhone))
                )
                finish()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds with an empty filter state before the views are wired, then starts.
        presenter.bind(CountryPhoneState(), this)

        setupToolbar()
        setupSearchField()
        setupList()

        presenter.start(savedInstanceState.isNull)
    }

    override fun showItems(state: CountryPhonePresenter.LoadedCountryPhones) {
        adapter.submitList(
            state.list,
            state.updateCurrentList
        )
    }

    override fun renderState(state: ViewState) {
        progress.renderState(state)
    }

    fun setupSearchField() {
        binding.inputSearch.run {
            setHint(this.getString(if (args.showPhonePrefix) R.string.country_search_hint_add else R.string.country_search_hint))
            val watcher = TextChangeListener()
            // Fires on every edit with the whole current text, so typing "ab" searches "a" and
            // then "ab". The clear item is shown only while the text length is positive.
            watcher.onTextChanged { _, _, _, _ ->
                presenter.search(this.getTextOrEmpty())
                setClearVisible(this.getTextOrEmpty().length.isPositive())
            }
            addTextChangedListener(watcher)
            setOnEditorActionListener { view, actionId, event -> onEditorAction(view, actionId, event) }
        }
    }

    fun setupList() {
        binding.list.run {
            layoutManager = VerticalLayoutManager(context)
            itemAnimator = ListItemAnimator()
            // The list's size changes as filtering changes its contents.
            setHasFixedSize(false)
            adapter = this@CountryPhonePickerActivity.adapter
        }
    }

    fun setupToolbar() {
        binding.toolbar.run {
            setNavigationOnClickListener { onBackClicked(it) }
            // The menu inflated here supplies the action_clear item that setClearVisible toggles.
            inflateMenu(R.menu.menu_clear)
            setOnMenuItemClickListener { onMenuItemSelected(it) }
            // The progress view sits inside the toolbar, so renderState shows loading there.
            addView(progress)
        }
    }

    fun setClearVisible(clearVisible: Boolean) {
        // If the item is not found, the safe call makes this do nothing.
        binding.toolbar.menu.findItem(R.id.action_clear)?.isVisible = clearVisible
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // Any tapped item clears the search text, and the default handler supplies the return
        // value.
        binding.inputSearch.clearText()
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private fun CountryPhonePickerActivity.onBackClicked(view: View?) {
            binding.inputSearch.hideKeyboard()
            finish()
        }

        private fun CountryPhonePickerActivity.onEditorAction(view: TextView?,
                                                              actionId: Int,
                                                              event: KeyEvent?): Boolean {
            // Only the search action is consumed, by returning true and hiding the keyboard.
            // Results are already current from the text watcher, and other actions return false
            // for default handling.
            return EditorInfo.IME_ACTION_SEARCH.equals(actionId)
                .also {
                    if (it) binding.inputSearch.hideKeyboard()
                }
        }

    }

}
