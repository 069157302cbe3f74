package Bg

/** A sheet's pages: its main page, which FlagSetter's case 25 returns it to. */
enum class d_2 { Main }
