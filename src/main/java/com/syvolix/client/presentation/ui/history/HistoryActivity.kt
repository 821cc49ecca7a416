/*
 * Hosts the Compose history screen: a scaffold whose top bar shows the loading flag and a back
 * action, and whose content is driven by the view model's UI state. One view model instance serves
 * both the content and the first page load, which onCreate requests after setting the content.
 */
package com.syvolix.client.presentation.ui.history

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.flowWithLifecycle
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.ViewModelOwner
import unnamed.HistoryContent
import unnamed.HistoryTopBar
import unnamed.HistoryUiState
import unnamed.HistoryViewModel
import com.syvolix.client.presentation.theme.AppTheme
import org.koin.android.ext.android.getKoin

class HistoryActivity : BaseActivity(), ViewModelOwner {

    /**
     * Resolved from Koin on first use and then cached, so every getViewModel call in this activity
     * returns the same instance.
     */
    private val historyViewModel: HistoryViewModel by lazy {
        getKoin().get()
    }

    override fun getViewModel(): HistoryViewModel {
        return historyViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // remember keeps one lifecycle-bound flow across recompositions. flowWithLifecycle
                // collects only while the activity is at least STARTED, and an empty
                // HistoryUiState is shown until the first emission.
                val uiState by remember {
                    getViewModel().uiState.flowWithLifecycle(lifecycle)
                }.collectAsState(HistoryUiState())
                val scaffoldState = rememberScaffoldState()
                Scaffold(
                    scaffoldState = scaffoldState,
                    topBar = {
                        HistoryTopBar({ finish() }, uiState.isLoading)
                    },
                    content = { padding ->
                        HistoryContent(
                            uiState,
                            padding,
                            router,
                            getViewModel(),
                            scaffoldState
                        )
                    }
                )
            }
        }
        // Starts the first page load, whose progress reaches the top bar through
        // uiState.isLoading.
        getViewModel().loadNextPage()
    }
}
