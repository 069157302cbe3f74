package ab

/** The key ActionFunction 17 reads a value under (through jb.f_2.m0); no caller builds one. */
interface c_2
