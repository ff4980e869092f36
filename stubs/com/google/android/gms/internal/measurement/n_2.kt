// Stands in for a Play services measurement value (obfuscated name).
package com.google.android.gms.internal.measurement

open class n_2
