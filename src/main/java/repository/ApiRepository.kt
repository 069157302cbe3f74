package repository

// Join: SwitchLambda's kind 10 makes the giphy trending list's paging source (key, rating,
// language) on the shared service, as l0.H0_2 does.
internal typealias ApiRepository = giphy.TrendingPagingSource
