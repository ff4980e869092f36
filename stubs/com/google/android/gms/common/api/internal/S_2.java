// Stands in for Play services' lifecycle fragment host under its shrunk name: b is the lifecycle step
// reached (1 created ... 5 destroyed), c the saved state bundle (null when none).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class S_2 {
    public int b;
    public Bundle c;
}
