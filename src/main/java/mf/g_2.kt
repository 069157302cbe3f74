package mf

/** A sheet's pages: its main page, which FlagSetter's case 11 returns it to. */
enum class g_2 { Main }
