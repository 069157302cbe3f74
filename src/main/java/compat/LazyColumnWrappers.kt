package compat

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** foundation's LazyColumn starting at row [firstIndex], for LazyColumnCalls. */
@Composable
fun LazyColumnCall(modifier: Modifier?, firstIndex: Int, content: (LazyListScope) -> Unit) {
    LazyColumn(modifier ?: Modifier, state = rememberLazyListState(firstIndex), content = content)
}
