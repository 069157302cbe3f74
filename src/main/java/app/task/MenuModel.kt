package app.task

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

// Binding: appcompat's menu model (MenuBuilder), as the menu runnable calls it.

fun MenuBuilder.performAction(item: MenuItem, presenter: MenuPresenter?, flags: Int): Boolean =
    performItemAction(item, presenter, flags)
