package app.di

/** What the startup initializers reach the application's component through. */
interface AppEntryPoint
