package launcher

import app.launcherprompt.PromptAction

/**
 * The default-launcher prompt is to be shown; [askLater] is true when the user last chose to be
 * asked later.
 */
data class PromptRequest(val askLater: Boolean) : PromptAction
