// Stands in for a slider's value range (ClosedFloatingPointRange<Float>) under the made-up name the decompiled
// Java callers import (slider.SliderRange).
package slider

interface SliderRange : ClosedFloatingPointRange<Float>
