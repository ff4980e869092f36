package theme

import app.theme.AppColors
import app.theme.AppDimensions
import app.theme.AppTheme

/** The colours in scope, read on the ambient composer. */
fun appColors(): AppColors = AppTheme.colors

/** The dimensions in scope, read on the ambient composer. */
fun appDimensions(): AppDimensions = AppTheme.dimens
