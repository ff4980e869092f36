// Stands in for the animation library's default logger holder under a made-up name: it keeps the set
// of warning texts already logged, which LottieLogger consults.
package app.lottie;

import java.util.HashSet;

public final class ConfigRunnable {
    public static final HashSet warnedMessages = new HashSet();
}
