package app.launcherprompt

/** What the default-launcher prompt shows or what the user picked on it; DefaultLauncherPromptManager handles the picks. */
interface PromptAction

/** Make this app the default launcher now. */
data object SetDefaultAction : PromptAction

/** Close the prompt and ask again later. */
data object AskLaterAction : PromptAction

/** Close the prompt for good. */
data object DontAskAgainAction : PromptAction
