/*
 * Builds the onboarding welcome screen: text, a Continue button and a glow backdrop over an
 * animated background color. Pressing Continue sets a local visible flag, which drives a 600 ms
 * linear fade and a color change from background to backgroundHighlight, and also sends
 * ContinueClicked to the view model. The fade value hides the button and the top gradient and
 * brings in the glow layers, while the animated color is pushed out through onColorChange. The
 * root composable connects resume logging and the UI event callback to the view model.
 */
package app.onboarding.welcome

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import buttons.PrimaryButton
import com.yahoo.launcher.feature.onboarding.screens.welcome.event.OnboardingWelcomeUiEvent
import components.VerticalSpacer
import effects.glow
import glow.GlowArea
import app.theme.AppTheme
import app.theme.AppTypography
import com.yahoo.launcher.R

/**
 * Draws nothing until the glow area is known from layout. After that it layers six mask drawables
 * at fixed fractional offsets, all at the same size and sharing one alpha, passing alpha > 0 as
 * the final flag.
 */
@Composable
private fun drawGlow(glow: GlowArea?, alpha: Float) {
    if (glow != null) {
        glow(Offset(0.45f, 0.8f), glow.size, R.drawable.ip_white_label_splash_glow_mask_accent, 0.4f, 0, alpha, alpha > 0f)
        glow(Offset(0.25f, 0.4f), glow.size, R.drawable.ip_white_label_splash_glow_mask_base, 0.45f, 0, alpha, alpha > 0f)
        glow(Offset(-0.05f, 0.9f), glow.size, R.drawable.ip_white_label_splash_glow_mask_shadow, 0.55f, 0, alpha, alpha > 0f)
        glow(Offset(0.65f, 0.7f), glow.size, R.drawable.ip_white_label_splash_glow_mask_line_1, 0.65f, 0, alpha, alpha > 0f)
        glow(Offset(0.78f, 0.7f), glow.size, R.drawable.ip_white_label_splash_glow_mask_line_2, 0.9f, 0, alpha, alpha > 0f)
        glow(Offset(-0.08f, 0.9f), glow.size, R.drawable.ip_white_label_splash_glow_mask_line_3, 1f, 0, alpha, alpha > 0f)
    }
}


// ====================== CONTENT ======================

@Composable
private fun welcomeContent(
    onUiEvent: (OnboardingWelcomeUiEvent) -> Unit,
    onColorChange: (Color) -> Unit
) {
    val density = LocalDensity.current
    // One pixel expressed in dp, passed to GlowArea together with the measured size.
    var lineWidth = with(density) { 1.toDp() }
    // Height of the navigation bar, added below the button
    val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // This is null until the first layout pass, so the first frame has no glow.
    val glowArea = remember { mutableStateOf<GlowArea?>(null) }
    // The button sets this to true and nothing resets it, so the fade and color change run only
    // once.
    val visible = remember { mutableStateOf(false) }

    val color by animateColorAsState(
        targetValue = if (visible.value) AppTheme.colors.backgroundHighlight else AppTheme.colors.background,
        label = "color"
    )
    // The fade goes from 0 to 1 over 600 ms, while the view model navigates after 400 ms, when
    // fade is about 0.67.
    val fade by animateFloatAsState(
        targetValue = if (visible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 600, easing = LinearEasing),
        label = "fade"
    )
    // This runs on every recomposition, so the caller receives each animated color frame.
    onColorChange(color)

    // Stores the box size whenever its layout coordinates are reported, which replaces the glow
    // area with a new one.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                glowArea.value = GlowArea(coordinates.size.toSize(), lineWidth)
            }
            .background(color)
    ) {
        // A 400 dp bottom scrim that fades from transparent to 30% black behind the button.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(400.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.3f))))
        )

        drawGlow(glow = glowArea.value, alpha = fade)

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top stop is the current color at 70% brightness with alpha 1 - fade. For
            // example, fade 0.5 gives alpha 0.5, so the darker band disappears as the screen fades
            // in.
            val topGradient = Brush.verticalGradient(
                listOf(
                    Color(
                        red = color.red * 0.7f,
                        green = color.green * 0.7f,
                        blue = color.blue * 0.7f,
                        alpha = 1f - fade
                    ),
                    color
                )
            )
            val bottomGradient = Brush.verticalGradient(listOf(color, Color.Transparent))

            Box(modifier = Modifier.background(topGradient)) {
                Column(
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.paddingLarge),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalSpacer(100.dp)
                    Text(
                        text = stringResource(R.string.onboarding_welcome_title),
                        color = AppTheme.colors.onBackground,
                        textAlign = TextAlign.Center,
                        style = AppTypography.displayLarge
                    )
                    VerticalSpacer(AppTheme.dimens.spacingSmall)
                    Text(
                        text = stringResource(R.string.onboarding_welcome_subtitle),
                        color = AppTheme.colors.onBackground,
                        textAlign = TextAlign.Center,
                        style = AppTypography.titleLarge
                    )
                    VerticalSpacer(AppTheme.dimens.spacingMedium)
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bottomGradient)
            ) {
                VerticalSpacer(80.dp)
            }
        }

        // Alpha is 1 - 1.2 × fade, so the button is gone once fade reaches about 0.83, roughly 500
        // ms in. At the 400 ms navigation point its alpha is 0.2. The bottom padding adds the
        // navigation bar inset so the button sits above the system bar.
        PrimaryButton(
            text = stringResource(R.string.onboarding_welcome_continue),
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.spacingMedium,
                    top = AppTheme.dimens.spacingLarge,
                    end = AppTheme.dimens.spacingMedium,
                    bottom = AppTheme.dimens.paddingLarge + bottomInset
                )
                .height(56.dp)
                .align(Alignment.BottomCenter)
                .alpha(1f - fade * 1.2f),
            cornerRadius = 10.dp,
            colors = ButtonColors(
                containerColor = AppTheme.colors.primary,
                contentColor = AppTheme.colors.onPrimary,
                disabledContainerColor = AppTheme.colors.disabled,
                disabledContentColor = AppTheme.colors.onPrimary
            ),
            onClick = remember(onUiEvent) {
                {
                    // Starts the fade in the same frame that the event schedules the delayed
                    // navigation. A repeat press leaves visible true and only restarts the view
                    // model's wait.
                    visible.value = true
                    onUiEvent(OnboardingWelcomeUiEvent.ContinueClicked)
                }
            }
        )
    }
}

// ====================== ROOT COMPOSABLE ======================

@Composable
fun welcomeScreen(
    viewModel: OnboardingWelcomeViewModel,
    onColorChange: (Color) -> Unit
) {
    // Logs the screen view on every resume, not only the first.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    // Passes the method reference, and the button's click lambda is remembered against it.
    welcomeContent(
        onUiEvent = viewModel::onUiEvent,
        onColorChange = onColorChange
    )
}
