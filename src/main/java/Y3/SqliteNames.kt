package Y3

import androidx.sqlite.db.SupportSQLiteOpenHelper

// Binding: androidx.sqlite's open helper configuration's members under the names that
// SdkUtils calls them by (a context, b name, c callback, d whether to use the no-backup
// directory), and the open helper factory as SdkUtils implements it (A creates a helper).


val SupportSQLiteOpenHelper.Configuration.a get() = context

val SupportSQLiteOpenHelper.Configuration.b get() = name

val SupportSQLiteOpenHelper.Configuration.c get() = callback

val SupportSQLiteOpenHelper.Configuration.d get() = useNoBackupDirectory

interface c_2 {
    fun A(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper
}
