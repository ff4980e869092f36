package app.launcherprompt

/** What the user picked on the default-launcher prompt; DefaultLauncherPromptManager handles each. */
sealed interface PromptAction

/** Make this app the default launcher now. */
data object SetDefaultAction : PromptAction

/** Close the prompt and ask again later. */
data object AskLaterAction : PromptAction

/** Close the prompt for good. */
data object DontAskAgainAction : PromptAction
