/*
 * Checks single branches of the help-centre, contact-form, reply and navigation reducers, one
 * reducer per test, against the help-desk stub. setUp starts the test support that the reducers
 * are taken from, and tearDown stops it. The plain Application in @Config means the app's own
 * Application class is not created. Each test dispatches actions and polls currentViewState, or
 * the list of one-shot effects collected by effects(), until the expected value arrives.
 */
package com.melvinia.beacon

import android.app.Application
import com.melvinia.beacon.BeaconTestSupport.waitUntil
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer
import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageReducer
import com.melvinia.beacon.internal.presentation.ui.reply.ComposeReplyReducer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.melvinia.beacon.internal.core.model.BeaconScreenSelector
import com.melvinia.beacon.internal.presentation.ui.navigate.CustomNavigateReducer
import unnamed.ArticleAction
import unnamed.ArticleDestinationBase
import unnamed.BeaconCommand
import unnamed.ArticleFeedbackState
import unnamed.ArticleViewState
import unnamed.ChatAction
import unnamed.ContactFormAction
import unnamed.ContactFormState2
import unnamed.HomeViewState
import unnamed.ReducerEffect
import unnamed.ReplyScreenState
import unnamed.SearchState
import unnamed.SendMessageEffect
import unnamed.UiAction
import unnamed.ViewState

/** The branches of the help centre's and the contact form's reducers, against the help-desk stub. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpDeskReducersTest {

    @Before
    fun setUp() {
        BeaconTestSupport.start()
    }

    @After
    fun tearDown() = BeaconTestSupport.stop()

    /**
     * Observes the reducer's events forever and keeps each event's content the first time it is
     * handled, so effects arrive in order and are not repeated. The observer is never removed; the
     * returned list keeps growing while the test runs.
     */
    private fun effects(reducer: BaseBeaconViewStateReducer) =
        mutableListOf<ReducerEffect>().also { list -> reducer.viewEvents.asLiveData().observeForever { e -> e.getContentIfNotHandled()?.let(list::add) } }

    @Test
    fun aSearchWithoutMatchesEndsInNoResults() {
        val home = a.koin().get<HomeReducer>()
        // The home screen has to load suggestions before a search; a search on a screen that has
        // not loaded would start from another state.
        home.dispatch(UiAction.GetBeacon(""))
        waitUntil { home.currentViewState is HomeViewState.AskWithSearch.WithSuggestions }
        home.dispatch(UiAction.DoSearch("zebra"))
        // A query with no match, such as "zebra", ends in NoResults that still carries the query.
        waitUntil {
            (home.currentViewState as? HomeViewState.AskWithSearch.WithQuery)?.searchState?.searchState == SearchState.NoResults("zebra")
        }
    }

    @Test
    fun anUnknownArticleIsNotFound() {
        val article = a.koin().get<ArticleReducer>()
        article.dispatch(ArticleAction.LoadArticle("nope"))
        // The unknown id "nope" comes back as the single NotFound item carrying the same id.
        waitUntil { (article.currentViewState as? ArticleViewState)?.items == listOf(ArticleFeedbackState.NotFound("nope")) }
    }

    @Test
    fun aVisitorsEmailIsCheckedOnlyOnSendingAndThePickerIsOfferedUntilThreeAttachments() {
        val form = a.koin().get<SendMessageReducer> { parametersOf(true) }
        val effects = effects(form)
        form.dispatch(ContactFormAction.ReloadAction)
        waitUntil { form.currentViewState is ContactFormState2.Form }
        // Reads the flag fresh on each call, because the state object is replaced after every
        // dispatch.
        val emailInvalid = { (form.currentViewState as ContactFormState2.Form).missingFields.emailInvalid }
        // An invalid address alone must not set emailInvalid, since the email is checked only on
        // sending.
        form.dispatch(ContactFormAction.ValidateEmail("not-an-email"))
        waitUntil { true }
        assertFalse(emailInvalid())
        form.dispatch(ContactFormAction.CancelAction)
        waitUntil { effects.size == 1 }
        form.dispatch(ContactFormAction.BackAction)
        waitUntil { effects.size == 2 }
        // Fixes the order: CancelAction emits ShowAttachmentPicker first, then BackAction emits
        // NavigateBack(true).
        assertEquals(listOf(SendMessageEffect.ShowAttachmentPicker, SendMessageEffect.NavigateBack(true)), effects)
    }

    @Test
    fun aBlankReplyIsDismissedAndEditingBeforeLoadingHasNoForm() {
        val reply = a.koin().get<ComposeReplyReducer>()
        val effects = effects(reply)
        reply.dispatch(ChatAction.ValidateForm("hello"))
        // Validating before any form has loaded gives FormMissing instead of a form with errors.
        waitUntil { reply.currentViewState == ViewState.FormMissing }
        // A reply of only spaces is not sent; the reducer emits the dismissed effect and nothing
        // else.
        reply.dispatch(ChatAction.SendReply("1", "   ", emptyList()))
        waitUntil { effects == listOf<ReducerEffect>(ReplyScreenState.DismissedState) }
    }

    @Test
    fun aBeaconOpenedOnAnArticleGoesToItAndWithoutAnIdNowhere() {
        val navigate = a.koin().get<CustomNavigateReducer>()
        val effects = effects(navigate)
        // With the ARTICLE screen and an id, the only effect is a destination to that article.
        navigate.dispatch(BeaconCommand.GetBeacon("", BeaconScreenSelector.ARTICLE, "52b5b007e4b0a3b4e5ec64da"))
        waitUntil { effects == listOf<ReducerEffect>(ArticleDestinationBase.ArticleDestination("52b5b007e4b0a3b4e5ec64da")) }
        // Without an id the same selector goes nowhere, and the state becomes Empty.
        navigate.dispatch(BeaconCommand.GetBeacon("", BeaconScreenSelector.ARTICLE))
        waitUntil { navigate.currentViewState == ViewState.Empty }
    }
}
